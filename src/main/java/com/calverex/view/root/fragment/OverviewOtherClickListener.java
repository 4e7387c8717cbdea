/*
 * Sends a click to one of two static OverviewFragment handlers chosen by the final action code,
 * handing on the stored fragment and the clicked view.
 */
package com.calverex.view.root.fragment;

import android.view.View;

public final class OverviewOtherClickListener implements View.OnClickListener {

    public final int action;
    public final OverviewFragment fragment;

    public OverviewOtherClickListener(OverviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Code 0 runs openPlantTab; all other codes, for example 1, run showDeviceMode.
        switch (action) {
            case 0:
                OverviewFragment.openPlantTab(fragment, view);
                break;
            default:
                OverviewFragment.showDeviceMode(fragment, view);
                break;
        }
    }
}
