/*
 * Adapts the CompoundButton checked-change callback to a static handler on one of several chart
 * screens, so one listener class serves them all. The int given at construction picks the handler.
 * The stored owner is cast to that handler's class and passed on with the button and its new
 * checked state. Selectors 0 to 5 each name one class and any other value goes to
 * OverviewFragment, so the owner must match the selector's class or the cast throws
 * ClassCastException on the first toggle.
 */
package com.calverex.view.device;

import android.widget.CompoundButton;

import com.calverex.view.device.fragment.DDetailsFragment;
import com.calverex.view.device.fragment.DDetailsFragmentCopy;
import com.calverex.view.device.fragment.DStatisticsFragment;
import com.calverex.view.device.fragment.details.DStatisticsFragmentN;
import com.calverex.view.plant.fragment.POverviewFragment;
import com.calverex.view.root.fragment.OverviewFragment;

/**
 * Routes checked changes to the owner's handler chosen by the selector.
 */

public final class ChartCheckedRouter implements CompoundButton.OnCheckedChangeListener {
    public final int selector;

    /**
     * Typed as Object so one class can carry owners of different types; each case casts it back,
     * and no check is made at construction.
     */
    public final Object target;

    public ChartCheckedRouter(final Object owner, final int id) {
        selector = id;
        target = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (selector) {
            case 0: {
                FullScreenChartActivity.onMonthChecked((FullScreenChartActivity) this.target, buttonView, isChecked);
                break;
            }
            case 1: {
                DDetailsFragment.totalToggleChecked((DDetailsFragment) this.target, buttonView, isChecked);
                break;
            }
            case 2: {
                DDetailsFragmentCopy.onYearToggleChanged((DDetailsFragmentCopy) this.target, buttonView, isChecked);
                break;
            }
            case 3: {
                DStatisticsFragment.onMonthEnergyChecked((DStatisticsFragment) this.target, buttonView, isChecked);
                break;
            }
            case 4: {
                DStatisticsFragmentN.onYearTypeChecked((DStatisticsFragmentN) this.target, buttonView, isChecked);
                break;
            }
            case 5: {
                POverviewFragment.onDayEnergyChecked((POverviewFragment) this.target, buttonView, isChecked);
                break;
            }
            default:
                // Every selector outside 0 to 5, including negatives, lands here.
                OverviewFragment.selectDayEnergyType((OverviewFragment) this.target, buttonView, isChecked);
        }
    }
}
