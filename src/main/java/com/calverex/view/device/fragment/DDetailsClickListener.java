/*
 * Binds one DDetailsFragmentCopy instance and a fixed action code into a View.OnClickListener, and
 * each click forwards that fragment and the clicked view to one of five static handlers on the
 * class.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/** Routes a click to the DDetailsFragmentCopy handler chosen by {@code action}. */
public final class DDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final DDetailsFragmentCopy target;

    public DDetailsClickListener(final DDetailsFragmentCopy target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // The code is set once in the constructor and never changes, so one listener always
        // reaches the same handler.
        switch (this.action) {
            case 0:
                DDetailsFragmentCopy.onInitListenerClick0(this.target, view);
                return;
            case 1:
                DDetailsFragmentCopy.onInitListenerClick2(this.target, view);
                return;
            case 2:
                DDetailsFragmentCopy.onDetailsCase2Click(this.target, view);
                return;
            case 3:
                DDetailsFragmentCopy.onDetailsCase3Click(this.target, view);
                return;
            default:
                // Any code other than 0 to 3, negative ones included, ends here.
                DDetailsFragmentCopy.onDetailsDefaultClick(this.target, view);
                return;
        }
    }
}
