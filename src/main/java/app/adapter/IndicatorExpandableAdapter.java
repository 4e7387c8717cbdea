/*
 * Binds groups of device control rows to an ExpandableListView. Each group is a title with an up
 * or down arrow, and each child is a SingleControlBean shown as a name, an input and a value
 * button. The row's end type decides the input: 0 is a read-only drop-down choice, 1 is a
 * read-only hour:minute time, and any other type is an editable number with a unit chosen by the
 * type. Tapping the input hands the row to ControlClickListener. Tapping the value button reports
 * the command code, the input text and the chosen option index to the ItemClickListener.
 * selectedIndex and selectedBean are shared by all rows, and the input tap writes them before the
 * value button reads them.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calverex.R;
import com.calverex.view.root.fragment.bean.SingleControlBean;

import java.util.ArrayList;

public class IndicatorExpandableAdapter extends BaseExpandableListAdapter {


    // 点击监听
    public ItemClickListener itemClickListener;
    //数据
    public String[] groups;
    /**
     * Indexed by group position, then child position; every group index below groups.length needs
     * a child list here, since getChildrenCount and getChildView read it.
     */
    public ArrayList<ArrayList<SingleControlBean>> children;
    //上下文
    public Context context;

    //父标题创建
    public static class GroupViewHolder {
        public TextView titleView;
        public ImageView arrowView;
        public TextView hintView;
    }

    //子标题创建
    public static class ChildViewHolder {
        public TextView nameView;
        // 单位
        public TextView unitView;

        /**
         * Shows the row's value; for types 0 and 1 it is only a tap target, and for other types it
         * is typed into.
         */
        public EditText inputView;

        /**
         * Tapping this sends the row through itemClickListener.
         */
        public TextView valueView;

        public ImageView iconView;
    }

    //构造器，传入数据
    public IndicatorExpandableAdapter(String[] groups, ArrayList<ArrayList<SingleControlBean>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        indicatorViews = new SparseArray<ImageView>();
    }

    /**
     * Index picked in the last drop-down dialog: ControlClickListener sets it to -1 when a dialog
     * opens, and DropDownSelectListener sets it to the pick. One value serves every row.
     */
    public int selectedIndex = -1;

    // Row whose input was tapped last, so selectedIndex is only passed for that row; any other
    // row passes the index of the item it shows.
    private SingleControlBean selectedBean;

    /**
     * Maps a group position to the arrow view last bound for it; getGroupView fills it so
     * updateIndicator can redraw that arrow.
     */
    public SparseArray<ImageView> indicatorViews;

    public OnGroupExpandedListener groupExpandListener;
    /**
     * Relies on getGroupView having bound this position first; an expanded group gets the up arrow
     * and a collapsed one the down arrow.
     */
    public void updateIndicator(int position, boolean isExpanded) {
        ImageView indicatorView = indicatorViews.get(position);
        if(isExpanded){
            indicatorView.setImageResource( R.drawable.ic_arrow_up);
        }else{
            indicatorView.setImageResource( R.drawable.ic_arrow_down);
        }
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    //子节点view
    @Override
    public View getChildView(final int groupPosition, final int index, boolean b, View view, ViewGroup viewGroup) {
        final SingleControlBean bean = children.get(groupPosition).get(index);
        ChildViewHolder holder;
        // A recycled row already carries its holder as its tag, so only a new row is inflated and
        // has its views looked up.
        if (view !=null){
            holder = (ChildViewHolder) view.getTag();
        }else{
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expandable_controller_item,viewGroup,false);
            holder = new ChildViewHolder();

            holder.nameView = view.findViewById(R.id.tvItemName);
            holder.unitView = view.findViewById(R.id.tvItemUint);
            TextView descView = view.findViewById(R.id.tvItemDesc);
            holder.valueView = view.findViewById(R.id.tvItemValue);

            holder.inputView = view.findViewById(R.id.etItemInput);
            holder.iconView = view.findViewById(R.id.ivItemIcon);

            view.setTag(holder);
        }
        String value = null;
        holder.nameView.setText(bean.getItemName()); //文本
        // Drop-down and time rows are made non-focusable so a tap reaches the click listener and
        // opens a dialog instead of the keyboard.
        if (bean.getEndType() == 0 ){
            holder.inputView.setFocusable(false);
            holder.inputView.setFocusableInTouchMode(false);
            // For this one command code the stored value is not an index: exactly 50 shows the
            // first option and any other value shows the second.
            if (bean.getCommandCode() == 0x011B){
                if ((int)bean.getInputText() == 50){
                    value = bean.getDropDownItem().get(0);
                }else{
                    value = bean.getDropDownItem().get(1);
                }
            }else {
                // Elsewhere the stored value is the option index, clamped to the last option; with
                // three options, a stored 5 shows the item at index 2.
                if ((int) bean.getInputText() < bean.getDropDownItem().size()) {
                    value = bean.getDropDownItem().get((int) bean.getInputText());
                } else {
                    value = bean.getDropDownItem().get(bean.getDropDownItem().size() - 1);
                }
            }
            holder.inputView.setText(value);
        }else if (bean.getEndType() == 1){
            holder.inputView.setFocusable(false);
            holder.inputView.setFocusableInTouchMode(false);

            // The stored number packs hours and minutes as digits: 5 shows 0:05, 45 shows 0:45,
            // 930 shows 9:30 and 1230 shows 12:30.
            String th = String.valueOf((int)bean.getInputText());
            holder.inputView.setText(th.length() == 1 ? "0:0"+th : th.length() == 2 ? "0:"+th :
                    th.length() == 3 ? th.charAt(0)+":"+th.substring(1) : th.substring(0,2)+":"+th.substring(2));
        }else{
            // Other types are typed in directly, so the input takes focus and brings up the
            // keyboard.
            holder.inputView.setFocusable(true);
            holder.inputView.setFocusableInTouchMode(true);

            // Shown divided by the row's multiple as a double: a stored 2300 with multiple 10
            // shows 230.0.
            value = ""+((double)bean.getInputText())/bean.getMultiple(); //数值
            holder.inputView.setText(value);
        }
        // New listeners are set on every bind because a recycled view still holds the previous
        // row's listeners; these capture the bean and holder shown now.
        final View.OnClickListener controlClickListener = new ControlClickListener(this,bean,viewGroup,holder);
        holder.inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this row as the one whose selectedIndex is valid, before
                // ControlClickListener resets or sets that index.
                selectedBean = bean;
                controlClickListener.onClick(v);
            }
        });

        final ChildViewHolder holder2 = holder;
        holder.valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input's current text is sent, so edits and picked times reach the handler
                // without being written to the bean.
                if (itemClickListener != null){
                    // 监听器实际由 TripleCameraSetUpActivity 提供
                    itemClickListener.onItemClick(
                            view,bean.getCommandCode(),holder2.inputView.getText().toString(),selectedBean == bean ? selectedIndex : bean.getDropDownItem().indexOf(holder2.inputView.getText().toString()),bean.getEndType(),bean.getMultiple());
                }
            }
        });

        ImageView iconView = holder.iconView;
        TextView unitView = holder.unitView;
        int endType = bean.getEndType();
        String valueUnit = "";

        // Both are hidden first so a recycled view does not keep the icon or unit of the row it
        // showed before.
        iconView.setVisibility(View.GONE);
        unitView.setVisibility(View.GONE);

        switch (endType){
            // Drop-down and time rows show an icon and return early, which leaves the unit hidden.
            case 0:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_down_arrow);
                return view;
            case 1:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ems_setup_icon_cali);
                return view;
            // Types 2 to 11 show a unit after the value; type 10 shows the unit view with empty
            // text.
            case 2:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "S";
                break;
            case 3:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "Hz";
                break;
            case 4:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "V";
                break;
            case 5:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "W";
                break;
            case 6:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "%";
                break;
            case 7:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "Ah";
                break;
            case 8:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "h";
                break;
            case 9:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "Ω";
                break;
            case 10:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "";
                break;
            case 11:
                unitView.setVisibility(View.VISIBLE);
                valueUnit = "A";
                break;
            // Unknown types return with both the icon and the unit hidden.
            default:
                return view;
        }
        unitView.setText(valueUnit);
        return view;
    }

    //得到子节点数量
    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    //得到父节点数量
    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    //父节点view
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if (view !=null) {
            holder = (GroupViewHolder)view.getTag();
        }else{
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expandable_group_item,viewGroup,false);
            holder = new GroupViewHolder();
            holder.titleView = view.findViewById(R.id.tvGroupTitle);
            TextView descView = view.findViewById(R.id.tv_all_tips);
            holder.arrowView = view.findViewById(R.id.ivIndicator);
            holder.hintView = view.findViewById(R.id.tvIndicatorDescription);
            view.setTag(holder);
        }
        holder.titleView.setText(groups[groupPosition]);//文本
        // Re-registered on every bind, since recycling can hand a group a different arrow view
        // than last time.
        indicatorViews.put(groupPosition, holder.arrowView);
        updateIndicator(groupPosition, isExpanded);
        holder.hintView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d("IndicatorExpandableList", "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        Log.d("IndicatorExpandableList", "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        // Only expansion is passed on to the registered listener; collapsing is only logged.
        if (groupExpandListener != null) {
            groupExpandListener.onGroupExpanded(groupPosition);
        }
    }

    /**
     * 父标题展开监听
     */
    public void setOnGroupExpandedListener(OnGroupExpandedListener expandListener) {
        // Only one listener is kept: a later call replaces it, and null stops the forwarding.
        this.groupExpandListener = expandListener;
    }

    /**
     * Each adapter holds its own listener.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        // A later call replaces this listener; while it is null, value clicks are ignored.
        itemClickListener = listener;
    }

    /**
     * The selectedIndex argument is the dialog pick for the last-tapped row. Otherwise it is the
     * position of the input text among the row's drop-down items, or -1 when the text is not one
     * of them.
     */
    public interface ItemClickListener {
        /**
         * A row's value was clicked: its command code, the input's text, the picked option index,
         * the row's end type and its multiple.
         */
        void onItemClick(View view, int commandCode, String text, int selectedIndex, int endType, double multiple);
    }
}
