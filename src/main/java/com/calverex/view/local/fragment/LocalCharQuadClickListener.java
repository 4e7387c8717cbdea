/*
 * Click listener that stores a LocalCharFragment and an action code and, on each click, routes the
 * clicked view to one of three static handlers on that fragment.
 */
package com.calverex.view.local.fragment;

import android.view.View;

public final class LocalCharQuadClickListener implements View.OnClickListener {
    public final int action;
    public final LocalCharFragment fragment;

    public LocalCharQuadClickListener(LocalCharFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 1 map to the primary and secondary handlers; every other code, for example 2
        // or 3, ends in the tertiary one.
        switch (action) {
            case 0:
                LocalCharFragment.onQuadPrimaryClick(fragment, v);
                break;
            case 1:
                LocalCharFragment.onQuadSecondaryClick(fragment, v);
                break;
            default:
                LocalCharFragment.onQuadTertiaryClick(fragment, v);
                break;
        }
    }
}
