/*
 * Lists language titles and puts a check mark on the one whose index is saved under LanguageIndex
 * in AppPrefs; when nothing is saved, the first title is marked.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calverex.R;

import prefs.AppPrefs;

public class LanguageAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public String[] items;

    public int selectedIndex;

    public LanguageAdapter(String[] titles, Context context) {
        items = titles;
        inflater = LayoutInflater.from(context);
        // Read once when the adapter is built; a later change to the saved index only shows once
        // this field is updated and the list redrawn.
        selectedIndex = AppPrefs.getInstance().preferences.getInt("LanguageIndex", 0);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call, so convertView is never reused.
        View itemView = inflater.inflate(R.layout.layout_language_item, null);
        TextView titleView = (TextView) itemView.findViewById(R.id.languageTitle);
        titleView.setText(items[position]);
        ImageView markView = (ImageView) itemView.findViewById(R.id.selectorMark);
        // INVISIBLE rather than GONE keeps the mark's space, so titles stay aligned.
        markView.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        return itemView;
    }
}
