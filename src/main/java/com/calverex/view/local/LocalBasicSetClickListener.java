/*
 * Dispatches clicks to one of three static LocalBasicSetActivity handlers, chosen by the action
 * code set at construction and never changed afterwards.
 */
package com.calverex.view.local;

import android.view.View;

/** Routes a click to the LocalBasicSetActivity handler chosen by {@code action}. */
public final class LocalBasicSetClickListener implements View.OnClickListener {
    public final int action;
    public final LocalBasicSetActivity target;

    public LocalBasicSetClickListener(final LocalBasicSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                LocalBasicSetActivity.onInitEventClick2(this.target, view);
                return;
            case 1:
                LocalBasicSetActivity.onInitEventClick1(this.target, view);
                return;
            // Any code other than 0 and 1, for instance 2, calls onInitEventClick3 with the stored
            // activity and the clicked view.
            default:
                LocalBasicSetActivity.onInitEventClick3(this.target, view);
                return;
        }
    }
}
