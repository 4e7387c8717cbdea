/*
 * Forwards a click to one of three static WeiNISetActivity handlers selected by the final action
 * code, handing over the stored activity and the clicked view.
 */
package com.calverex.view.root;

import android.view.View;

public final class WeiNISetClickListener implements View.OnClickListener {

    public final int action;
    public final WeiNISetActivity activity;

    public WeiNISetClickListener(WeiNISetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any code besides 0 and 1, for example 7, runs onToggleSwitchClick.
        switch (action) {
            case 0:
                WeiNISetActivity.onBackClick(activity, view);
                break;
            case 1:
                WeiNISetActivity.onGridVoltageLowClick(activity, view);
                break;
            default:
                WeiNISetActivity.onToggleSwitchClick(activity, view);
                break;
        }
    }
}
