/*
 * Forwards a view click to one of three static DStatisticsFragment handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DStatisticsFragment handler chosen by the selector.
 */

public final class DStatisticsClickRouterA0 implements View.OnClickListener {
    public final int selector;

    public final DStatisticsFragment target;

    public DStatisticsClickRouterA0(final DStatisticsFragment owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DStatisticsFragment.onBackClicked(this.target, v);
                break;
            case 1:
                DStatisticsFragment.onEnergyTimeBackClicked(this.target, v);
                break;
            // Any selector other than 0 and 1 reaches the voltage handler rather than failing.
            default:
                DStatisticsFragment.onVoltageClicked(this.target, v);
        }
    }
}
