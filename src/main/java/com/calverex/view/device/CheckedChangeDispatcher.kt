/*
 * Adapts one CompoundButton.OnCheckedChangeListener to eight static handlers on different screens.
 * It picks the handler by kind and casts target to the type that handler takes. The caller decides
 * which target goes with which kind, so a mismatched pair compiles but throws ClassCastException
 * on the first toggle. Any kind outside 0 to 6 falls to the OverviewFragment handler.
 */
package com.calverex.view.device

import android.widget.CompoundButton
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.device.fragment.DDetailsFragmentCopy
import com.calverex.view.device.fragment.DStatisticsFragment
import com.calverex.view.device.fragment.details.DStatisticsFragmentN
import com.calverex.view.login.RegisterActivity
import com.calverex.view.plant.fragment.POverviewFragment
import com.calverex.view.root.fragment.OverviewFragment
import kotlin.jvm.internal.Ref

// Routes a checked-state change to the handler selected by kind
class CheckedChangeDispatcher(val target: Any, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, flag: Boolean) {
        when (kind) {
            0 -> FullScreenChartActivity.onYearChecked(target as FullScreenChartActivity, view, flag)
            1 -> DDetailsFragment.dayToggleChecked(target as DDetailsFragment, view, flag)
            2 -> DDetailsFragmentCopy.onTotalToggleChanged(target as DDetailsFragmentCopy, view, flag)
            3 -> DStatisticsFragment.onYearEnergyChecked(target as DStatisticsFragment, view, flag)
            4 -> DStatisticsFragmentN.onTotalTypeChecked(target as DStatisticsFragmentN, view, flag)
            // Here target is not a screen but a Ref.BooleanRef, the box Kotlin uses for a captured
            // mutable Boolean variable.
            5 -> RegisterActivity.onReadPrivacyChanged(target as Ref.BooleanRef, view, flag)
            6 -> POverviewFragment.onTotalEnergyChecked(target as POverviewFragment, view, flag)
            else -> OverviewFragment.selectMonthEnergyType(target as OverviewFragment, view, flag)
        }
    }
}
