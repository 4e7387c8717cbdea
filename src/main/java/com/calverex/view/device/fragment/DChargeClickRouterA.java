/*
 * Forwards a view click to one of two static DChargeFragment handlers, passing the stored fragment
 * and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/**
 * Routes clicks to a DChargeFragment handler chosen by the selector.
 */

public final class DChargeClickRouterA implements View.OnClickListener {
    public final int selector;

    public final DChargeFragment target;

    public DChargeClickRouterA(final DChargeFragment owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DChargeFragment.onScheduleClick(this.target, v);
                break;
            // Any nonzero selector, not just 1, reaches the end-time handler.
            default:
                DChargeFragment.onEndTimeClick(this.target, v);
        }
    }
}
