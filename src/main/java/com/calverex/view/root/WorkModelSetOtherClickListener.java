/*
 * Dispatches a click to one of four static WorkModelSetActivity handlers by the action code fixed
 * at construction, passing the stored activity and the clicked view.
 */
package com.calverex.view.root;

import android.view.View;

public final class WorkModelSetOtherClickListener implements View.OnClickListener {

    public final int action;
    public final WorkModelSetActivity activity;

    public WorkModelSetOtherClickListener(WorkModelSetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Codes 0, 1 and 2 have dedicated branches; every other value, such as 3, reaches
        // sendDischargeMode.
        switch (action) {
            case 0:
                WorkModelSetActivity.onTimePick12(activity, view);
                break;
            case 1:
                WorkModelSetActivity.onTimePick16(activity, view);
                break;
            case 2:
                WorkModelSetActivity.sendS2Setting(activity, view);
                break;
            default:
                WorkModelSetActivity.sendDischargeMode(activity, view);
                break;
        }
    }
}
