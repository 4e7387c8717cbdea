/*
 * Forwards a click, together with the EditText and AlertDialog it was built with, to a static
 * onDialogConfirmClick on either CollectorListActivity or PListFragment. The target is held as
 * Object and cast only when clicked, so the int passed in must match the type of the object passed
 * in.
 */
package com.calverex.view.plant;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.calverex.view.plant.fragment.PListFragment;

public final class CollectorDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText editText;
    public final Object target;
    // 0 targets CollectorListActivity, any other value PListFragment
    public final int switching_field;

    public CollectorDialogClickListener(Object obj, EditText editText, AlertDialog alertDialog, int i) {
        this.switching_field = i;
        this.target = obj;
        this.editText = editText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 casts the target to CollectorListActivity, any other value to PListFragment;
        // a mismatched pair throws ClassCastException at click time, not at construction.
        switch (this.switching_field) {
            case 0:
                CollectorListActivity.onDialogConfirmClick((CollectorListActivity) this.target, this.editText, this.dialog, view);
                return;
            default:
                PListFragment.onDialogConfirmClick((PListFragment) this.target, this.editText, this.dialog, view);
                return;
        }
    }
}
