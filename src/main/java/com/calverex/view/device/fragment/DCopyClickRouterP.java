/*
 * Forwards a view click to one of four static DDetailsFragmentCopy handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DDetailsFragmentCopy handler chosen by the selector.
 */

public final class DCopyClickRouterP implements View.OnClickListener {
    public final int selector;

    public final DDetailsFragmentCopy target;

    public DCopyClickRouterP(final DDetailsFragmentCopy owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragmentCopy.finishActivity(this.target, v);
                break;
            case 1:
                DDetailsFragmentCopy.openFullScreenLineChart(this.target, v);
                break;
            case 2:
                DDetailsFragmentCopy.openCollectorList(this.target, v);
                break;
            // Any selector other than 0 to 2 selects the voltage tab, so a wrong selector switches
            // tabs instead of failing.
            default:
                DDetailsFragmentCopy.selectVoltageTab(this.target, v);
        }
    }
}
