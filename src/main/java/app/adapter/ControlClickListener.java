/*
 * Opens the editor for one row of IndicatorExpandableAdapter when that row's input is tapped, and
 * the row's end type picks the editor. Type 0 shows a SelectDialog of the row's drop-down items.
 * DropDownSelectListener then writes the pick into the input and into the adapter's selectedIndex.
 * Type 1 shows a TimePickerView whose TimeSelectListener writes the chosen hour and minute into
 * the input. Any other type does nothing here, because those inputs are edited directly. The
 * adapter sets its selectedBean to this row before onClick runs, which is what lets the row's
 * value button trust selectedIndex.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calverex.R;
import com.calverex.tool.customview.SelectDialog;
import com.calverex.view.root.fragment.bean.SingleControlBean;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

// 控制按钮事件
public class ControlClickListener implements View.OnClickListener{
    /**
     * These are public and final so DropDownSelectListener can reach the adapter, the row's items
     * and the row's input holder through this listener.
     */
    public final IndicatorExpandableAdapter owner;
    public final SingleControlBean bean;
    public final ViewGroup parent;
    public final IndicatorExpandableAdapter.ChildViewHolder holder;

    public ControlClickListener(IndicatorExpandableAdapter owner, SingleControlBean bean, ViewGroup parent, IndicatorExpandableAdapter.ChildViewHolder holder){
        this.owner = owner;
        this.bean = bean;
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (bean.getEndType() == 0) {
            // Cleared before the dialog opens, so a dialog dismissed without a pick leaves -1 for
            // this row rather than an index picked for another row.
            owner.selectedIndex = -1;
            SelectDialog selectDialog =new SelectDialog(parent.getContext(), bean.getDropDownItem(),false, false);
            selectDialog.setOnSelectClickListener(new DropDownSelectListener(this));
            selectDialog.show();


        }else if (bean.getEndType() == 1){
            EditText inputView = holder.inputView;
            Context context = owner.context;
            //初始化控件事件 实时获得控件上的值
            TimeSelectListener timeSelectListener = new TimeSelectListener(owner,inputView);
            //自定义样式
            PickerOptions pickerBuilder = new PickerOptions(2);
            pickerBuilder.context = context;
            pickerBuilder.timeSelectListener = timeSelectListener;
            //设置时分
            pickerBuilder.type = new boolean[]{false,false,false,true,true,false};
            pickerBuilder.cancelText = owner.context.getString(R.string.cancelText);//取消按钮文字
            pickerBuilder.submitText = owner.context.getString(R.string.okText);//确认按钮文字
            pickerBuilder.contentTextSize = 16;//滚轮文字大小
            pickerBuilder.titleTextSize = 18;//标题文字大小
            pickerBuilder.itemsVisibleCount = 7;//显示条目个数
            pickerBuilder.outsideCancelable = true;//点击屏幕，点在控件外部范围时，是否取消显示
            pickerBuilder.titleColor = Color.GREEN;//标题文字颜色
            pickerBuilder.submitCancelTextSize = 20;//确定、取消按钮文字大小
            pickerBuilder.titleText = "";//标题
            pickerBuilder.cyclic = false;//是否循环滚动
            pickerBuilder.alphaGradient = false;//是否显示上下渐变空白处
            pickerBuilder.submitColor = Color.BLACK;
            pickerBuilder.cancelColor = Color.BLACK;
            pickerBuilder.textColorCenter = Color.BLACK;
            pickerBuilder.dividerColor = Color.BLACK;
            pickerBuilder.titleBackgroundColor = Color.WHITE;//标题背景颜色
            pickerBuilder.backgroundColor = Color.WHITE;//滚轮背景颜色

            String labelYear = owner.context.getString(R.string.label_year);
            String labelMonth = owner.context.getString(R.string.label_month);
            String labelDay = owner.context.getString(R.string.label_day);
            String labelHours = owner.context.getString(R.string.label_hours);
            String labelMinutes = owner.context.getString(R.string.label_minutes);
            String labelSeconds = owner.context.getString(R.string.label_seconds);
            pickerBuilder.yearLabel = labelYear;
            pickerBuilder.monthLabel = labelMonth;
            pickerBuilder.dayLabel = labelDay;
            pickerBuilder.hourLabel = labelHours;
            pickerBuilder.minuteLabel = labelMinutes;
            pickerBuilder.secondLabel = labelSeconds;
            pickerBuilder.centerLabel = false;//居中label
            // The picker is built from these options and shown at once; nothing keeps a reference
            // to it, so its listener is how the picked time reaches the row.
            TimePickerView timePickerViewDialog = new TimePickerView(pickerBuilder);
            timePickerViewDialog.show();
        }
    }
}
