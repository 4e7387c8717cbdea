/*
 * Forwards a click to one of five static handlers on several screens, each given the AlertDialog
 * captured at construction and the clicked view. Selectors 0 to 3 each pick one handler, and any
 * other value goes to PListFragment.
 */
package com.calverex.view.device.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.calverex.view.device.fragment.details.DRunFragment;
import com.calverex.view.plant.CollectorListActivity;
import com.calverex.view.plant.PlantListActivity;
import com.calverex.view.plant.fragment.PListFragment;

/**
 * Routes dialog button clicks to the static handler chosen by the selector.
 */

public final class DialogListClickRouter implements View.OnClickListener {
    public final int selector;

    /**
     * Whichever handler runs receives this dialog rather than anything found from the view, so it
     * must be the dialog that owns the clicked button.
     */
    public final AlertDialog dialog;

    public DialogListClickRouter(final AlertDialog alertDialog, final int id) {
        selector = id;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragmentCopy.dismissDialog(dialog, v);
                return;
            case 1:
                DRunFragment.dismissDialog(dialog, v);
                return;
            case 2:
                CollectorListActivity.dismissCustomizeDialog(dialog, v);
                return;
            case 3:
                PlantListActivity.dismissDeleteDialog(dialog, v);
                return;
            // Every selector outside 0 to 3 reaches PListFragment.
            default:
                PListFragment.dismissDialog(dialog, v);
        }
    }
}
