/*
 * Adapts a click to View.OnClickListener for LocalRemoteSet2Fragment: onClick passes the stored
 * fragment and the clicked view to one of two static handlers, chosen by the int fixed at
 * construction.
 */
package com.calverex.view.local.fragment;

import android.view.View;

public final class LocalRemoteSet2FirstClickListener implements View.OnClickListener {
    // selects which click handler of the fragment runs
    public final int switching_field;
    public final LocalRemoteSet2Fragment fragment;

    public LocalRemoteSet2FirstClickListener(LocalRemoteSet2Fragment localRemoteSet2Fragment, int i) {
        this.switching_field = i;
        this.fragment = localRemoteSet2Fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches onFirstClick; any other value, such as 1, goes to onSecondClick.
        switch (this.switching_field) {
            case 0:
                LocalRemoteSet2Fragment.onFirstClick(this.fragment, view);
                return;
            default:
                LocalRemoteSet2Fragment.onSecondClick(this.fragment, view);
                return;
        }
    }
}
