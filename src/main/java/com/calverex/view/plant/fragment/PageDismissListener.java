/*
 * Popup dismissal listener that calls one of two static fragment methods, chosen by an index. It
 * holds no fragment or popup, so the two shared instances can serve any number of popups.
 */
package com.calverex.view.plant.fragment;

import android.widget.PopupWindow;

public final class PageDismissListener implements PopupWindow.OnDismissListener {

    /**
     * Index 0 routes to PDetailsFragment and index 1 to POverviewFragment.
     */
    public static final PageDismissListener detailsInstance = new PageDismissListener(0);
    public static final PageDismissListener overviewInstance = new PageDismissListener(1);

    public final int caseIndex;

    public PageDismissListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onDismiss() {
        // Index 0 is matched; 1 and any other value go to the POverviewFragment branch.
        switch (this.caseIndex) {
            case 0:
                PDetailsFragment.onEmptyAction();
                break;
            default:
                POverviewFragment.doNothing();
                break;
        }
    }
}
