/*
 * Dispatches a click to one of seven static RemoteSetFragment handlers according to the action
 * code set in the constructor, with the stored fragment and the clicked view as arguments.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class RemoteSetExtraClickListener implements View.OnClickListener {

    /**
     * Final, so a given listener instance always runs the same branch on each click.
     */
    public final int action;
    public final RemoteSetFragment fragment;

    public RemoteSetExtraClickListener(RemoteSetFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 through 5 are matched explicitly; every other value, for example 6 or 10, runs
        // requireOnlineCheckE.
        switch (action) {
            case 0:
                RemoteSetFragment.validateS4Input(fragment, view);
                break;
            case 1:
                RemoteSetFragment.requireOnlineCheckG(fragment, view);
                break;
            case 2:
                RemoteSetFragment.requireOnlineCheckC(fragment, view);
                break;
            case 3:
                RemoteSetFragment.refreshInverterView(fragment, view);
                break;
            case 4:
                RemoteSetFragment.openMoreSettingsPage(fragment, view);
                break;
            case 5:
                RemoteSetFragment.validateS6Input(fragment, view);
                break;
            default:
                RemoteSetFragment.requireOnlineCheckE(fragment, view);
                break;
        }
    }
}
