/*
 * Spinner that restyles the view of the selected item to black text at size 14 by installing its
 * own item-selected listener in every constructor.
 */
package com.calverex.ext;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class ReSpinner extends AppCompatSpinner {
    public ReSpinner(Context context) {
        super(context);
        applyItemStyle();
    }

    public ReSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyItemStyle();
    }

    public ReSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyItemStyle();
    }

    /**
     * setOnItemSelectedListener holds a single listener, so a caller who sets another one later
     * replaces this one and the styling stops.
     */
    public void applyItemStyle(){
        // 选中项的文字设为黑色、14号
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the adapter's item views are TextViews, and another view type
                // throws ClassCastException. setTextSize(14) is interpreted in sp.
                TextView tv = (TextView) view;
                // No view yet when the selection is set before the spinner lays out its items.
                if (tv == null) {
                    return;
                }
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(14);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

}
