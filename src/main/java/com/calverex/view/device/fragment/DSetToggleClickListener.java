/*
 * Dispatches a click to a static DSetFragment handler picked by a final action code, passing along
 * the fragment reference given at construction.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/** Routes a click to the DSetFragment handler chosen by {@code action}. */
public final class DSetToggleClickListener implements View.OnClickListener {
    public final int action;
    public final DSetFragment target;

    public DSetToggleClickListener(final DSetFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                DSetFragment.onInitOnListenerClick4(this.target, view);
                return;
            case 1:
                DSetFragment.onUpdateTimeClick(this.target, view);
                return;
            // Any action besides 0 and 1 reaches onSwitchOnClick, so out-of-range codes also end
            // up in this branch.
            default:
                DSetFragment.onSwitchOnClick(this.target, view);
                return;
        }
    }
}
