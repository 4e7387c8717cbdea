/*
 * Forwards a view click to one of three static FullScreenChartActivity handlers, passing the
 * stored activity and the clicked view.
 */
package com.calverex.view.device;

import android.view.View;

/**
 * Routes clicks to a FullScreenChartActivity handler chosen by the selector.
 */

public final class ChartClickRouterD implements View.OnClickListener {
    public final int selector;

    public final FullScreenChartActivity target;

    public ChartClickRouterD(final FullScreenChartActivity owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                FullScreenChartActivity.onBackClicked(this.target, v);
                break;
            case 1:
                FullScreenChartActivity.stepEnergyTime2Back(this.target, v);
                break;
            // Any selector other than 0 and 1 steps the first energy time back; 1 steps the second
            // one.
            default:
                FullScreenChartActivity.stepEnergyTimeBack(this.target, v);
        }
    }
}
