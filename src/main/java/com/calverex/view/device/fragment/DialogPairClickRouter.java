/*
 * Forwards a click to one of six static handlers that each need two captured objects plus the
 * clicked view, usually a dialog and the screen that opened it. The objects are stored untyped and
 * cast in the branch the selector picks. A pair that does not match its selector only fails with
 * ClassCastException when clicked.
 */
package com.calverex.view.device.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.calverex.tool.customview.MySwitch;
import com.calverex.view.device.fragment.details.DRootFragment;
import com.calverex.view.device.fragment.details.DStatisticsFragmentN;
import com.calverex.view.local.fragment.LocalRemoteSet2Fragment;
import com.calverex.view.plant.CollectorListActivity;
import com.calverex.view.plant.UserSettingsActivity;

/**
 * Routes clicks with two captured objects to the static handler chosen by the selector.
 */

public final class DialogPairClickRouter implements View.OnClickListener {
    public final int selector;

    /**
     * An AlertDialog for every selector except 3, where it must be a MySwitch.
     */
    public final Object first;

    /**
     * The screen matching the selector: DDetailsFragment, DRootFragment, DStatisticsFragmentN,
     * LocalRemoteSet2Fragment, CollectorListActivity, or UserSettingsActivity for any other value.
     */
    public final Object second;

    /**
     * Both objects come before the selector, unlike the single-owner routers, whose owner is
     * followed by the id.
     */
    public DialogPairClickRouter(final Object arg1, final Object arg2, final int id) {
        selector = id;
        first = arg1;
        second = arg2;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragment.startLinkActivity((AlertDialog) first, (DDetailsFragment) second, v);
                return;
            case 1:
                DRootFragment.onLinkConfirmClick((AlertDialog) first, (DRootFragment) second, v);
                return;
            case 2:
                DStatisticsFragmentN.onWifiLinkConfirmClick((AlertDialog) first, (DStatisticsFragmentN) second, v);
                return;
            // The only branch whose first object is a switch widget rather than a dialog.
            case 3:
                LocalRemoteSet2Fragment.onSwitchToggled((MySwitch) first, (LocalRemoteSet2Fragment) second, v);
                return;
            case 4:
                CollectorListActivity.confirmDelete((AlertDialog) first, (CollectorListActivity) second, v);
                return;
            // Any selector outside 0 to 4 casts to AlertDialog and UserSettingsActivity.
            default:
                UserSettingsActivity.onConfirmClearCacheClick((AlertDialog) first, (UserSettingsActivity) second, v);
        }
    }
}
