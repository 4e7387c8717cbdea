/*
 * Click listener that pairs a LocalCharFragment with an action code and, on each click, hands the
 * clicked view to one of the fragment's two static toggle handlers.
 */
package com.calverex.view.local.fragment;

import android.view.View;

public final class LocalCharToggleClickListener implements View.OnClickListener {
    public final int action;
    public final LocalCharFragment fragment;

    public LocalCharToggleClickListener(LocalCharFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Code 0 picks the primary handler; any other value goes to the secondary one.
        switch (action) {
            case 0:
                LocalCharFragment.onTogglePrimaryClick(fragment, v);
                break;
            default:
                LocalCharFragment.onToggleSecondaryClick(fragment, v);
                break;
        }
    }
}
