/*
 * Dispatches a click to one of five static RemoteSet2Fragment handlers selected by the final
 * action code, with the stored fragment and the clicked view as arguments.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class RemoteSet2ClickListener implements View.OnClickListener {

    public final int action;
    public final RemoteSet2Fragment fragment;

    public RemoteSet2ClickListener(RemoteSet2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each of codes 0 to 3 has its own branch; every other value, for example 4, reaches
        // onSetOnlineClicked.
        switch (action) {
            case 0:
                RemoteSet2Fragment.openTripleCameraSetUp(fragment, view);
                break;
            case 1:
                RemoteSet2Fragment.onShowSetPassClicked(fragment, view);
                break;
            case 2:
                RemoteSet2Fragment.onSetSecondaryClicked(fragment, view);
                break;
            case 3:
                RemoteSet2Fragment.onS6Clicked(fragment, view);
                break;
            default:
                RemoteSet2Fragment.onSetOnlineClicked(fragment, view);
                break;
        }
    }
}
