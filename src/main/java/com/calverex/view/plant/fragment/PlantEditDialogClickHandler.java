/*
 * Click listener for dialog confirm buttons that carries three untyped references and casts them
 * according to the index. A plant password check, an address picker and a remote-set password
 * check all share this one class.
 */
package com.calverex.view.plant.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.calverex.view.root.UserDataActivity;
import com.calverex.view.root.fragment.RemoteSetFragment;

import java.util.List;

public final class PlantEditDialogClickHandler implements View.OnClickListener {

    public final int caseIndex;

    /**
     * Holds the AlertDialog in cases 0 and 2 and a List in case 1.
     */
    public final Object third;
    public final Object second;
    /**
     * Must be a PListFragment, UserDataActivity or RemoteSetFragment to match the index. A
     * mismatch is only found by the cast at click time, as a ClassCastException.
     */
    public final Object target;

    public PlantEditDialogClickHandler(Object target, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    /**
     * Typed shortcut for the remote-set case: it fixes the index at 2 and places the dialog, text
     * field and fragment in the slots the default branch reads.
     */
    public PlantEditDialogClickHandler(AlertDialog dialog, EditText editText, RemoteSetFragment remoteSetFragment) {
        this.caseIndex = 2;
        this.third = dialog;
        this.second = editText;
        this.target = remoteSetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                PListFragment.confirmPlantPassword((PListFragment) target, (EditText) second, (AlertDialog) third, view);
                break;
            case 1:
                UserDataActivity.onAddressPickerClick((UserDataActivity) target, (List) second, (List) third, view);
                break;
            default:
                // Unlike the other branches, arguments are passed in the order third, second,
                // target, which here means dialog, text field, fragment.
                RemoteSetFragment.confirmPasswordOpenMoreSettings((AlertDialog) third, (EditText) second, (RemoteSetFragment) target, view);
                break;
        }
    }
}
