/*
 * Forwards a view click to one of two static FullScreenChartActivity handlers, passing the stored
 * activity and the clicked view.
 */
package com.calverex.view.device;

import android.view.View;

/**
 * Routes clicks to a FullScreenChartActivity handler chosen by the selector.
 */

public final class ChartClickRouterA implements View.OnClickListener {
    public final int selector;

    public final FullScreenChartActivity target;

    public ChartClickRouterA(final FullScreenChartActivity owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                FullScreenChartActivity.onPercentSelected(this.target, v);
                break;
            // Any nonzero selector reaches the line-chart switch, not just 1.
            default:
                FullScreenChartActivity.switchToLineChart(this.target, v);
        }
    }
}
