/*
 * Holds a LocalWorkModelSetActivity with a final action code and, on every click, calls the static
 * handler that code selects with the activity and the view.
 */
package com.calverex.view.local;

import android.view.View;

/** Routes a click to the LocalWorkModelSetActivity handler chosen by {@code action}. */
public final class LocalWorkModelClickListener implements View.OnClickListener {
    public final int action;
    public final LocalWorkModelSetActivity target;

    public LocalWorkModelClickListener(final LocalWorkModelSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                LocalWorkModelSetActivity.onInitEventTimeForChargeClick0(this.target, view);
                return;
            case 1:
                LocalWorkModelSetActivity.onInitEventTimeForChargeClick7(this.target, view);
                return;
            // Reached by any code but 0 and 1, so action 2 or an unexpected value ends in
            // onInitEventTimeForChargeClick8.
            default:
                LocalWorkModelSetActivity.onInitEventTimeForChargeClick8(this.target, view);
                return;
        }
    }
}
