/*
 * Routes a click to one of five static WorkModelSetActivity handlers chosen by the action code
 * held in a final field, giving each the stored activity and the clicked view.
 */
package com.calverex.view.root;

import android.view.View;

public final class WorkModelSetExtraClickListener implements View.OnClickListener {

    public final int action;
    public final WorkModelSetActivity activity;

    public WorkModelSetExtraClickListener(WorkModelSetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 3 map to their own branch; anything else, for example 4 or 9, goes to
        // sendS8Setting.
        switch (action) {
            case 0:
                WorkModelSetActivity.onTimePick11(activity, view);
                break;
            case 1:
                WorkModelSetActivity.onTimePick15(activity, view);
                break;
            case 2:
                WorkModelSetActivity.saveInputPower(activity, view);
                break;
            case 3:
                WorkModelSetActivity.sendChargeMode(activity, view);
                break;
            default:
                WorkModelSetActivity.sendS8Setting(activity, view);
                break;
        }
    }
}
