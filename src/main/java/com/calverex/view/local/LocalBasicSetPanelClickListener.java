/*
 * A four-way click dispatcher for LocalBasicSetActivity: the final action code picks a static
 * handler, which is called with the stored activity and the clicked view.
 */
package com.calverex.view.local;

import android.view.View;

/** Routes a click to the LocalBasicSetActivity handler chosen by {@code action}. */
public final class LocalBasicSetPanelClickListener implements View.OnClickListener {
    public final int action;
    public final LocalBasicSetActivity target;

    public LocalBasicSetPanelClickListener(final LocalBasicSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Action 0 reaches the back-button handler, while 1 and 2 go to handlers 16 and 14,
            // out of numeric order.
            case 0:
                LocalBasicSetActivity.onBackButtonClick(this.target, view);
                return;
            case 1:
                LocalBasicSetActivity.onInitEventClick16(this.target, view);
                return;
            case 2:
                LocalBasicSetActivity.onInitEventClick14(this.target, view);
                return;
            // Every remaining code, 3 included, goes to onInitEventClick17.
            default:
                LocalBasicSetActivity.onInitEventClick17(this.target, view);
                return;
        }
    }
}
