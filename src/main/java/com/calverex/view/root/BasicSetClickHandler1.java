/*
 * Relays a click to one of five static BasicSetActivity methods, passing the stored activity and
 * the clicked view. The constructor index decides which battery or inverter setting opens. Several
 * buttons share this class through different indexes.
 */
package com.calverex.view.root;

import android.view.View;

public final class BasicSetClickHandler1 implements View.OnClickListener {
    public final int caseIndex;
    public final BasicSetActivity activity;

    public BasicSetClickHandler1(BasicSetActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 are matched directly; 4 or any other value reaches the floating voltage
        // branch. The last branch has no break because nothing follows it.
        switch (caseIndex) {
            case 0:
                BasicSetActivity.onBmsTypeClick(activity, view);
                break;
            case 1:
                BasicSetActivity.onGh5kSet1Click(activity, view);
                break;
            case 2:
                BasicSetActivity.onBatteryTypeClick(activity, view);
                break;
            case 3:
                BasicSetActivity.onBatteryCommunicationClick(activity, view);
                break;
            default:
                BasicSetActivity.onFloatingVoltageClick(activity, view);
        }
    }
}
