package k4;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /** Date and time as the monitor screens show them, e.g. 2024-03-05 14:07:30. */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
}
