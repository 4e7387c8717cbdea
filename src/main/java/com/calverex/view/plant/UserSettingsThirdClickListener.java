/*
 * Adapts a click to View.OnClickListener for UserSettingsActivity: onClick passes the stored
 * activity and the clicked view to one of three static handlers, picked by the int set when the
 * listener is built.
 */
package com.calverex.view.plant;

import android.view.View;

public final class UserSettingsThirdClickListener implements View.OnClickListener {
    public final UserSettingsActivity activity;
    // selects which click handler of the activity runs
    public final int switching_field;

    public UserSettingsThirdClickListener(UserSettingsActivity userSettingsActivity, int i) {
        this.switching_field = i;
        this.activity = userSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects onSixthClick and 1 selects onSeventhClick; every other value, for example 2 or
        // -1, falls to onEighthClick.
        switch (this.switching_field) {
            case 0:
                UserSettingsActivity.onSixthClick(this.activity, view);
                return;
            case 1:
                UserSettingsActivity.onSeventhClick(this.activity, view);
                return;
            default:
                UserSettingsActivity.onEighthClick(this.activity, view);
                return;
        }
    }
}
