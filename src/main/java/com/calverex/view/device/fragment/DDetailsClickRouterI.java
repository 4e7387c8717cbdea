/*
 * Forwards a view click to one of four static DDetailsFragment handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DDetailsFragment handler chosen by the selector.
 */

public final class DDetailsClickRouterI implements View.OnClickListener {
    public final int selector;

    public final DDetailsFragment target;

    public DDetailsClickRouterI(final DDetailsFragment owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragment.toggleChartVisibility(this.target, v);
                break;
            case 1:
                DDetailsFragment.openLineChartFullScreen(this.target, v);
                break;
            case 2:
                DDetailsFragment.togglePopup(this.target, v);
                break;
            // Any selector other than 0 to 2 reaches the ampere button handler rather than
            // failing.
            default:
                DDetailsFragment.ampereButtonClick(this.target, v);
        }
    }
}
