/*
 * Reacts to a choice in the inverter spinner by copying the chosen InverterBean row into the
 * OverviewFragment: its id, its online status into the shared static field, and its equipment
 * type. It then swaps the electric-type controls, rebuilds their options through setElectricType
 * and requests that inverter's details.
 */
package com.calverex.view.root.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.calverex.R
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.bean.InverterBean

class InverterSpinnerListener(
    private val fragment: OverviewFragment,
    private val bean: InverterBean
) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (fragment.isVisible) {
            (fragment.activity as RootActivity).setSpinnerItemPosition(position)
        }
        fragment.inverterId = bean.rows[position].inverterId.toString()
        OverviewFragment.onlineStatus = bean.rows[position].onlineStatus.toString()
        fragment.inverterPosition =
            bean.rows[position].equipmentType.toInt()

        // Equipment type 2 hides the electric-type spinner and shows the fixed text view instead;
        // every other type shows the spinner.
        if (fragment.inverterPosition == 2) {
            fragment.view!!.findViewById<Spinner>(R.id.electricType).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.electricType_weini).visibility =
                View.VISIBLE
        } else {
            fragment.view!!.findViewById<Spinner>(R.id.electricType).visibility = View.VISIBLE
            fragment.view!!.findViewById<TextView>(R.id.electricType_weini).visibility = View.GONE
        }
        fragment.setElectricType()
        fragment.getInverterDetail(bean.rows[position].inverterId.toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
