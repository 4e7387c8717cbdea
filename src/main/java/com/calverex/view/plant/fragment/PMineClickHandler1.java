/*
 * Relays a click to one of two static PMineFragment methods, passing the stored fragment and the
 * clicked view, and chooses between them by the index fixed at construction.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

/**
 * 按 caseIndex 把点击事件分发给 PMineFragment 中对应的静态方法。
 */
public final class PMineClickHandler1 implements View.OnClickListener {
    public final int caseIndex;
    public final PMineFragment fragment;

    public PMineClickHandler1(PMineFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 selects the logout handler; any other value runs the wifi set handler.
        switch (caseIndex) {
            case 0: {
                PMineFragment.onLogoutClick(fragment, view);
                break;
            }
            default: {
                PMineFragment.onWifiSetNewClick(fragment, view);
                break;
            }
        }
    }
}
