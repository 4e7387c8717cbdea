/*
 * List adapter that shows one text line per Row, choosing the Chinese or English device-type label
 * according to a language string resource.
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
import java.util.Objects;

public class DeviceTypeAdapter extends BaseAdapter {

    public interface OnTypeClickListener {

    }
    /**
     * Set only by the two-argument constructor; getCount and getView read it directly, so the
     * no-argument constructor leaves an adapter that cannot be displayed.
     */
    public List<Row> rows;
    public Context context;
    public LayoutInflater inflater;

    public void setOnItemClickListener(OnTypeClickListener itemClickListener) {
    }

    public DeviceTypeAdapter() {
    }

    public DeviceTypeAdapter(List<Row> rows, Context ctx) {
        this.rows = rows;
        this.context = ctx;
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
        // The position doubles as the id, so ids change when rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.activity_device_type_list_item, null);
        final Row row = rows.get(i);

        TextView deviceTypeStr = view.findViewById(R.id.plant_list_item_plantTitle);

        String language = context.getString(R.string.dealer_language);
        String langStr = "";
        // Only the exact text "Chinese" selects getDeviceTypeStr; any other value, including
        // "chinese", selects getDeviceTypeEnglish.
        if (Objects.equals(language, "Chinese")){
            langStr = row.getDeviceTypeStr() ;
        }else{
            langStr = row.getDeviceTypeEnglish() ;
        }
        deviceTypeStr.setText(langStr);
        return view;
    }
}
