/*
 * Forwards clicks to one of three static DSetFragment handlers, keeping no state beyond the final
 * fragment and action code it was built with.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/** Routes a click to the DSetFragment handler chosen by {@code action}. */
public final class DSetOptionClickListener implements View.OnClickListener {
    public final int action;
    public final DSetFragment target;

    public DSetOptionClickListener(final DSetFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // The code never changes, so one instance always reaches the same handler; values other
        // than 0 and 1 fall to onInitOnListenerClick6.
        switch (this.action) {
            case 0:
                DSetFragment.onInitOnListenerClick1(this.target, view);
                return;
            case 1:
                DSetFragment.onInitOnListenerClick2(this.target, view);
                return;
            default:
                DSetFragment.onInitOnListenerClick6(this.target, view);
                return;
        }
    }
}
