/*
 * Dispatches a click to one of six static RemoteSet2Fragment handlers chosen by the final action
 * code, passing the stored fragment and the clicked view.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class RemoteSet2OtherClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never changed, so the branch taken is the same on every
     * click.
     */
    public final int action;
    public final RemoteSet2Fragment fragment;

    public RemoteSet2OtherClickListener(RemoteSet2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 4 each name a branch; every other value, for example 5, falls to
        // onLinkSetupClicked.
        switch (action) {
            case 0:
                RemoteSet2Fragment.onDeviceOnlineClicked(fragment, view);
                break;
            case 1:
                RemoteSet2Fragment.onSetRestartClicked(fragment, view);
                break;
            case 2:
                RemoteSet2Fragment.onLogoutClicked(fragment, view);
                break;
            case 3:
                RemoteSet2Fragment.onOpenWifiSetClicked(fragment, view);
                break;
            case 4:
                RemoteSet2Fragment.onS9Clicked(fragment, view);
                break;
            default:
                RemoteSet2Fragment.onLinkSetupClicked(fragment, view);
                break;
        }
    }
}
