/*
 * Dispatches a click to one of four static WorkModelSetActivity handlers according to the action
 * code set in the constructor, passing along the stored activity and the clicked view.
 */
package com.calverex.view.root;

import android.view.View;

public final class WorkModelSetAltClickListener implements View.OnClickListener {

    public final int action;
    public final WorkModelSetActivity activity;

    public WorkModelSetAltClickListener(WorkModelSetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 2 each have a branch; every other value, including 3 or a negative one, runs
        // sendS7Setting.
        switch (action) {
            case 0:
                WorkModelSetActivity.onTimePick10(activity, view);
                break;
            case 1:
                WorkModelSetActivity.onTimePick14(activity, view);
                break;
            case 2:
                WorkModelSetActivity.sendPvMode(activity, view);
                break;
            default:
                WorkModelSetActivity.sendS7Setting(activity, view);
                break;
        }
    }
}
