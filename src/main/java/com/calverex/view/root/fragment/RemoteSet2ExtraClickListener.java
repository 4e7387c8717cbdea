/*
 * Routes a click to one of seven static RemoteSet2Fragment handlers according to the action code
 * set in the constructor, handing each the stored fragment and the clicked view.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class RemoteSet2ExtraClickListener implements View.OnClickListener {

    /**
     * Fixed once per instance, so one listener always triggers the same branch.
     */
    public final int action;
    public final RemoteSet2Fragment fragment;

    public RemoteSet2ExtraClickListener(RemoteSet2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 through 5 are handled explicitly; anything else, such as 6 or -1, runs
        // openChargingPage.
        switch (action) {
            case 0:
                RemoteSet2Fragment.onS4Clicked(fragment, view);
                break;
            case 1:
                RemoteSet2Fragment.onSetWorkClicked(fragment, view);
                break;
            case 2:
                RemoteSet2Fragment.onSetModeClicked(fragment, view);
                break;
            case 3:
                RemoteSet2Fragment.onRefreshClicked(fragment, view);
                break;
            case 4:
                RemoteSet2Fragment.openMoreSettings(fragment, view);
                break;
            case 5:
                RemoteSet2Fragment.onS8Clicked(fragment, view);
                break;
            default:
                RemoteSet2Fragment.openChargingPage(fragment, view);
                break;
        }
    }
}
