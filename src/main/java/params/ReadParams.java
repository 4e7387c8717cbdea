package params;

import android.widget.EditText;

/** A register to read and the field that shows its value. */
public class ReadParams {
    public int address;
    public EditText output;
}
