/*
 * Forwards a click to one of four static dialog handlers split across RemoteSet2Fragment and
 * RemoteSetFragment, chosen by the action code; the handlers receive the stored AlertDialog rather
 * than a fragment.
 */
package com.calverex.view.root.fragment;

import android.app.AlertDialog;
import android.view.View;

public final class RemoteSetDialogClickListener implements View.OnClickListener {

    public final int action;
    public final AlertDialog dialog;

    public RemoteSetDialogClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 and 1 go to RemoteSet2Fragment, code 2 to RemoteSetFragment, and any other
        // value, for example 3, to dismissPassDialog.
        switch (action) {
            case 0:
                RemoteSet2Fragment.dismissCustomDialog(dialog, view);
                break;
            case 1:
                RemoteSet2Fragment.dismissSetPassDialog(dialog, view);
                break;
            case 2:
                RemoteSetFragment.dismissCustomizeDialog(dialog, view);
                break;
            default:
                RemoteSetFragment.dismissPassDialog(dialog, view);
                break;
        }
    }
}
