/*
 * Relays a click on the three-phase mode screen to one of two static ThreeModeSetActivity methods,
 * passing the stored activity and the clicked view. Index 0 goes back; any other index sends the
 * phase command.
 */
package com.calverex.view.root;

import android.view.View;

public final class ThreeModeSetClickHandler implements View.OnClickListener {

    public final int caseIndex;

    public final ThreeModeSetActivity activity;

    public ThreeModeSetClickHandler(ThreeModeSetActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                ThreeModeSetActivity.onBackClick(activity, view);
                return;
            default:
                ThreeModeSetActivity.sendPhaseCmd(activity, view);
        }
    }
}
