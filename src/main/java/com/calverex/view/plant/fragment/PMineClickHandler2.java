/*
 * Relays a click to one of three static PMineFragment methods, passing the stored fragment and the
 * clicked view. The constructor index chooses the method.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class PMineClickHandler2 implements View.OnClickListener {
    public final int caseIndex;
    public final PMineFragment fragment;

    public PMineClickHandler2(PMineFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 are explicit; every other value clears the cache.
        switch (this.caseIndex) {
            case 0:
                PMineFragment.onWifiSetNewRetryClick(this.fragment, view); break;
            case 1:
                PMineFragment.onApMainClick(this.fragment, view); break;
            default:
                PMineFragment.onClearCacheClick(this.fragment, view); break;
        }
    }
}
