/*
 * Maps a fixed action code to one of three static DStatisticsFragmentN handlers and calls it with
 * the stored fragment and the clicked view on every click.
 */
package com.calverex.view.device.fragment.details;

import android.view.View;

/** Routes a click to the DStatisticsFragmentN handler chosen by {@code action}. */
public final class DStatisticsNMenuClickListener implements View.OnClickListener {
    public final int action;
    public final DStatisticsFragmentN target;

    public DStatisticsNMenuClickListener(final DStatisticsFragmentN target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // The cases do not follow handler-number order: 0 goes to handler 12, 1 to handler 11, and
        // everything else to handler 6.
        switch (this.action) {
            case 0:
                DStatisticsFragmentN.onInitListenersClick12(this.target, view);
                return;
            case 1:
                DStatisticsFragmentN.onInitListenersClick11(this.target, view);
                return;
            default:
                DStatisticsFragmentN.onInitListenersClick6(this.target, view);
                return;
        }
    }
}
