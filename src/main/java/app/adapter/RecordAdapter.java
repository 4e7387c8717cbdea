/*
 * Renders Records entries as list_item_resource_histroy rows. User name, time, duration and amount
 * are set as plain text. The other fields go through setPrefixColored, so their label up to the
 * first colon shows in grey. Rows are inflated from the parent's context, so the adapter needs
 * only the data list from its constructor.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calverex.R;
import android.view.LayoutInflater;
import com.calverex.view.root.fragment.bean.Records;

import java.util.List;

/**
 * 充电记录适配器
 */
public class RecordAdapter extends BaseAdapter {

    /**
     * 充电记录数据集合
     */
    public List<Records> data;

    /**
     * The list reference is stored as given, and every getCount and getView call reads it. Changes
     * to that list appear once the list view refreshes.
     */
    public RecordAdapter(List<Records> data) {
        this.data = data;
    }

    /**
     * 设置灰色前缀
     */
    public final void setPrefixColored(String str, TextView t) {
        SpannableString styledText = new SpannableString(str);
        // end is one past the first colon, so the colon itself is grey. For "Start: 10:00",
        // indexOf gives 5, end is 6, and characters 0 to 5 are coloured. str must be non-null
        // because indexOf is called on it.
        int end = str.indexOf(":") + 1;
        int color = Color.parseColor("#888888");
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        if (end > 0) {  //如果-1则不改变颜色
            // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at the end of the label takes the
            // grey colour, while text inserted before it does not.
            styledText.setSpan(span, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        t.setText(styledText);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resource_histroy, null);
        Records records = data.get(position);
        TextView userName = (TextView) view.findViewById(R.id.userName);
        userName.setText(records.getUserName());
        TextView userId = (TextView) view.findViewById(R.id.userId);
        // User id, capacity, start and end times and stop reason carry a "label:" prefix to be
        // greyed; fields without a colon display uncoloured.
        setPrefixColored(records.getUserId(), userId);

        TextView operation = (TextView) view.findViewById(R.id.operation);
        operation.setText(records.getExhibitionTime());
        TextView timeLength = (TextView) view.findViewById(R.id.timeLength);
        timeLength.setText(records.getChargeTime());

        TextView chargeCapacity = (TextView) view.findViewById(R.id.chargeCapacity);
        setPrefixColored(records.getChargeCapacity(), chargeCapacity);

        TextView fee = (TextView) view.findViewById(R.id.fee);
        fee.setText(records.getChargingAmount());
        TextView startTime = (TextView) view.findViewById(R.id.startTime);
        setPrefixColored(records.getStartTime(), startTime);

        TextView endTime = (TextView) view.findViewById(R.id.endTime);
        setPrefixColored(records.getEndTime(), endTime);

        TextView stopShutDown = (TextView) view.findViewById(R.id.stopShutDown);
        setPrefixColored(records.getStopShutDownChinese(), stopShutDown);
        return view;
    }
}
