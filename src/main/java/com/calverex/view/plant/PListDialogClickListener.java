/*
 * Adapts DialogInterface button clicks to a static onDialogButtonClick on UserSettingsActivity or
 * PListFragment. It passes through the dialog and the button value supplied by the platform, for
 * example DialogInterface.BUTTON_POSITIVE.
 */
package com.calverex.view.plant;

import android.content.DialogInterface;

import com.calverex.view.plant.fragment.PListFragment;

public final class PListDialogClickListener implements DialogInterface.OnClickListener {
    // 0 targets UserSettingsActivity, any other value PListFragment
    public final int switching_field;
    public final Object target;

    public PListDialogClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast happens only here, so a target that does not match the selector throws
        // ClassCastException when a button is pressed.
        switch (this.switching_field) {
            case 0:
                UserSettingsActivity.onDialogButtonClick((UserSettingsActivity) this.target, dialogInterface, i);
                return;
            default:
                PListFragment.onDialogButtonClick((PListFragment) this.target, dialogInterface, i);
                return;
        }
    }
}
