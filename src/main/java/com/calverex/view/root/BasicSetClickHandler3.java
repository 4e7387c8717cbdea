/*
 * Relays a click to one of five static BasicSetActivity methods, passing the stored activity and
 * the clicked view. The constructor index chooses among confirm actions and setting pickers.
 */
package com.calverex.view.root;

import android.view.View;

public final class BasicSetClickHandler3 implements View.OnClickListener {
    public final int caseIndex;
    public final BasicSetActivity activity;

    public BasicSetClickHandler3(BasicSetActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 each have a branch; 4 or any other value runs the charging cutoff
        // handler. The final default branch needs no break.
        switch (caseIndex) {
            case 0:
                BasicSetActivity.onS5RangeConfirm(activity, view);
                break;
            case 1:
                BasicSetActivity.onS13Confirm(activity, view);
                break;
            case 2:
                BasicSetActivity.onGh5kSet4Click(activity, view);
                break;
            case 3:
                BasicSetActivity.onBatteryManufacturerClick(activity, view);
                break;
            default:
                BasicSetActivity.onChargingCutoffClick(activity, view);
        }
    }
}
