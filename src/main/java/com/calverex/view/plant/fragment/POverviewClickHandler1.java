/*
 * Relays a click to one of two static POverviewFragment methods, passing the stored fragment and
 * the clicked view. The index fixed at construction decides which one runs.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class POverviewClickHandler1 implements View.OnClickListener {
    public final int caseIndex;
    public final POverviewFragment fragment;

    public POverviewClickHandler1(POverviewFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 opens the plant list; any other index steps to the previous time.
        switch (caseIndex) {
            case 0:
                POverviewFragment.openPlantList(fragment, view);
                break;
            default:
                POverviewFragment.onPreviousTimeClicked(fragment, view);
                break;
        }
    }
}
