/*
 * Routes a click to one of five static RemoteSet2Fragment handlers by the action code fixed at
 * construction, passing the stored fragment and the clicked view unchanged.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class RemoteSet2AltClickListener implements View.OnClickListener {

    public final int action;
    public final RemoteSet2Fragment fragment;

    public RemoteSet2AltClickListener(RemoteSet2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 3 are matched one by one; any other value, including 4 or a negative code,
        // runs onSetStateClicked.
        switch (action) {
            case 0:
                RemoteSet2Fragment.onCheckOnlineClicked(fragment, view);
                break;
            case 1:
                RemoteSet2Fragment.onS5Clicked(fragment, view);
                break;
            case 2:
                RemoteSet2Fragment.finishFromFragment(fragment, view);
                break;
            case 3:
                RemoteSet2Fragment.onS7Clicked(fragment, view);
                break;
            default:
                RemoteSet2Fragment.onSetStateClicked(fragment, view);
                break;
        }
    }
}
