/*
 * Relays a click to one of three static PDetailsFragment methods, passing the stored fragment and
 * the clicked view. The index given at construction fixes the target for the listener's whole
 * lifetime.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

/**
 * 按 caseIndex 把点击事件分发给 PDetailsFragment 中对应的静态方法。
 */
public final class PDetailsClickHandler1 implements View.OnClickListener {
    public final int caseIndex;

    public final PDetailsFragment fragment;

    public PDetailsClickHandler1(PDetailsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched directly; 2 or any other value, negatives included, goes to the
        // default wifi branch.
        switch (caseIndex) {
            case 0:
                PDetailsFragment.dismissBottomSheet(fragment, view);
                break;
            case 1:
                PDetailsFragment.onAddStationClick(fragment, view);
                break;
            default:
                PDetailsFragment.openWifiSetNewAlt(fragment, view);
                break;
        }
    }
}
