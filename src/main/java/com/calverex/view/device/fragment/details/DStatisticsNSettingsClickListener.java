/*
 * Forwards each click to a static DStatisticsFragmentN handler chosen by the action code, together
 * with the fragment instance captured at construction.
 */
package com.calverex.view.device.fragment.details;

import android.view.View;

/** Routes a click to the DStatisticsFragmentN handler chosen by {@code action}. */
public final class DStatisticsNSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final DStatisticsFragmentN target;

    public DStatisticsNSettingsClickListener(final DStatisticsFragmentN target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Action 0 calls handler 5 and action 1 calls handler 8.
        switch (this.action) {
            case 0:
                DStatisticsFragmentN.onInitListenersClick5(this.target, view);
                return;
            case 1:
                DStatisticsFragmentN.onInitListenersClick8(this.target, view);
                return;
            // All other codes land here, so action 2 calls onInitListenersClick3.
            default:
                DStatisticsFragmentN.onInitListenersClick3(this.target, view);
                return;
        }
    }
}
