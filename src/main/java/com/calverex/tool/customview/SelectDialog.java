/*
 * Shows a list of strings in a plain Dialog, reports the position of the tapped row and then
 * dismisses itself; the cancel options are fixed when it is constructed.
 */
package com.calverex.tool.customview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A dialog listing the items to choose from. A tap on an item reports its position to the
 * listener and closes the dialog.
 */
public class SelectDialog extends Dialog {

    public interface OnSelectClickListener {
        void onSelectClick(int position);
    }

    private OnSelectClickListener onSelectClickListener;

    public SelectDialog(Context context, List<String> items, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // The listener is read at the moment of the tap, so setOnSelectClickListener may be called
        // after construction, and without one a tap only closes the dialog. Positions are indexes
        // into items, so the third string gives 2.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onSelectClickListener != null) {
                onSelectClickListener.onSelectClick(position);
            }
            dismiss();
        });
        setContentView(listView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }
}
