/*
 * Relays a click to one of five static BasicSetActivity methods, passing the stored activity and
 * the clicked view. The index given at construction selects which charge, discharge or setting
 * handler runs.
 */
package com.calverex.view.root;

import android.view.View;

public final class BasicSetClickHandler2 implements View.OnClickListener {
    public final int caseIndex;
    public final BasicSetActivity activity;

    public BasicSetClickHandler2(BasicSetActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 are explicit; 4 or any other value goes to the discharge SOC handler. The
        // default needs no break as it is the last branch.
        switch (caseIndex) {
            case 0:
                BasicSetActivity.onChargeSocClick(activity, view);
                break;
            case 1:
                BasicSetActivity.onGh5kSet2Click(activity, view);
                break;
            case 2:
                BasicSetActivity.onGh5kSet3Click(activity, view);
                break;
            case 3:
                BasicSetActivity.onDischargeCutoffClick(activity, view);
                break;
            default:
                BasicSetActivity.onDischargeSocClick(activity, view);
        }
    }
}
