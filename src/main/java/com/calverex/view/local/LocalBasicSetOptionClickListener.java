/*
 * Keeps a LocalBasicSetActivity and an action code and, on each click, passes the activity and the
 * view to the static handler that code selects.
 */
package com.calverex.view.local;

import android.view.View;

/** Routes a click to the LocalBasicSetActivity handler chosen by {@code action}. */
public final class LocalBasicSetOptionClickListener implements View.OnClickListener {
    public final int action;
    public final LocalBasicSetActivity target;

    public LocalBasicSetOptionClickListener(final LocalBasicSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch(this.action) {
            case 0:
                LocalBasicSetActivity.onInitEventClick8(this.target, view);
                return;
            case 1:
                LocalBasicSetActivity.onInitEventClick9(this.target, view);
                return;
            // Reached for every code except 0 and 1, and calls onInitEventClick10, the last of the
            // three handlers.
            default:
                LocalBasicSetActivity.onInitEventClick10(this.target, view);
                return;
        }
    }
}
