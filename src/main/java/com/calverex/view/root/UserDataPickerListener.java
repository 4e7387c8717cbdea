/*
 * Bridges the picker library's option selection to UserDataActivity.onAddressSelected. The three
 * selected indexes are forwarded together with the three option lists and the activity captured at
 * construction.
 */
package com.calverex.view.root;

import android.view.View;

import java.util.List;

public final class UserDataPickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    public final List list2;
    public final List list3;
    public final List list4;
    public final UserDataActivity activity;

    /**
     * The field names run one ahead of the parameters: list goes to list2, list2 to list3 and
     * list3 to list4.
     */
    public UserDataPickerListener(List list, List list2, List list3, UserDataActivity activity) {
        this.list2 = list;
        this.list3 = list2;
        this.list4 = list3;
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int option1, int option2, int option3, View v) {
        // The picker's view argument is not forwarded; null is passed in its place.
        UserDataActivity.onAddressSelected(
                list2, list3, list4, activity,
                option1, option2, option3, null
        );
    }
}
