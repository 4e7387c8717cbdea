/*
 * Holds eleven shared click listeners, one per selector 0 to 10, that pass the clicked view to a
 * static handler on one of several screens. They hold no owner, so one instance can serve many
 * views, and each handler gets only the view. Selectors 0 to 9 have case labels, and every other
 * value opens ChargingActivity's run record. Two selectors reach handlers named for the charge
 * record on different classes, DDetailsFragment for 0 and DRunFragment for 1.
 */
package com.calverex.view.device.fragment;

import android.view.View;

import com.calverex.view.device.fragment.details.DRunFragment;
import com.calverex.view.login.LoginActivity;
import com.calverex.view.plant.UserSettingsActivity;
import com.calverex.view.plant.fragment.PMineFragment;
import com.calverex.view.root.UserDataActivity;
import com.calverex.view.root.fragment.OverviewFragment;
import com.calverex.view.root.fragment.RemoteSet2Fragment;
import com.calverex.view.root.fragment.RemoteSetFragment;
import com.calverex.view.setting.ChargingActivity;

/**
 * Shared click listeners whose selector picks the static handler to call.
 */
public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Each instance's selector equals its position in this list, so a new handler needs both a
     * field and a case with matching numbers.
     */
    public static final ViewClickRouter detailsClick = new ViewClickRouter(0);
    public static final ViewClickRouter runClick = new ViewClickRouter(1);
    public static final ViewClickRouter loginClick = new ViewClickRouter(2);
    public static final ViewClickRouter userSettingsClick = new ViewClickRouter(3);
    public static final ViewClickRouter mineClick = new ViewClickRouter(4);
    public static final ViewClickRouter userDataClick = new ViewClickRouter(5);
    public static final ViewClickRouter userDataSaveClick = new ViewClickRouter(6);
    public static final ViewClickRouter overviewClick = new ViewClickRouter(7);
    public static final ViewClickRouter remoteSet2Click = new ViewClickRouter(8);
    public static final ViewClickRouter remoteSetClick = new ViewClickRouter(9);
    /**
     * Selector 10 has no case label; it reaches the default branch, as does any value outside 0 to
     * 9.
     */
    public static final ViewClickRouter chargingClick = new ViewClickRouter(10);
    public final int selector;
    /**
     * Public, so unlisted selectors can be made, and each of them behaves like chargingClick.
     */
    public ViewClickRouter(final int v) {
        selector = v;
    }

    @Override
    public final void onClick(final View v) {
        switch (selector) {
            case 0:
                DDetailsFragment.openChargeRecord(v);
                return;
            case 1:
                DRunFragment.openChargeRecord(v);
                return;
            case 2:
                LoginActivity.onResetPasswordClick(v);
                return;
            case 3:
                UserSettingsActivity.onUserDataClick(v);
                return;
            case 4:
                PMineFragment.onAboutUsClick(v);
                return;
            case 5:
                UserDataActivity.noOpClickSecond(v);
                return;
            case 6:
                UserDataActivity.openChangePassword(v);
                return;
            case 7:
                OverviewFragment.noOpClick(v);
                return;
            case 8:
                RemoteSet2Fragment.openUserSettings(v);
                return;
            case 9:
                RemoteSetFragment.openPridaLixPage(v);
                return;
            // Every selector outside 0 to 9 lands here, including negatives.
            default:
                ChargingActivity.openRunRecord(v);
        }
    }
}
