/*
 * Adapter for the dealer device list. Each Row fills one item layout with its id, inverter name,
 * storage time, entry status, outbound time and user name. The item's delete control reports the
 * row's position, with the action "delete", to the one static listener that all instances share.
 */
package com.calverex.view.dealer;

import com.calverex.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import util.ResourceHelper;

public class RowAdapter extends BaseAdapter {

    public interface OnRowClickListener {
        /** A row's control was clicked; action names what it asks for ("delete"). */
        void onItemClick(View view, int position, String action);
    }
    /**
     * Both fields are set only by the two-argument constructor, which getCount and getView rely
     * on.
     */
    public List<Row> rows;
    public LayoutInflater inflater;
    /**
     * This field is static, so every RowAdapter shares one listener and the last
     * setOnItemClickListener call wins.
     */
    public static OnRowClickListener itemClickListener = null;

    public void setOnItemClickListener(OnRowClickListener itemClickListener) {
        RowAdapter.itemClickListener = itemClickListener;
    }

    public RowAdapter() {
    }

    public RowAdapter(List<Row> rows, Context ctx) {
        this.rows = rows;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Final copy captured by the click listener below, so each item reports the position it
        // was built for.
        final int position = i;
        // A fresh view is inflated on each call instead of reusing the one passed in, so no state
        // from another row can carry over.
        view = inflater.inflate(R.layout.activity_device_list_item, null);

        final Row row = rows.get(i);
        TextView serialNumberStr = view.findViewById(R.id.plant_list_item_create_time);
        serialNumberStr.setText(row.getId());
        TextView deviceTypeStr = view.findViewById(R.id.plant_list_item_plantTitle);
        deviceTypeStr.setText(row.getInverterName());
        TextView receiveTime = view.findViewById(R.id.plant_list_item_energy_today);
        receiveTime.setText(row.getStorageTime());
        TextView entryStatus = view.findViewById(R.id.plant_list_item_energy_total);
        String entryStatusStr = "" ;
        // "0" and "1" map to localized no and yes labels, and any other status is shown as is; for
        // example, "2" displays "2".
        if (row.getEntryStatus().equals("0")) {
            entryStatusStr = ResourceHelper.getString(R.string.dealer_entry_status_no) ;
        }else if(row.getEntryStatus().equals("1")){
            entryStatusStr = ResourceHelper.getString(R.string.dealer_entry_status_yes) ;
        }else{
            entryStatusStr = row.getEntryStatus() ;
        }
        entryStatus.setText(entryStatusStr);
        TextView outTime = view.findViewById(R.id.plant_list_item_day_income);
        outTime.setText(row.getOutBoundTime());
        TextView owner = view.findViewById(R.id.plant_list_item_total_income);
        owner.setText(row.getUserName());

        TextView operation = view.findViewById(R.id.item_collector_delete);
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static listener is read at click time, so one set after the item was built
                // still gets the click; with none set, the tap does nothing.
                if(itemClickListener != null) {
                   itemClickListener.onItemClick(view, position,"delete");
                }
            }
        });
        return view;
    }
}
