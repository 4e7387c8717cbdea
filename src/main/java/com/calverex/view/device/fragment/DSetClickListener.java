/*
 * Holds a DSetFragment and an action code, both fixed at construction, and on each click hands the
 * fragment and the view to the static handler that code selects.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/** Routes a click to the DSetFragment handler chosen by {@code action}. */
public final class DSetClickListener implements View.OnClickListener {
    public final int action;
    public final DSetFragment target;

    public DSetClickListener(final DSetFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                DSetFragment.onInitOnListenerClick0(this.target, view);
                return;
            case 1:
                DSetFragment.onInitOnListenerClick7(this.target, view);
                return;
            // Reached for any code but 0 and 1; action 2, for instance, calls
            // onInitOnListenerClick3.
            default:
                DSetFragment.onInitOnListenerClick3(this.target, view);
                return;
        }
    }
}
