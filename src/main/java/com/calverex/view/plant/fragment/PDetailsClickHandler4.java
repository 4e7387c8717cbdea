/*
 * Relays a click to one of four static PDetailsFragment methods, passing the stored fragment and
 * the clicked view. Which method runs is fixed by the index given at construction.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class PDetailsClickHandler4 implements View.OnClickListener {
    public final int caseIndex;
    public final PDetailsFragment fragment;

    public PDetailsClickHandler4(PDetailsFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0, 1 and 2 are explicit; 3 or any other value toggles the other popup window.
        switch (caseIndex) {
            case 0:
                PDetailsFragment.openApMain(fragment, view);
                break;
            case 1:
                PDetailsFragment.refreshDevices(fragment, view);
                break;
            case 2:
                PDetailsFragment.openWifiSetNewFromSheet(fragment, view);
                break;
            default:
                PDetailsFragment.toggleOtherPopupWindow(fragment, view);
                break;
        }
    }
}
