/*
 * Click listener that binds a LocalCharFragment to an action code and, on each click, passes the
 * clicked view to one of the fragment's two static pair handlers.
 */
package com.calverex.view.local.fragment;

import android.view.View;

public final class LocalCharPairClickListener implements View.OnClickListener {
    public final int action;
    public final LocalCharFragment fragment;

    public LocalCharPairClickListener(LocalCharFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 reaches the primary handler; any other code goes to the secondary one.
        switch (action) {
            case 0:
                LocalCharFragment.onPairPrimaryClick(fragment, v);
                break;
            default:
                LocalCharFragment.onPairSecondaryClick(fragment, v);
                break;
        }
    }
}
