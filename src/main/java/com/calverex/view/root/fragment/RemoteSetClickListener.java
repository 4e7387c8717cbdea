/*
 * Routes a click to one of five static RemoteSetFragment handlers by the final action code,
 * passing along the stored fragment and the clicked view.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class RemoteSetClickListener implements View.OnClickListener {

    public final int action;
    public final RemoteSetFragment fragment;

    public RemoteSetClickListener(RemoteSetFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 3 have their own branches; every other value, such as 4, runs
        // openChargingPage.
        switch (action) {
            case 0:
                RemoteSetFragment.openTripleCameraPage(fragment, view);
                break;
            case 1:
                RemoteSetFragment.showSetPassDialog(fragment, view);
                break;
            case 2:
                RemoteSetFragment.requireOnlineCheckB(fragment, view);
                break;
            case 3:
                RemoteSetFragment.validateS8Input(fragment, view);
                break;
            default:
                RemoteSetFragment.openChargingPage(fragment, view);
                break;
        }
    }
}
