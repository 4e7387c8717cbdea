/*
 * Relays a click to one of five static MoreSettingsActivity methods, passing the stored activity
 * and the clicked view. The constructor index chooses among command, mode, switch and submit
 * handlers.
 */
package com.calverex.view.root;

import android.view.View;

public final class MoreSettingsClickHandler2 implements View.OnClickListener {
    public final int caseIndex;
    public final MoreSettingsActivity activity;

    public MoreSettingsClickHandler2(MoreSettingsActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 are explicit; 4 or any other value goes to onButton10Click. The last
        // branch needs no break.
        switch (caseIndex) {
            case 0:
                MoreSettingsActivity.onCommand178Click(activity, view);
                break;
            case 1:
                MoreSettingsActivity.onSingleModeClick(activity, view);
                break;
            case 2:
                MoreSettingsActivity.onSwitchClick(activity, view);
                break;
            case 3:
                MoreSettingsActivity.onS6SubmitClick(activity, view);
                break;
            default:
                MoreSettingsActivity.onButton10Click(activity, view);
        }
    }
}
