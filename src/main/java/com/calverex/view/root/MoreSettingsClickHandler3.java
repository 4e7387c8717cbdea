/*
 * Relays a click to one of five static MoreSettingsActivity methods, passing the stored activity
 * and the clicked view. The index fixed at construction selects the toggle, command, submit or
 * navigation handler.
 */
package com.calverex.view.root;

import android.view.View;

public final class MoreSettingsClickHandler3 implements View.OnClickListener {
    public final int caseIndex;
    public final MoreSettingsActivity activity;

    public MoreSettingsClickHandler3(MoreSettingsActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 each have a branch; 4 or any other value opens the basic set handler. The
        // final branch needs no break.
        switch (caseIndex) {
            case 0:
                MoreSettingsActivity.onForceToggleClick(activity, view);
                break;
            case 1:
                MoreSettingsActivity.onDefaultCmdClick(activity, view);
                break;
            case 2:
                MoreSettingsActivity.onS5SubmitClick(activity, view);
                break;
            case 3:
                MoreSettingsActivity.onGridFreqHighClick(activity, view);
                break;
            default:
                MoreSettingsActivity.onBasicSetClick(activity, view);
        }
    }
}
