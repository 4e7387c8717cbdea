/*
 * Feeds a Spinner with plant Rows, showing each row's plant name. The closed view uses the layout
 * passed to the constructor with black text. The drop-down list uses its own layout with the
 * spinner_item color.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.view.plant.Row;

import java.util.List;

public class PowerNameAdapter extends ArrayAdapter {

    public LayoutInflater inflater;

    public List<Row> rows;

    public int layoutRes;

    public Context context;

    /**
     * rows is the same list handed to ArrayAdapter; getCount and both views read it directly.
     */
    public PowerNameAdapter(@NonNull Context context, int resource, @NonNull List<Row> rows) {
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
        // Recycled drop-down items are rebound as they are; only a missing one is inflated,
        // without a parent.
        if (convertView == null) {
            convertView = inflater.inflate(com.calverex.R.layout.simple_spinner_dropdown, null);
        }
        TextView nameTextView = convertView.findViewById(android.R.id.text1);
        nameTextView.setText(rows.get(position).getPowerName());
        int color1 = context.getResources().getColor(com.calverex.R.color.spinner_item);
        nameTextView.setTextColor(color1);
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // The layout passed in must hold a TextView with android.R.id.text1, which is where the
        // name goes.
        if (convertView == null) {
            convertView =  inflater.inflate(layoutRes, null);
        }

        TextView nameTextView = convertView.findViewById(android.R.id.text1);

        nameTextView.setText(rows.get(position).getPowerName());

        int color = context.getResources().getColor(com.calverex.R.color.black);
        nameTextView.setTextColor(color);

        return convertView;
    }
}
