package model;

import android.widget.TextView;

/** A holding register to read and the view that shows its value. */
public class RegisterReadRequest {
    public int register;
    public TextView valueView;
}
