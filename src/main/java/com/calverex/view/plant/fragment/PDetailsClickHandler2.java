/*
 * Relays a click to one of four static PDetailsFragment methods, passing the stored fragment and
 * the clicked view. The constructor index chooses the target, and one class serves several buttons
 * that way.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class PDetailsClickHandler2 implements View.OnClickListener {
    public final int caseIndex;
    public final PDetailsFragment fragment;

    public PDetailsClickHandler2(PDetailsFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 0 to 2 are matched directly; 3 or any other value opens the collector list.
        switch (caseIndex) {
            case 0:
                PDetailsFragment.openPlantList(fragment, v);
                break;
            case 1:
                PDetailsFragment.togglePopupWindow(fragment, v);
                break;
            case 2:
                PDetailsFragment.openWifiSetNew(fragment, v);
                break;
            default:
                PDetailsFragment.openCollectorList(fragment, v);
                break;
        }
    }
}
