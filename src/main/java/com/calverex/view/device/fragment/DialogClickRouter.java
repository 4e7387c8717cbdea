/*
 * Forwards a click to one of six static handlers spread over several screens. Each takes the
 * AlertDialog captured at construction and the clicked view. No screen is captured, so the
 * listener holds only the dialog. Selectors 0 to 4 each pick one class, and any other value goes
 * to the clear-cache cancel handler.
 */
package com.calverex.view.device.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.calverex.view.device.fragment.details.DRootFragment;
import com.calverex.view.device.fragment.details.DStatisticsFragmentN;
import com.calverex.view.plant.CollectorListActivity;
import com.calverex.view.plant.PlantListActivity;
import com.calverex.view.plant.UserSettingsActivity;

/**
 * Routes dialog button clicks to the static handler chosen by the selector.
 */

public final class DialogClickRouter implements View.OnClickListener {
    public final int selector;

    /**
     * The handler gets this dialog, not the one the clicked view sits in, so the router must be
     * built with the same dialog whose button it is attached to.
     */
    public final AlertDialog dialog;

    public DialogClickRouter(final AlertDialog alertDialog, final int id) {
        selector = id;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragment.dismissDialog(dialog, v);
                // Each case returns rather than breaks; nothing follows the switch, so the effect
                // is the same.
                return;
            case 1:
                DRootFragment.dismissDialog(dialog, v);
                return;
            case 2:
                DStatisticsFragmentN.onDialogDismissClick(dialog, v);
                return;
            case 3:
                CollectorListActivity.dismissDeleteDialog(dialog, v);
                return;
            case 4:
                PlantListActivity.dismissCustomizeDialog(dialog, v);
                return;
            // Every selector outside 0 to 4 lands here.
            default:
                UserSettingsActivity.onCancelClearCacheClick(dialog, v);
        }
    }
}
