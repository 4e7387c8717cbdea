/*
 * Routes a click to one of six static RemoteSetFragment handlers selected by the final action
 * code, passing the stored fragment and the clicked view.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class RemoteSetOtherClickListener implements View.OnClickListener {

    /**
     * Read on every click; being final, it fixes the branch for the life of the listener.
     */
    public final int action;
    public final RemoteSetFragment fragment;

    public RemoteSetOtherClickListener(RemoteSetFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 4 each have a branch; any other value, such as 5 or -1, goes to
        // openApLinkPage.
        switch (action) {
            case 0:
                RemoteSetFragment.requireOnlineCheckA(fragment, view);
                break;
            case 1:
                RemoteSetFragment.validateS5Input(fragment, view);
                break;
            case 2:
                RemoteSetFragment.finishActivityClick(fragment, view);
                break;
            case 3:
                RemoteSetFragment.runGuideControllerAction(fragment, view);
                break;
            case 4:
                RemoteSetFragment.validateS9Input(fragment, view);
                break;
            default:
                RemoteSetFragment.openApLinkPage(fragment, view);
                break;
        }
    }
}
