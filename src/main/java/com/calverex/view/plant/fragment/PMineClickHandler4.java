/*
 * Relays a click to one of three static PMineFragment methods, passing the stored fragment and the
 * clicked view. The target is chosen by the index given at construction.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class PMineClickHandler4 implements View.OnClickListener {

    public final int caseIndex;
    public final PMineFragment fragment;

    public PMineClickHandler4(PMineFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 are matched; any other value shows the bottom sheet.
        switch (caseIndex) {
            case 0:
                PMineFragment.onFinishClick(fragment, view);
                return;
            case 1:
                PMineFragment.onWifiSetOtherClick(fragment, view);
                return;
            default:
                PMineFragment.onShowBottomSheet(fragment, view);
                return;
        }
    }

}
