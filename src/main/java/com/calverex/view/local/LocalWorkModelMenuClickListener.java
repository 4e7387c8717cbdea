/*
 * A four-way click dispatcher: the action code fixed at construction selects a static
 * LocalWorkModelSetActivity handler, which gets the stored activity and the clicked view.
 */
package com.calverex.view.local;

import android.view.View;

/** Routes a click to the LocalWorkModelSetActivity handler chosen by {@code action}. */
public final class LocalWorkModelMenuClickListener implements View.OnClickListener {
    public final int action;
    public final LocalWorkModelSetActivity target;

    public LocalWorkModelMenuClickListener(final LocalWorkModelSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Codes map out of numeric order: 0 goes to handler 1, 1 to handler 10, 2 to handler 2,
        // and every other code to handler 12.
        switch (this.action) {
            case 0:
                LocalWorkModelSetActivity.onInitEventMeterClick1(this.target, view);
                return;
            case 1:
                LocalWorkModelSetActivity.onInitEventMeterClick10(this.target, view);
                return;
            case 2:
                LocalWorkModelSetActivity.onInitEventMeterClick2(this.target, view);
                return;
            default:
                LocalWorkModelSetActivity.onInitEventMeterClick12(this.target, view);
                return;
        }
    }
}
