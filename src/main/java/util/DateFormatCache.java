/*
 * Formats dates by pattern through formatters cached per thread. FORMATS maps each pattern to a
 * formatter for the calling thread. getSafeDateFormat creates a missing formatter and stores it,
 * and the format overloads all reach it, the millisecond ones by first wrapping the value in a
 * Date.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date formatting by pattern. SimpleDateFormat is not thread-safe, so each thread keeps its own
 * formatter per pattern.
 */
public class DateFormatCache {

    /**
     * initialValue gives a thread an empty map on its first get, so getSafeDateFormat never
     * receives null from FORMATS.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> FORMATS = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        Map<String, SimpleDateFormat> formats = FORMATS.get();
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            // The locale is read once, when this thread first uses the pattern, so a later change
            // of the default locale does not reach a formatter already in the map.
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formats.put(pattern, format);
        }
        // The same instance comes back on every later call with this pattern on this thread, so
        // changing its settings (time zone, leniency) changes all of those calls too.
        return format;
    }

    public static String format(Date date, String pattern) {
        return getSafeDateFormat(pattern).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }
}
