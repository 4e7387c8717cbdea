/*
 * Relays a click to one of five static MoreSettingsActivity methods, passing the stored activity
 * and the clicked view. The index given at construction picks the command, refresh or grid setting
 * handler.
 */
package com.calverex.view.root;

import android.view.View;

public final class MoreSettingsClickHandler1 implements View.OnClickListener {
    public final int caseIndex;
    public final MoreSettingsActivity activity;

    public MoreSettingsClickHandler1(MoreSettingsActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 0 to 3 are matched; 4 or any other value opens the service time handler. The
        // final branch needs no break.
        switch (caseIndex) {
            case 0:
                MoreSettingsActivity.onCommand163Click(activity, v);
                break;
            case 1:
                MoreSettingsActivity.onDischargeSetClick(activity, v);
                break;
            case 2:
                MoreSettingsActivity.onRefreshViewClick(activity, v);
                break;
            case 3:
                MoreSettingsActivity.onGridFreqLowClick(activity, v);
                break;
            default:
                MoreSettingsActivity.onServiceTimeClick(activity, v);
        }
    }
}
