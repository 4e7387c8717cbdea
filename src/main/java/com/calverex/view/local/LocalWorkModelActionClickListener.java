/*
 * Routes each click to one of three static LocalWorkModelSetActivity handlers, picked by an action
 * code fixed at construction, and passes the stored activity and the clicked view.
 */
package com.calverex.view.local;

import android.view.View;

/** Routes a click to the LocalWorkModelSetActivity handler chosen by {@code action}. */
public final class LocalWorkModelActionClickListener implements View.OnClickListener {
    public final int action;
    public final LocalWorkModelSetActivity target;

    public LocalWorkModelActionClickListener(final LocalWorkModelSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                LocalWorkModelSetActivity.onInitEventTimeForBattDisChargeClick0(this.target, view);
                return;
            case 1:
                LocalWorkModelSetActivity.onInitEventTimeForBattDisChargeClick2(this.target, view);
                return;
            // Codes other than 0 and 1 fall to here, so action 2 calls
            // onInitEventTimeForBattDisChargeClick6.
            default:
                LocalWorkModelSetActivity.onInitEventTimeForBattDisChargeClick6(this.target, view);
                return;
        }
    }
}
