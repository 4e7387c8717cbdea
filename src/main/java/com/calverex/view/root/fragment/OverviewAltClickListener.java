/*
 * Forwards a click to one of two static OverviewFragment handlers selected by the final action
 * code, passing the stored fragment and the clicked view.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class OverviewAltClickListener implements View.OnClickListener {

    public final int action;
    public final OverviewFragment fragment;

    public OverviewAltClickListener(OverviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only 0 picks showPlantMode; any other code, for example 1, runs onEnergyChartNextClick.
        switch (action) {
            case 0:
                OverviewFragment.showPlantMode(fragment, view);
                break;
            default:
                OverviewFragment.onEnergyChartNextClick(fragment, view);
                break;
        }
    }
}
