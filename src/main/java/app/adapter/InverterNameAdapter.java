/*
 * Feeds a Spinner with InverterBeanRow entries, showing each row's inverter name, or its collector
 * name when the inverter name is null. Both the closed view and the drop-down list color the name
 * by online status, and any non-null status other than "0" is drawn in warning red. The drop-down
 * uses its own layout and black for normal rows. The closed view uses the layout given to the
 * constructor and light black.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.view.root.fragment.bean.InverterBeanRow;

import java.util.List;

public class InverterNameAdapter extends ArrayAdapter {

    public LayoutInflater inflater;

    public List<InverterBeanRow> rows;

    public int layoutRes;

    public Context context;

    /**
     * rows is the same list handed to ArrayAdapter; getCount and both views read rows directly.
     */
    public InverterNameAdapter(@NonNull Context context, int resource, @NonNull List<InverterBeanRow> rows) {
        super(context, resource, rows);
        this.layoutRes = resource;
        this.rows = rows;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A recycled drop-down item is rebound as is; only a missing one is inflated, without a
        // parent.
        if (convertView == null) {
            convertView = inflater.inflate(com.calverex.R.layout.simple_spinner_dropdown, null);
        }

        TextView nameTextView = convertView.findViewById(android.R.id.text1);
        nameTextView.setTextSize(13);
        // Falls back to the collector name when the row has no inverter name.
        nameTextView.setText(rows.get(position).getInverterName() == null ? rows.get(position).getCollectorName() : rows.get(position).getInverterName());
        nameTextView.setLineSpacing(5, 5);

        // "0" is online, as in InverterAdapter: any other status shows the name in warning red,
        // while "0" and null use the normal color.
        if (rows.get(position).getOnlineStatus() != null && !"0".equals(rows.get(position).getOnlineStatus())) {
            int color = context.getResources().getColor(com.calverex.R.color.warn_item_red);
            nameTextView.setTextColor(color);
        } else {
            nameTextView.setTextColor(Color.BLACK);
        }

        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // The closed spinner uses the layout passed in, which must contain a TextView with
        // android.R.id.text1 to receive the name.
        if (convertView == null) {
            convertView =  inflater.inflate(layoutRes, null);
        }
        TextView nameTextView = convertView.findViewById(android.R.id.text1);
        nameTextView.setTextSize(13);
        nameTextView.setText(rows.get(position).getInverterName() == null ? rows.get(position).getCollectorName() : rows.get(position).getInverterName());

        if (rows.get(position).getOnlineStatus() != null && !"0".equals(rows.get(position).getOnlineStatus())) {
            int color0 = context.getResources().getColor(com.calverex.R.color.warn_item_red);
            nameTextView.setTextColor(color0);
        } else {
            // Normal rows use light black here, unlike the plain black of the drop-down list.
            int color1 = context.getResources().getColor(com.calverex.R.color.light_black);
            nameTextView.setTextColor(color1);
        }

        return convertView;
    }
}
