package app.adapter;

import com.calverex.tool.customview.SelectDialog;

/**
 * 下拉对话框选择监听
 */
public class DropDownSelectListener implements SelectDialog.OnSelectClickListener {

    /**
     * The ControlClickListener whose drop-down dialog this listener is attached to.
     */
    public final ControlClickListener clickListener;

    public DropDownSelectListener(ControlClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The picked item is shown in the row's input and its index kept for the row's send button.
     */
    @Override
    public void onSelectClick(int position) {
        clickListener.owner.selectedIndex = position;
        clickListener.holder.inputView.setText(clickListener.bean.getDropDownItem().get(position));
    }
}
