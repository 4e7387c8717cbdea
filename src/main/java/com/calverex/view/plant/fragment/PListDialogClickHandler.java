/*
 * Routes dialog button clicks to static handlers in five fragment classes across two packages,
 * passing only the dialog and the clicked view. No fragment is held, so the called methods work
 * from the dialog alone.
 */
package com.calverex.view.plant.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.calverex.view.root.fragment.RemoteSet2Fragment;
import com.calverex.view.root.fragment.RemoteSetFragment;

/**
 * 按 caseIndex 分发各页面对话框按钮的点击事件。
 */
public final class PListDialogClickHandler implements View.OnClickListener {

    public final int caseIndex;

    public final AlertDialog dialog;

    public PListDialogClickHandler(AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 5 each have their own branch; every other value falls to
        // RemoteSetFragment.dismissLogoutDialog. Each branch returns at once, so exactly one
        // handler runs per click.
        switch (caseIndex) {
            case 0:
                PListFragment.dismissPasswordDialog(dialog, view);
                return;
            case 1:
                PMineFragment.onCancelDialogClick(dialog, view);
                return;
            case 2:
                PMineFragment.onDismissLogoutDialog(dialog, view);
                return;
            case 3:
                POverviewFragment.onDismissUpdateClicked(dialog, view);
                return;
            case 4:
                RemoteSet2Fragment.dismissDialog(dialog, view);
                return;
            case 5:
                RemoteSetFragment.dismissSetPassDialog(dialog, view);
                return;
            default:
                RemoteSetFragment.dismissLogoutDialog(dialog, view);
        }
    }
}
