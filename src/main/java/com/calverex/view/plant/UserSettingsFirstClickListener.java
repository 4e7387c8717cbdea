/*
 * Adapts a click to View.OnClickListener for UserSettingsActivity: onClick passes the stored
 * activity and the clicked view to onFirstClick or onSecondClick, picked by the int set when the
 * listener is built.
 */
package com.calverex.view.plant;

import android.view.View;

public final class UserSettingsFirstClickListener implements View.OnClickListener {
    public final UserSettingsActivity activity;
    // selects which click handler of the activity runs
    public final int switching_field;

    public UserSettingsFirstClickListener(UserSettingsActivity userSettingsActivity, int i) {
        this.switching_field = i;
        this.activity = userSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches onFirstClick; any other value, such as 1 or -1, goes to onSecondClick.
        switch (this.switching_field) {
            case 0:
                UserSettingsActivity.onFirstClick(this.activity, view);
                return;
            default:
                UserSettingsActivity.onSecondClick(this.activity, view);
                return;
        }
    }
}
