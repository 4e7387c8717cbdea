/*
 * Relays a click to one of two static POverviewFragment methods, passing the stored fragment and
 * the clicked view. The choice follows the index stored at construction.
 */
package com.calverex.view.plant.fragment;

import android.view.View;

public final class POverviewClickHandler2 implements View.OnClickListener {
    public final int caseIndex;
    public final POverviewFragment fragment;

    public POverviewClickHandler2(POverviewFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 runs the logout handler; any other index shows the popup.
        switch (caseIndex) {
            case 0:
                POverviewFragment.onLogoutClicked(fragment, view);
                break;
            default:
                POverviewFragment.onShowPopupClicked(fragment, view);
                break;
        }
    }
}
