/*
 * A text view that appends a marker, "*" by default, after its text and colours that marker. The
 * XML constructors read the text, marker and colour from the RequiredTextView styleable and then
 * call setText(String), which builds the spanned string. The one-argument constructor skips this
 * step and keeps the red "*" defaults until setText(String) is called.
 */
package com.calverex.view.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.calverex.R;

public class RequiredTextView extends AppCompatTextView {
    /**
     * 标识的颜色
     */
    public int markerColor = Color.RED;
    /**
     * 标识
     */
    public String requiredMarker = "*";

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, @Nullable AttributeSet attrs) {
        // Index 0 is read as the text, 1 as the marker and 2 as the colour.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        // TypedArray.getString returns null for an attribute that is not set; the empty check
        // below then restores "*".
        requiredMarker = ta.getString(1);
        markerColor = ta.getInteger(2, Color.RED);
        String text = ta.getString(0);

        if (TextUtils.isEmpty(requiredMarker)) {
            requiredMarker = "*";
        }

        // An empty text still works: the view shows just the marker, at index 0, in the marker
        // colour.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // The TypedArray is recycled once all three values are read, and is not touched
        // afterwards.
        ta.recycle();

        setText(text);
    }

    public void setText(String text) {
        // For text "Name" and marker "*", the string is "Name*" and the span covers index 4 to 5,
        // which is only the first character of the marker; changing markerColor later has no
        // effect until this method runs again.
        SpannableString ss = new SpannableString(new StringBuilder().append(text).append(requiredMarker).toString());
        ss.setSpan(new ForegroundColorSpan(markerColor), text.length(), text.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ss);
    }
}
