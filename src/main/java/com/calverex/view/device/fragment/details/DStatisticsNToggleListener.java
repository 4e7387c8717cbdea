/*
 * A two-way click dispatcher for DStatisticsFragmentN: the fixed action code picks one of two
 * static handlers, which receive the stored fragment and the clicked view.
 */
package com.calverex.view.device.fragment.details;

import android.view.View;

/** Routes a click to the DStatisticsFragmentN handler chosen by {@code action}. */
public final class DStatisticsNToggleListener implements View.OnClickListener {
    public final int action;
    public final DStatisticsFragmentN target;

    public DStatisticsNToggleListener(final DStatisticsFragmentN target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                DStatisticsFragmentN.onInitListenersClick4(this.target, view);
                return;
            // Anything but 0, such as 1, goes to onInitListenersClick10 with the same arguments.
            default:
                DStatisticsFragmentN.onInitListenersClick10(this.target, view);
                return;
        }
    }
}
