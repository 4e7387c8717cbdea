/*
 * Relays a click on the WeiNI settings screen to one of two static WeiNISetActivity methods,
 * passing the stored activity and the clicked view. Index 0 opens the low grid frequency handler;
 * any other index sends the reset.
 */
package com.calverex.view.root;

import android.view.View;

public final class WeiNISetClickHandler2 implements View.OnClickListener {
    public final int caseIndex;
    public final WeiNISetActivity activity;

    public WeiNISetClickHandler2(WeiNISetActivity weiNISetActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = weiNISetActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                WeiNISetActivity.onGridFrequencyLowClick(activity, view);
                return;
            default:
                WeiNISetActivity.onSendResetClick(activity, view);
        }
    }
}
