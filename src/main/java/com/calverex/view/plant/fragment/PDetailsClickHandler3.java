/*
 * Relays a click to one of four static PDetailsFragment methods, passing the stored fragment and
 * the clicked view. The target is chosen by the index given at construction, so each button needs
 * its own instance.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class PDetailsClickHandler3 implements View.OnClickListener {
    public final int caseIndex;
    public final PDetailsFragment fragment;

    public PDetailsClickHandler3(PDetailsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 2 are matched; every other value reaches the default branch.
        switch (caseIndex) {
            case 0:
                PDetailsFragment.openAddCollector(fragment, view);
                break;
            case 1:
                PDetailsFragment.openAddStation(fragment, view);
                break;
            case 2:
                PDetailsFragment.refreshDeviceList(fragment, view);
                break;
            default:
                PDetailsFragment.openWifiSetOther(fragment, view);
                break;
        }
    }
}
