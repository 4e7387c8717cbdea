/*
 * Forwards a click to one of six static RemoteSetFragment handlers selected by the action code
 * fixed at construction, with the stored fragment and the clicked view.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class RemoteSetAltClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Not checked for null here; it is handed to the chosen handler as stored.
     */
    public final RemoteSetFragment fragment;

    public RemoteSetAltClickListener(RemoteSetFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 4 are matched explicitly; any other value, including 5 or a negative code,
        // goes to requireOnlineCheckD.
        switch (action) {
            case 0:
                RemoteSetFragment.requireOnlineCheckF(fragment, view);
                break;
            case 1:
                RemoteSetFragment.requireOnlineCheckH(fragment, view);
                break;
            case 2:
                RemoteSetFragment.showLogoutDialogClick(fragment, view);
                break;
            case 3:
                RemoteSetFragment.openWifiSetNewPage(fragment, view);
                break;
            case 4:
                RemoteSetFragment.validateS7Input(fragment, view);
                break;
            default:
                RemoteSetFragment.requireOnlineCheckD(fragment, view);
                break;
        }
    }
}
