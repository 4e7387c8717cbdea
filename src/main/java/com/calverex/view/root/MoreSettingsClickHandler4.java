/*
 * Relays a click to one of six static MoreSettingsActivity methods, passing the stored activity
 * and the clicked view. The index given at construction decides which submit, mode, update, back
 * or work mode handler runs.
 */
package com.calverex.view.root;

import android.view.View;

public final class MoreSettingsClickHandler4 implements View.OnClickListener {
    public final int caseIndex;
    public final MoreSettingsActivity activity;

    public MoreSettingsClickHandler4(MoreSettingsActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 4 are matched directly; 5 or any other value runs the work mode handler.
        // The last branch needs no break because nothing follows it.
        switch (caseIndex) {
            case 0:
                MoreSettingsActivity.onS4SubmitClick(activity, view);
                break;
            case 1:
                MoreSettingsActivity.onThreeModeClick(activity, view);
                break;
            case 2:
                MoreSettingsActivity.onUpdateListClick(activity, view);
                break;
            case 3:
                MoreSettingsActivity.onBackClick(activity, view);
                break;
            case 4:
                MoreSettingsActivity.onS9SubmitClick(activity, view);
                break;
            default:
                MoreSettingsActivity.onWorkModeClick(activity, view);
        }
    }
}
