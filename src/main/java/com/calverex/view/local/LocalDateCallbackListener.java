/*
 * Adapts the picker library's time-select callback for three screens: the view given at
 * construction and the picked date go to a static handler on the work-model, chart or charging
 * class, chosen by the action code.
 */
package com.calverex.view.local;

import android.view.View;

import com.calverex.view.local.fragment.LocalCharFragment;
import com.calverex.view.setting.ChargingActivity;

import java.util.Date;

/** Passes a picked date to the screen handler chosen by {@code action}. */
public final class LocalDateCallbackListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public LocalDateCallbackListener(final View view, final int action) {
        this.action = action;
        this.view = view;
    }

    public final int action;
    public final View view;

    @Override
    public final void onTimeSelect(final Date date, final View pickerView) {
        // Each handler gets the stored view rather than the picker's own view argument, and null
        // as its third argument.
        switch (action) {
            case 0:
                LocalWorkModelSetActivity.setTimeTextFromPicker(view, date, null);
                return;
            case 1:
                LocalCharFragment.onDatePicked(view, date, null);
                return;
            default:
                ChargingActivity.onTimeSelected(view, date, null);
                return;
        }
    }
}
