/*
 * Shows one list item per plant Row: its creation time, location, name, current, daily, rated and
 * total power, and an avatar loaded through Glide. The location text comes from addressData, a
 * three-level list looked up by the row's continent, region and country codes. Each item has edit
 * and delete buttons that report the position and an action string to the OnItemActionListener,
 * while the items themselves are disabled. removeItem drops a row and redraws the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calverex.R;
import com.calverex.view.plant.Row;
import com.wd.citys.Json2Bean;

import java.util.List;

public class PlantRowAdapter extends BaseAdapter {



    public List<Row> rows;
    public Context context;
    public LayoutInflater inflater;

    /**
     * Indexed by continent, then region, then country, each taken from the row's 1-based code and
     * turned into a 0-based index by toIndex.
     */
    public List<List<List<Json2Bean.AddressInfoPO>>> addressData;
    /**
     * Leaves every field null, while getCount and getView read rows and addressData, which only
     * the other constructor sets.
     */
    public PlantRowAdapter() {

    }

    public PlantRowAdapter(List<Row> rows, Context context, List<List<List<Json2Bean.AddressInfoPO>>> addressData) {
        this.rows = rows;
        this.context = context;
        this.addressData = addressData;
        this.inflater = LayoutInflater.from(context);
    }

    public OnItemActionListener itemActionListener;

    public interface OnItemActionListener {
        void onItemAction(View view, int position, String action);
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        itemActionListener = listener;
    }

    /**
     * Positions after the removed one shift down by one; notifyDataSetChanged rebinds the items so
     * their buttons report the new positions.
     */
    public void removeItem(int position) {
        rows.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new item, so convertView is not reused.
        View itemView = inflater.inflate(R.layout.layout_plant_item, null);

        Row row = rows.get(position);

        TextView createdTimeView = (TextView)itemView.findViewById(R.id.createdTimeView);
        createdTimeView.setText(row.getCreateTime());

        TextView plantCityView = (TextView)itemView.findViewById(R.id.plantCityView);
        plantCityView.setText(row.getCountry());

        // Replaces the country code set just above with the place name: codes 2, 1 and 3 read
        // addressData.get(1).get(0).get(2).
        plantCityView.setText(addressData.get(toIndex(row.getContinent())).get(toIndex(row.getRegion())).get(toIndex(row.getCountry())).getName());

        TextView plantNameView = (TextView)itemView.findViewById(R.id.plantNameView);
        plantNameView.setText(row.getPowerName());

        TextView currentPowerView = (TextView)itemView.findViewById(R.id.currentPowerView);
        currentPowerView.setText(context.getString(R.string.currentPower)+" "+row.getCurrentPower()+" W");

        TextView dailyPowerView = (TextView)itemView.findViewById(R.id.dailyPowerView);
        String dailyPowerGeneration = row.getDailyPowerGeneration();
        // A missing or empty daily value shows 0.0 kWh.
        if (dailyPowerGeneration == null || dailyPowerGeneration.isEmpty()) {
            dailyPowerView.setText("  0.0 kWh");
        } else {
            dailyPowerView.setText("  "+row.getDailyPowerGeneration()+" KWh");
        }

        TextView ratedPowerView = (TextView)itemView.findViewById(R.id.ratedPowerView);
        // Rated power falls back the same way, to 0.0 W.
        ratedPowerView.setText(row.getRatedPower() == null || row.getRatedPower().isEmpty() ? "  0.0 W" : "  "+row.getRatedPower()+" W");

        TextView totalPowerView = (TextView)itemView.findViewById(R.id.totalPowerView);
        String totalPowerGeneration = row.getTotalPowerGeneration();

        if (totalPowerGeneration == null || totalPowerGeneration.isEmpty()) {
            totalPowerView.setText("  0.0 kWh");
        } else {
            totalPowerView.setText("  "+row.getTotalPowerGeneration()+" kWh");
        }

        ImageView avatarView = (ImageView) itemView.findViewById(R.id.avatarView);
        // Only avatars stored under profile/ are fetched from the image server, with that prefix
        // removed. All others use the bundled plant image, which also serves as the placeholder
        // and error image.
        if (row.getAvatar() != null && row.getAvatar().contains("profile/")) {
            Glide.with(context)
                    .load("https://images.example:8989/localImage/" + row.getAvatar().replace("profile/",""))
                    .placeholder(R.drawable.plant_avtar)
                    .error(R.drawable.plant_avtar)
                    .into(avatarView);
        } else {
            Glide.with(context)
                    .load(R.drawable.plant_avtar)
                    .placeholder(R.drawable.plant_avtar)
                    .error(R.drawable.plant_avtar)
                    .into(avatarView);
        }

        ImageView swipeMenuEdit = (ImageView) itemView.findViewById(R.id.swipeMenuEdit);
        // position is captured at bind time, so the action reports the item's position as it was
        // when drawn.
        swipeMenuEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(view, position, "edit");
                }
            }
        });

        ImageView swipeMenuDelete = (ImageView) itemView.findViewById(R.id.swipeMenuDelete);
        swipeMenuDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(view, position, "delete");
                }
            }
        });

        return itemView;
    }
    /**
     * Turns a 1-based numeric code into a list index, so "1" gives 0; a non-numeric code throws
     * NumberFormatException.
     */
    public final int toIndex(String a){
        return Integer.parseInt(a)-1;
    }

    /**
     * Items cannot be selected or clicked as a whole; only their edit and delete buttons respond.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
