/*
 * Relays a click to one of six static BasicSetActivity methods, passing the stored activity and
 * the clicked view. The index fixed at construction decides whether a back, mode, capacity or
 * other setting handler runs.
 */
package com.calverex.view.root;

import android.view.View;

public final class BasicSetClickHandler4 implements View.OnClickListener {
    public final int caseIndex;
    public final BasicSetActivity activity;

    public BasicSetClickHandler4(BasicSetActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 0 to 4 are explicit; 5 or any other value runs onHengyaClick. The last branch
        // has no break because nothing follows it.
        switch (caseIndex) {
            case 0:
                BasicSetActivity.onBackClick(activity, v);
                break;
            case 1:
                BasicSetActivity.onPvModeClick(activity, v);
                break;
            case 2:
                BasicSetActivity.onSet3FragmentClick(activity, v);
                break;
            case 3:
                BasicSetActivity.onGh5kSet5Click(activity, v);
                break;
            case 4:
                BasicSetActivity.onBatteryCapacityClick(activity, v);
                break;
            default:
                BasicSetActivity.onHengyaClick(activity, v);
        }
    }
}
