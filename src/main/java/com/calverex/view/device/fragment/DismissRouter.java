/*
 * Holds three shared PopupWindow dismiss listeners, each with a fixed selector, that forward a
 * dismiss to an argument-free static handler. Selectors 0 and 1 each pick their own class, and
 * every other value calls PDetailsFragment.
 */
package com.calverex.view.device.fragment;

import android.widget.PopupWindow;

import com.calverex.view.device.fragment.details.DRootFragment;
import com.calverex.view.plant.fragment.PDetailsFragment;

/**
 * Shared PopupWindow dismiss listeners whose selector picks the static handler to call.
 */
public final class DismissRouter implements PopupWindow.OnDismissListener {
    public static final DismissRouter detailsDismiss = new DismissRouter(0);
    public static final DismissRouter rootDismiss = new DismissRouter(1);
    /**
     * Selector 2 has no case label, so this instance takes the default branch and reaches
     * PDetailsFragment.
     */
    public static final DismissRouter statisticsDismiss = new DismissRouter(2);
    public final int selector;
    /**
     * Public, so more instances can be built; any value other than 0 or 1 acts like 2.
     */
    public DismissRouter(final int v) {
        selector = v;
    }

    @Override
    public final void onDismiss() {
        switch (selector) {
            case 0:
                DDetailsFragment.noOp();
                return;
            case 1:
                DRootFragment.doNothing();
                return;
            default:
                PDetailsFragment.onEmptyAction2();
        }
    }
}
