/*
 * Adapts a click to View.OnClickListener for LocalRemoteSet2Fragment: onClick passes the stored
 * fragment and the clicked view to one of two static handlers, chosen by the int fixed at
 * construction.
 */
package com.calverex.view.local.fragment;

import android.view.View;

public final class LocalRemoteSet2SecondClickListener implements View.OnClickListener {
    // selects which click handler of the fragment runs
    public final int switching_field;
    public final LocalRemoteSet2Fragment fragment;

    public LocalRemoteSet2SecondClickListener(LocalRemoteSet2Fragment localRemoteSet2Fragment, int i) {
        this.switching_field = i;
        this.fragment = localRemoteSet2Fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches onThirdClick; any other value, such as 1, goes to onFourthClick.
        switch (this.switching_field) {
            case 0:
                LocalRemoteSet2Fragment.onThirdClick(this.fragment, view);
                return;
            default:
                LocalRemoteSet2Fragment.onFourthClick(this.fragment, view);
                return;
        }
    }
}
