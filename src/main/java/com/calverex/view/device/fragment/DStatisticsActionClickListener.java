/*
 * Wraps a DStatisticsFragment and a fixed action code as a click listener, and each click calls
 * one static handler of that fragment class with the fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/** Routes a click to the DStatisticsFragment handler chosen by {@code action}. */
public final class DStatisticsActionClickListener implements View.OnClickListener {
    public final int action;
    public final DStatisticsFragment target;

    public DStatisticsActionClickListener(final DStatisticsFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                DStatisticsFragment.onEnergyTimeForwardClicked(this.target, view);
                return;
            case 1:
                DStatisticsFragment.onCurrentClicked(this.target, view);
                return;
            // Codes other than 0 and 1 end here, so action 2 reaches onEnergyTimeBackClicked.
            default:
                DStatisticsFragment.onEnergyTimeBackClicked(this.target, view);
                return;
        }
    }
}
