/*
 * Dispatches a checked-state change to one of eight static handlers picked by a constructor-time
 * integer. It covers the same eight screen classes under the same selector values as
 * CheckedChangeRouter but calls a different handler on each, so one selector value names the same
 * screen class in both routers. The target is cast when the event fires, so a mismatched selector
 * throws ClassCastException only then.
 */
package ui.listeners;

import android.widget.CompoundButton;

import com.calverex.add.AddSationActivity;
import com.calverex.view.device.FullScreenChartActivity;
import com.calverex.view.device.fragment.DDetailsFragment;
import com.calverex.view.device.fragment.DDetailsFragmentCopy;
import com.calverex.view.device.fragment.DStatisticsFragment;
import com.calverex.view.device.fragment.details.DStatisticsFragmentN;
import com.calverex.view.plant.fragment.POverviewFragment;
import com.calverex.view.root.fragment.OverviewFragment;

public final class CheckedChangeRouterAlt implements CompoundButton.OnCheckedChangeListener {
    /**
     * Untyped so one class covers all eight screens; the case chosen by the selector decides the
     * cast.
     */
    public final Object target;
    public final int selector;

    public CheckedChangeRouterAlt(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The new state goes to the handler whether it is true or false, so each handler must
        // decide what an uncheck means.
        switch (selector) {
            case 0:
                AddSationActivity.onCheckbox1Changed((AddSationActivity)target, button, isChecked);
                break;
            case 1:
                FullScreenChartActivity.onHourChecked((FullScreenChartActivity)target, button, isChecked);
                break;
            case 2:
                DDetailsFragment.monthToggleChecked((DDetailsFragment)target, button, isChecked);
                break;
            case 3:
                DDetailsFragmentCopy.onDayToggleChanged((DDetailsFragmentCopy)target, button, isChecked);
                break;
            case 4:
                DStatisticsFragment.onTotalEnergyChecked((DStatisticsFragment)target, button, isChecked);
                break;
            case 5:
                DStatisticsFragmentN.onDayTypeChecked((DStatisticsFragmentN)target, button, isChecked);
                break;
            case 6:
                POverviewFragment.onYearEnergyChecked((POverviewFragment)target, button, isChecked);
                break;
            // Selectors outside 0 to 6, including negative ones, fall through to the
            // OverviewFragment handler.
            default:
                OverviewFragment.selectYearEnergyType((OverviewFragment)target, button, isChecked);
                break;
        }
    }
}
