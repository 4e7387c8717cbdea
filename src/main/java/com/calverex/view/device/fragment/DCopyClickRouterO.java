/*
 * Forwards a view click to one of three static DDetailsFragmentCopy handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DDetailsFragmentCopy handler chosen by the selector.
 */

public final class DCopyClickRouterO implements View.OnClickListener {
    public final int selector;

    public final DDetailsFragmentCopy target;

    public DCopyClickRouterO(final DDetailsFragmentCopy owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragmentCopy.shiftEnergyChartTimeBackward(this.target, v);
                break;
            case 1:
                DDetailsFragmentCopy.togglePopupWindow(this.target, v);
                break;
            // Any selector other than 0 and 1 selects the current tab; 0 and this branch both act
            // on the fragment held at construction.
            default:
                DDetailsFragmentCopy.selectCurrentTab(this.target, v);
        }
    }
}
