/*
 * Relays a click on the single-phase mode screen to one of two static SigleModeSetActivity
 * methods, passing the stored activity and the clicked view. Index 0 goes back; any other index
 * submits the phase setting.
 */
package com.calverex.view.root;

import android.view.View;

public final class SingleModeSetClickHandler implements View.OnClickListener {

    public final int caseIndex;

    public final SigleModeSetActivity activity;

    public SingleModeSetClickHandler(SigleModeSetActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                SigleModeSetActivity.onBackClick(activity, view);
                return;
            default:
                SigleModeSetActivity.onPhaseSubmitClick(activity, view);
        }
    }
}
