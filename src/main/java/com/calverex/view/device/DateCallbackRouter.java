/*
 * Receives the date chosen in the pickerview time picker and hands it to one of three static
 * handlers on different screens. The view captured at construction goes along with the date, and
 * the third argument is null in every case.
 */
package com.calverex.view.device;

import android.view.View;

import com.calverex.view.device.fragment.DChargeFragment;
import com.calverex.view.root.WorkModelSetActivity;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Date-picked callback that routes to the handler chosen by the selector.
 */
public final class DateCallbackRouter implements OnTimeSelectListener {

    public final int selector;
    public final View view;

    public DateCallbackRouter(final View v, final int id) {
        this.selector = id;
        this.view = v;
    }

    @Override
    public final void onTimeSelect(final Date date, final View anchor) {
        switch (selector) {
            case 0:
                RunRecordActivity.bindTimeText(view, date, null);
                break;
            case 1:
                DChargeFragment.onTimePicked(view, date, null);
                break;
            // Every selector other than 0 and 1 lands here.
            default:
                WorkModelSetActivity.showSelectedTime(view, date, null);
        }
    }
}
