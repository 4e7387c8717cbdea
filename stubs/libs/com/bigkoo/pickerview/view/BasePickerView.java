// Part of the Android-PickerView stand-in (com.bigkoo.pickerview): the dialog both pickers share,
// a bar with cancel, title and confirm over a row of wheels (plain NumberPickers).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    public final PickerOptions pickerOptions;
    protected final Context context;
    /** The row the subclasses put their wheels into. */
    protected final LinearLayout wheels;
    private final LinearLayout content;
    private Dialog dialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        this.pickerOptions = pickerOptions;
        this.context = pickerOptions.context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(pickerOptions.backgroundColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(pickerOptions.titleBackgroundColor);
        TextView cancel = barButton(pickerOptions.cancelText, pickerOptions.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = barButton(pickerOptions.submitText, pickerOptions.submitColor);
        submit.setOnClickListener(v -> {
            returnData(v);
            dialog.dismiss();
        });
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER);
        titles.addView(titleText(pickerOptions.titleText));
        if (pickerOptions.subtitleText != null && !pickerOptions.subtitleText.isEmpty()) {
            titles.addView(titleText(pickerOptions.subtitleText));
        }
        bar.addView(cancel);
        bar.addView(titles, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Hands the chosen values to the caller's listener; v is the confirm button. */
    protected abstract void returnData(View v);

    /**
     * This stub always shows a Dialog, pinned to the bottom at full width unless isDialog is set,
     * whereas Android-PickerView attaches the non-dialog picker to the activity's decor view
     * instead of opening a Dialog.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(pickerOptions.outsideCancelable);
            Window window = dialog.getWindow();
            if (!pickerOptions.isDialog && window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    /** A wheel styled from the options, added to the row with the label beside it when centred. */
    protected NumberPicker addWheel(String label) {
        // Wheels here are platform NumberPickers, so itemsVisibleCount and dividerColor from the
        // options are not applied, unlike Android-PickerView's WheelView.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setTextColor(pickerOptions.textColorOut);
        wheel.setTextSize(sp(pickerOptions.contentTextSize));
        wheel.setVerticalFadingEdgeEnabled(pickerOptions.alphaGradient);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).setTextColor(pickerOptions.textColorCenter);
            }
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (pickerOptions.centerLabel && label != null && !label.isEmpty()) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextColor(pickerOptions.textColorCenter);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pickerOptions.contentTextSize);
            wheels.addView(labelView);
        }
        return wheel;
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, pickerOptions.submitCancelTextSize);
        int padding = (int) sp(12);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private TextView titleText(String text) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextColor(pickerOptions.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, pickerOptions.titleTextSize);
        title.setGravity(Gravity.CENTER);
        return title;
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                context.getResources().getDisplayMetrics());
    }
}
