/*
 * Sends each click to one of three static LocalWorkModelSetActivity handlers, chosen by a final
 * action code, with the activity captured at construction and the clicked view.
 */
package com.calverex.view.local;

import android.view.View;

/** Routes a click to the LocalWorkModelSetActivity handler chosen by {@code action}. */
public final class LocalWorkModelToggleClickListener implements View.OnClickListener {
    public final int action;
    public final LocalWorkModelSetActivity target;

    public LocalWorkModelToggleClickListener(final LocalWorkModelSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                LocalWorkModelSetActivity.onInitEventMeterClick5(this.target, view);
                return;
            case 1:
                LocalWorkModelSetActivity.onInitEventMeterClick9(this.target, view);
                return;
            // Codes other than 0 and 1 end here on every click, so action 2 calls
            // onInitEventMeterClick11.
            default:
                LocalWorkModelSetActivity.onInitEventMeterClick11(this.target, view);
                return;
        }
    }
}
