/*
 * Relays a click to one of two static POverviewFragment methods, passing the stored fragment and
 * the clicked view. The index set at construction picks the method.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class POverviewClickHandler3 implements View.OnClickListener {
    public final int caseIndex;
    public final POverviewFragment fragment;

    public POverviewClickHandler3(POverviewFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 adds a station; any other index steps to the next time.
        switch (caseIndex) {
            case 0:
                POverviewFragment.onAddStationClicked(fragment, view);
                return;
            default:
                POverviewFragment.onNextTimeClicked(fragment, view);
                return;
        }
    }
}
