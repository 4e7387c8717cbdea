/*
 * Shows at most maxCount InverterBeanRow entries as inverter_item rows: name, input power, daily
 * generation, collector name, a status badge and a device icon. getCount applies the cap, while
 * getItem and getView index rows directly; a list view only asks for positions below getCount, so
 * capped entries are never drawn. setOnItemClickListener keeps nothing, and OnItemClickListener
 * declares no methods.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calverex.R;
import com.calverex.view.root.fragment.bean.InverterBeanRow;

import java.util.List;

public class InverterAdapter extends BaseAdapter {

    public List<InverterBeanRow> rows;

    public Context context;

    /**
     * Upper bound on rows shown. With 5 rows and the default 2, only positions 0 and 1 are
     * displayed.
     */
    public int maxCount = 2;

    public LayoutInflater inflater;

    public InverterAdapter() {
    }

    public InverterAdapter(List<InverterBeanRow> rows, Context context) {
        this.rows = rows;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(InverterAdapter.OnItemClickListener listener) {

    }

    public interface OnItemClickListener {
    }

    @Override
    public int getCount() {
        // The smaller of list size and cap: 1 row gives 1, and 7 rows give 2. rows must be
        // non-null, which only the two-argument constructor ensures.
        return Math.min(rows.size(), maxCount);
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"ViewHolder", "ResourceAsColor"})
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View v = inflater.inflate(R.layout.inverter_item, null);

        InverterBeanRow mRow = rows.get(i);
        TextView station_name = v.findViewById(R.id.equipment_name);
        station_name.setText(mRow.getInverterName());

        TextView statusTxt1 = v.findViewById(R.id.statusTxt1);
        // The branch tests whether online status is null, not its value. A null status shows "0
        // W"; otherwise the power value is followed by " W".
        statusTxt1.setText(mRow.getOnlineStatus() != null ? mRow.getInPower() + " W" : "0 W");
        TextView closeTime = v.findViewById(R.id.closeTime);
        // Concatenating with "" turns a null value into the text "null", which the next line
        // checks to show "0 kWh" instead. Any other value is shown followed by " kWh".
        String powerGenerationOfTheDay = mRow.getPowerGenerationOfTheDay() + "";
        closeTime.setText(powerGenerationOfTheDay.equals("null") ? "0 kWh" : powerGenerationOfTheDay + " kWh");

        TextView address = v.findViewById(R.id.tv_wifi_name);
        // The same concatenation means a null collector name appears as the text "null".
        address.setText("" + mRow.getCollectorName());

        TextView inverterStatusTxt = v.findViewById(R.id.inverterStatusTxt);
        // Network status 0 outranks online status: the row shows the wlst string on a giveColor
        // background. Only otherwise does online status "0" give the online badge, and null or any
        // other value gives the offline badge.
        if (mRow.getNetworkStatus() == 0) {
            inverterStatusTxt.setText(context.getString(R.string.wlst));
            inverterStatusTxt.setBackgroundColor(context.getResources().getColor(R.color.giveColor));
        } else if (mRow.getOnlineStatus() != null && mRow.getOnlineStatus().equals("0")) {
            inverterStatusTxt.setBackgroundResource(R.drawable.show_button_online);
            inverterStatusTxt.setText(context.getString(R.string.on_line));
        } else {
            inverterStatusTxt.setBackgroundResource(R.drawable.show_button_offline);
            inverterStatusTxt.setText(context.getString(R.string.off_line));
        }

        ImageView iconImg = v.findViewById(R.id.inverter_icon);
        // Types "1", "2" and "4" map as in the collector list. Types "0" and "3" show the box
        // picture only for model codes "0006" or "0007", and any other type, including null, gets
        // the hv station icon.
        if ("1".equals(mRow.getEquipmentType())) {
            iconImg.setImageResource(R.drawable.pic_01_gateway);
        } else if ("2".equals(mRow.getEquipmentType())) {
            iconImg.setImageResource(R.drawable.pic_icon_wifi);
        } else if ("4".equals(mRow.getEquipmentType())) {
            iconImg.setImageResource(R.drawable.pic_icon_weilink);
        } else if ("0".equals(mRow.getEquipmentType()) || "3".equals(mRow.getEquipmentType())) {
            if ("0006".equals(mRow.getModelReplace()) || "0007".equals(mRow.getModelReplace())) {
                iconImg.setImageResource(R.drawable.pic_conet_box);
            } else {
                iconImg.setImageResource(R.drawable.station_icon1_2_copy);
            }
        } else {
            iconImg.setImageResource(R.drawable.station_icon1_hv);
        }
        return v;
    }
}
