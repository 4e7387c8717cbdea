/*
 * Forwards a click to one of three static handlers on WeiNISetActivity, picked by the action code
 * fixed at construction, passing the stored activity and the clicked view.
 */
package com.calverex.view.root;

import android.view.View;

public final class WeiNISetAltClickListener implements View.OnClickListener {

    public final int action;
    public final WeiNISetActivity activity;

    public WeiNISetAltClickListener(WeiNISetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Codes other than 0 and 1, such as 2, reach onPresetClick.
        switch (action) {
            case 0:
                WeiNISetActivity.onStartTimeClick(activity, view);
                break;
            case 1:
                WeiNISetActivity.onGridFrequencyHighClick(activity, view);
                break;
            default:
                WeiNISetActivity.onPresetClick(activity, view);
                break;
        }
    }
}
