/*
 * Sends clicks to one of two static DStatisticsFragment handlers, with the fragment and the action
 * fixed when the listener is built.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/** Routes a click to the DStatisticsFragment handler chosen by {@code action}. */
public final class DStatisticsClickListener implements View.OnClickListener {
    public final int action;
    public final DStatisticsFragment target;

    public DStatisticsClickListener(final DStatisticsFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                DStatisticsFragment.onEnergyTime2BackClicked(this.target, view);
                return;
            // Only action 0 is matched; 1 or any other code calls onInitListenersClick6 with the
            // same fragment and view.
            default:
                DStatisticsFragment.onInitListenersClick6(this.target, view);
                return;
        }
    }
}
