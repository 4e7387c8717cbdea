/*
 * Forwards a compound button's checked-state change to one of eight static handlers, chosen by an
 * integer fixed at construction, and passes the stored target, the button and the new state. The
 * target is cast to the handler's class only when the event fires, so a selector paired with the
 * wrong object fails only when the button toggles.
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

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    /**
     * Cast per case inside onCheckedChanged; no type check happens when the router is built.
     */
    public final Object target;
    public final int selector;

    public CheckedChangeRouter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both checking and unchecking reach the handler, and isChecked is passed through
        // unchanged, so each handler has to filter on the state itself.
        switch (selector) {
            case 0:
                AddSationActivity.onCheckbox2Changed((AddSationActivity)target, button, isChecked);
                break;
            case 1:
                FullScreenChartActivity.onDayChecked((FullScreenChartActivity)target, button, isChecked);
                break;
            case 2:
                DDetailsFragment.yearToggleChecked((DDetailsFragment)target, button, isChecked);
                break;
            case 3:
                DDetailsFragmentCopy.onMonthToggleChanged((DDetailsFragmentCopy)target, button, isChecked);
                break;
            case 4:
                DStatisticsFragment.onDayEnergyChecked((DStatisticsFragment)target, button, isChecked);
                break;
            case 5:
                DStatisticsFragmentN.onMonthTypeChecked((DStatisticsFragmentN)target, button, isChecked);
                break;
            case 6:
                POverviewFragment.onMonthEnergyChecked((POverviewFragment)target, button, isChecked);
                break;
            // Any selector other than 0 to 6 ends up here, with the target treated as an
            // OverviewFragment.
            default:
                OverviewFragment.selectTotalEnergyType((OverviewFragment)target, button, isChecked);
                break;
        }
    }
}
