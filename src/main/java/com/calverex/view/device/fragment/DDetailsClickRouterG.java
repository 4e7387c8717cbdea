/*
 * Forwards a view click to one of four static DDetailsFragment handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DDetailsFragment handler chosen by the selector.
 */

public final class DDetailsClickRouterG implements View.OnClickListener {
    public final int selector;

    public final DDetailsFragment target;

    public DDetailsClickRouterG(final DDetailsFragment owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragment.nextDateClick(this.target, v);
                break;
            case 1:
                DDetailsFragment.openBarChartFullScreen(this.target, v);
                break;
            case 2:
                DDetailsFragment.openAddCollector(this.target, v);
                break;
            // Any selector other than 0 to 2 advances the energy date, which is a separate handler
            // from case 0's next date.
            default:
                DDetailsFragment.nextEnergyDate(this.target, v);
        }
    }
}
