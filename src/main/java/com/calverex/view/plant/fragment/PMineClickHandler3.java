/*
 * Relays a click to one of three static PMineFragment methods, passing the stored fragment and the
 * clicked view. The index stored at construction decides which one runs.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class PMineClickHandler3 implements View.OnClickListener {
    public final int caseIndex;
    public final PMineFragment fragment;

    public PMineClickHandler3(PMineFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 are matched; 2 or any other value runs the version check.
        switch (this.caseIndex) {
            case 0:
                PMineFragment.onBottomSheetDismissClick(this.fragment, view);
                return;
            case 1:
                PMineFragment.onWifiSmartLinkClick(this.fragment, view);
                return;
            default:
                PMineFragment.onCheckVersionClick(this.fragment, view);
                return;
        }
    }
}
