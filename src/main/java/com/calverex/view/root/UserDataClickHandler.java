/*
 * Relays a click on the user data screen to one of two static UserDataActivity methods, passing
 * the stored activity and the clicked view. Index 0 saves the data; any other index finishes the
 * activity.
 */
package com.calverex.view.root;

import android.view.View;

public final class UserDataClickHandler implements View.OnClickListener {
    public final int caseIndex;
    public final UserDataActivity activity;

    public UserDataClickHandler(UserDataActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                UserDataActivity.saveUserData(activity, view);
                return;
            default:
                UserDataActivity.finishActivity(activity, view);
        }
    }
}
