/*
 * Sends a click to one of four static WorkModelSetActivity handlers chosen by the final action
 * code, with the stored activity and the clicked view as arguments.
 */
package com.calverex.view.root;

import android.view.View;

public final class WorkModelSetClickListener implements View.OnClickListener {

    public final int action;
    public final WorkModelSetActivity activity;

    public WorkModelSetClickListener(WorkModelSetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only codes 0, 1 and 2 are matched explicitly; any other value, for example 3, falls
        // through to sendS3Setting.
        switch (action) {
            case 0:
                WorkModelSetActivity.closeActivity(activity, view);
                break;
            case 1:
                WorkModelSetActivity.onTimePick13(activity, view);
                break;
            case 2:
                WorkModelSetActivity.onTimePick17(activity, view);
                break;
            default:
                WorkModelSetActivity.sendS3Setting(activity, view);
                break;
        }
    }
}
