/*
 * Forwards a view click to one of two static DChargeFragment handlers, passing the stored fragment
 * and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DChargeFragment handler chosen by the selector.
 */

public final class DChargeClickRouterB implements View.OnClickListener {
    public final int selector;

    public final DChargeFragment target;

    public DChargeClickRouterB(final DChargeFragment owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DChargeFragment.onClearEndTimeClick(this.target, v);
                break;
            // Any nonzero selector reaches the power-confirm handler.
            default:
                DChargeFragment.onPowerConfirmClick(this.target, v);
        }
    }
}
