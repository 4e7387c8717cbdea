/*
 * Click listener that keeps a LocalCharFragment and an action code and, on each click, sends the
 * clicked view to one of three static handlers on that fragment.
 */
package com.calverex.view.local.fragment;

import android.view.View;

public final class LocalCharTripleClickListener implements View.OnClickListener {
    public final int action;
    public final LocalCharFragment fragment;

    public LocalCharTripleClickListener(LocalCharFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 1 reach the primary and secondary handlers; all other codes, such as 2 or
        // -1, fall through to the tertiary one.
        switch (action) {
            case 0:
                LocalCharFragment.onTriplePrimaryClick(fragment, v);
                break;
            case 1:
                LocalCharFragment.onTripleSecondaryClick(fragment, v);
                break;
            default:
                LocalCharFragment.onTripleTertiaryClick(fragment, v);
                break;
        }
    }
}
