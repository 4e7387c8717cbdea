/*
 * Turns a click into a call on one of three static DSetFragment handlers, passing the fragment
 * captured at construction and the clicked view.
 */
package com.calverex.view.device.fragment;

import android.view.View;

/** Routes a click to the DSetFragment handler chosen by {@code action}. */
public final class DSetActionClickListener implements View.OnClickListener {
    public final int action;
    public final DSetFragment target;

    public DSetActionClickListener(final DSetFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                DSetFragment.onBackClick(this.target, view);
                return;
            case 1:
                DSetFragment.onRestartClick(this.target, view);
                return;
            // Every action other than 0 and 1 lands here, so codes 2 and 99 both reach
            // onDefaultClick.
            default:
                DSetFragment.onDefaultClick(this.target, view);
                return;
        }
    }
}
