/*
 * Forwards a view click to one of five static DDetailsFragmentCopy handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DDetailsFragmentCopy handler chosen by the selector.
 */

public final class DCopyClickRouterQ implements View.OnClickListener {
    public final int selector;

    public final DDetailsFragmentCopy target;

    public DCopyClickRouterQ(final DDetailsFragmentCopy owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragmentCopy.selectPercentTab(this.target, v);
                break;
            case 1:
                DDetailsFragmentCopy.shiftEnergyChartTime2Forward(this.target, v);
                break;
            case 2:
                DDetailsFragmentCopy.openFullScreenBarChart(this.target, v);
                break;
            case 3:
                DDetailsFragmentCopy.openAddCollector(this.target, v);
                break;
            // Every selector outside 0 to 3 steps the first energy chart time forward, while 1
            // steps the second time forward, so the two must not be swapped.
            default:
                DDetailsFragmentCopy.shiftEnergyChartTimeForward(this.target, v);
        }
    }
}
