/*
 * Forwards a view click to one of three static FullScreenChartActivity handlers, passing the
 * stored activity and the clicked view.
 */
package com.calverex.view.device;

import android.view.View;

/**
 * Routes clicks to a FullScreenChartActivity handler chosen by the selector.
 */

public final class ChartClickRouterB implements View.OnClickListener {
    public final int selector;

    public final FullScreenChartActivity target;

    public ChartClickRouterB(final FullScreenChartActivity owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                FullScreenChartActivity.onPowerSelected(this.target, v);
                break;
            case 1:
                FullScreenChartActivity.switchToBarChart(this.target, v);
                break;

            // Any selector other than 0 and 1 reaches the voltage handler rather than failing, so
            // a wrong selector goes unnoticed.
            default:
                FullScreenChartActivity.onVoltageSelected(this.target, v);
        }
    }
}
