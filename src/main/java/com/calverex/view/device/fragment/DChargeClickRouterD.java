/*
 * Forwards a view click to one of three static DChargeFragment handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DChargeFragment handler chosen by the selector.
 */

public final class DChargeClickRouterD implements View.OnClickListener {
    public final int selector;

    public final DChargeFragment target;

    public DChargeClickRouterD(final DChargeFragment owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DChargeFragment.onBackClick(this.target, v);
                break;
            case 1:
                DChargeFragment.onChargeModeClick(this.target, v);
                break;
            // Any selector other than 0 and 1 reaches the power-set handler.
            default:
                DChargeFragment.onPowerSetClick(this.target, v);
        }
    }
}
