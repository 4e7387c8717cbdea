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
}
