/*
 * Holds a DStatisticsFragmentN and an action code, both final, and on each click forwards the
 * fragment and the clicked view to the static handler that code names.
 */
package com.calverex.view.device.fragment.details;

import android.view.View;

/** Routes a click to the DStatisticsFragmentN handler chosen by {@code action}. */
public final class DStatisticsNActionClickListener implements View.OnClickListener {
    public final int action;
    public final DStatisticsFragmentN target;

    public DStatisticsNActionClickListener(final DStatisticsFragmentN target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                DStatisticsFragmentN.onInitListenersClick9(this.target, view);
                return;
            case 1:
                DStatisticsFragmentN.onInitListenersClick7(this.target, view);
                return;
            // Every code other than 0 and 1, for example 2 or -1, calls onInitListenersClick0
            // here.
            default:
                DStatisticsFragmentN.onInitListenersClick0(this.target, view);
                return;
        }
    }
}
