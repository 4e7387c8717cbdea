/*
 * Forwards a view click to one of three static DChargeFragment handlers, passing the stored
 * fragment and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DChargeFragment handler chosen by the selector.
 */

public final class DChargeClickRouterC implements View.OnClickListener {
    public final int selector;

    public final DChargeFragment target;

    public DChargeClickRouterC(final DChargeFragment owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DChargeFragment.onCancelAppointmentClick(this.target, v);
                break;
            case 1:
                DChargeFragment.onStartTimeClick(this.target, v);
                break;
            // Any selector other than 0 and 1 starts charging, so a wrong selector triggers that
            // action rather than failing.
            default:
                DChargeFragment.onStartChargingClick(this.target, v);
        }
    }
}
