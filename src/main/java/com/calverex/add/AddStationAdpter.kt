/*
 * Fills a list view with AddStationBean rows: it inflates activity_addplant_list_item only for new
 * rows and reuses recycled rows through a ViewHolder kept in the view tag. Each row shows a fixed
 * plant icon, the station's powerName and its continent.
 */
package com.calverex.add

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.calverex.R

class AddStationAdpter(activity: Activity, resourceId: Int, data: List<AddStationBean>) :
    ArrayAdapter<AddStationBean>(activity, resourceId, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        // Only a new row pays for inflation and the three findViewById lookups; the holder is
        // cached on the tag for later reuse.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_addplant_list_item, parent, false)
            viewHolder = ViewHolder(
                view.findViewById(R.id.plantImage),
                view.findViewById(R.id.plantName),
                view.findViewById(R.id.plantinfo)
            )


            view.tag = viewHolder
        } else {
            view = convertView
            // This cast needs every recycled row to come from this method, so that its tag is a
            // ViewHolder.
            viewHolder = view.tag as ViewHolder
        }

        val plantBean = getItem(position)
        // A null entry leaves a recycled row showing the previous station's texts.
        if (plantBean != null) {

            viewHolder.plantImage.setImageResource(R.drawable.icon_plant)

            viewHolder.plantName.text = plantBean.powerName


            viewHolder.plantinfo.text =plantBean.continent
        }

        return view
    }

    inner class ViewHolder(
        val plantImage: ImageView,
        val plantName: TextView,

        val plantinfo: TextView
    )
}
