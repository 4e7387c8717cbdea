/*
 * Binds a list of CollectorRow entries to list rows, inflating one collector_item view per
 * position. Each row gets its text fields from the entry and status and device-type images chosen
 * from its string codes. getCount, getItem and getView all read the cdrs list, so the two-argument
 * constructor must be used before the adapter is attached; the no-argument one leaves cdrs,
 * context and inflater null. Taps on the delete text go to the listener set through
 * setOnItemClickListener, with the row position and the action "delete".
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

import com.bumptech.glide.Glide;
import com.calverex.R;
import com.calverex.view.plant.bean.CollectorRow;

import java.util.List;

public class CollectorAdapter extends BaseAdapter {

    public List<CollectorRow> cdrs;

    public Context context;

    public LayoutInflater inflater;


    public CollectorAdapter() {
    }

    public CollectorAdapter(List<CollectorRow> cdrs, Context context) {
        this.cdrs = cdrs;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return cdrs.size();
    }

    @Override
    public Object getItem(int position) {
        return cdrs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is never reused, so each scroll
        // step builds fresh views. The row is inflated without a parent.
        View view = inflater.inflate(R.layout.collector_item,
                null);
        CollectorRow collectorRow = cdrs.get(position);
        TextView wifiname = (TextView) view.findViewById(R.id.wifiname);
        wifiname.setText(collectorRow.getInverterName());
        TextView wifiTime = (TextView) view.findViewById(R.id.wifiTime);
        wifiTime.setText(collectorRow.getInverterIonTime());

        TextView wifiState = (TextView) view.findViewById(R.id.wifiState);
        wifiState.setText(collectorRow.getCollectorName());
        TextView wifiState_time = (TextView) view.findViewById(R.id.wifiState_time);
        wifiState_time.setText(collectorRow.getExhibitionTime());

        TextView deleteWifi = (TextView) view.findViewById(R.id.deleteWifi);

        deleteWifi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // position is the getView parameter captured by the click handler, so the
                    // callback reports the index this row was built for. The listener field is
                    // read at click time, so a listener set after rows exist still receives taps.
                    clickListener.onItemAction(v, position,
                            "delete");
                }
            }
        });
        ImageView wifi_online = (ImageView) view
                .findViewById(R.id.wifi_online);

        // Only an online status of exactly "0" loads onlink; null or any other value loads
        // offlink. Both branches use offlink as placeholder and error image.
        if (collectorRow.getOnlineStatus() != null && collectorRow.getOnlineStatus().
                equals("0")) {
            Glide.with(context)
                    .load(R.drawable.onlink).placeholder(R.drawable.offlink).
                    error(R.drawable.offlink).into(wifi_online);
        } else {
            Glide.with(context).load(R.drawable.offlink).placeholder(R.drawable.offlink)
                    .error(R.drawable.offlink).into(wifi_online);
        }

        ImageView wifi_status = (ImageView) view
                .findViewById(R.id.wifi_status);

        // Communication status follows the same rule: "0" shows onlink, and anything else,
        // including null, shows offlink.
        if (collectorRow.getCommunicationStatus() != null && collectorRow.getCommunicationStatus().equals("0")) {
            Glide.with(context)
                    .load(R.drawable.onlink)
                    .placeholder(R.drawable.offlink)
                    .error(R.drawable.offlink)
                    .into(wifi_status);
        } else {
            Glide.with(context).load(R.drawable.offlink).placeholder(R.drawable.offlink).error(R.drawable.offlink).into(wifi_status);
        }
        ImageView wifi_icon = (ImageView) view
                .findViewById(R.id.wifi_icon);
        // Types "1", "2" and "4" pick the gateway, wifi and weilink icons, and any other value
        // falls back to the default station icon. Calling equals on the literal keeps a null type
        // from throwing.
        if ("1".equals(collectorRow.getEquipmentType())) {
            wifi_icon.setImageResource(R.drawable.pic_01_gateway);
        } else if ("2".equals(collectorRow.getEquipmentType())) {
            wifi_icon.setImageResource(R.drawable.pic_icon_wifi);
        } else if ("4".equals(collectorRow.getEquipmentType())) {
            wifi_icon.setImageResource(R.drawable.pic_icon_weilink);
        } else {
            wifi_icon.setImageResource(R.drawable.station_icon1_2_copy);
        }
        return view;

    }

    /**
     * Stays null until setOnItemClickListener is called, and while it is null, delete taps are
     * ignored.
     */
    public OnItemActionListener clickListener;

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemActionListener {
        /**
         * action names what was tapped; this adapter only ever sends "delete".
         */
        void onItemAction(View view, int position, String action);
    }

}
