/*
 * Relays a click on the WeiNI settings screen to one of two static WeiNISetActivity methods,
 * passing the stored activity and the clicked view. Index 0 opens the high grid voltage handler;
 * any other index opens the power limit handler.
 */
package com.calverex.view.root;

import android.view.View;

public final class WeiNISetClickHandler1 implements View.OnClickListener {
    public final int caseIndex;
    public final WeiNISetActivity activity;

    public WeiNISetClickHandler1(WeiNISetActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                WeiNISetActivity.onGridVoltageHighClick(activity, view);
                return;
            default:
                WeiNISetActivity.onPowerLimitClick(activity, view);
        }
    }
}
