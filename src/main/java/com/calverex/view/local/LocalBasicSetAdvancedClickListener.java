/*
 * Binds a LocalBasicSetActivity and a fixed action code to a view, and each click calls one of
 * four static handlers on that activity with the activity and the clicked view.
 */
package com.calverex.view.local;

import android.view.View;

/** Routes a click to the LocalBasicSetActivity handler chosen by {@code action}. */
public final class LocalBasicSetAdvancedClickListener implements View.OnClickListener {
    public final int action;
    public final LocalBasicSetActivity target;

    public LocalBasicSetAdvancedClickListener(final LocalBasicSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                LocalBasicSetActivity.onInitEventClick4(this.target, view);
                return;
            case 1:
                LocalBasicSetActivity.onInitEventClick6(this.target, view);
                return;
            case 2:
                LocalBasicSetActivity.onInitEventClick5(this.target, view);
                return;
            // Codes other than 0, 1 and 2 land here, so action 3 or any larger value calls
            // onInitEventClick7.
            default:
                LocalBasicSetActivity.onInitEventClick7(this.target, view);
                return;
        }
    }
}
