/*
 * Forwards a view click to one of five static DDetailsFragment handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DDetailsFragment handler chosen by the selector.
 */

public final class DDetailsClickRouterJ implements View.OnClickListener {
    public final int selector;

    public final DDetailsFragment target;

    public DDetailsClickRouterJ(final DDetailsFragment owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragment.percentButtonClick(this.target, v);
                break;
            case 1:
                DDetailsFragment.previousDateClick(this.target, v);
                break;
            case 2:
                DDetailsFragment.openDetailedInfo(this.target, v);
                break;
            case 3:
                DDetailsFragment.showGuide(this.target, v);
                break;
            // Any selector other than 0 to 3 reaches the power button handler.
            default:
                DDetailsFragment.powerButtonClick(this.target, v);
        }
    }
}
