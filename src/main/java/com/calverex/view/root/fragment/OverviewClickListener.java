/*
 * Forwards a click to one of two static OverviewFragment handlers according to the action code set
 * in the constructor, with the stored fragment and the clicked view.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class OverviewClickListener implements View.OnClickListener {

    public final int action;
    public final OverviewFragment fragment;

    public OverviewClickListener(OverviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Code 0 runs openAddCollector; every other value, such as 1, runs
        // onEnergyChartPreviousClick.
        switch (action) {
            case 0:
                OverviewFragment.openAddCollector(fragment, view);
                break;
            default:
                OverviewFragment.onEnergyChartPreviousClick(fragment, view);
                break;
        }
    }
}
