/*
 * Routes clicks from many screens through one View.OnClickListener type. Each instance pairs a
 * target object with an integer kind, and onClick switches on the kind to cast the target and pass
 * the clicked view to that screen's static handleClick method. The kind and target are fixed at
 * construction, so the caller must pass a target whose type matches the kind. A mismatch only
 * fails, with a ClassCastException, when a click arrives.
 */
package com.calverex.dialog;

import android.view.View;

import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.view.dealer.DeviceListActivity;
import com.calverex.view.device.DetailedInformationActivity;
import com.calverex.view.device.RunRecordActivity;
import com.calverex.view.device.fragment.details.DRootFragment;
import com.calverex.view.login.RegisterActivity;
import com.calverex.view.login.ResetPasswordActivity;
import com.calverex.view.plant.CollectorListActivity;
import com.calverex.view.plant.PlantListActivity;
import com.calverex.view.root.ChangePasswordActivity;
import com.calverex.view.root.ThreeModeSetActivity;
import com.calverex.view.root.UserDataActivity;
import com.calverex.view.root.fragment.LogFragment;
import com.calverex.view.root.fragment.RunningFragment;
import com.calverex.view.root.fragment.other.RemoteDetailMonitorActivity;
import com.calverex.view.setpass.SetPasswordActivity;

// 按kind把点击事件分发给对应页面的处理方法
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 15 have their own cases, and any other value,
     * negative or above 15, falls into the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field order, so swapped call
     * sites still compile only if the kind is boxed as an Object.
     */
    public ClickRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SpaceListDialog.handleClick((SpaceListDialog) this.target, view);
                return;
            // Kind 1 calls the layout's clickListener field directly instead of a static handler,
            // so a null listener there throws NullPointerException on click.
            case 1:
                ((CustomStateLayout) this.target).clickListener.onClick(view);
                return;
            case 2:
                DeviceListActivity.handleClick((DeviceListActivity) this.target, view);
                return;
            case 3:
                DetailedInformationActivity.handleClick((DetailedInformationActivity) this.target, view);
                return;
            case 4:
                RunRecordActivity.handleClick((RunRecordActivity) this.target, view);
                return;
            case 5:
                DRootFragment.handleClick((DRootFragment) this.target, view);
                return;
            case 6:
                RegisterActivity.handleClick((RegisterActivity) this.target, view);
                return;
            case 7:
                ResetPasswordActivity.handleClick((ResetPasswordActivity) this.target, view);
                return;
            case 8:
                CollectorListActivity.handleClick((CollectorListActivity) this.target, view);
                return;
            case 9:
                PlantListActivity.handleClick((PlantListActivity) this.target, view);
                return;
            case 10:
                ChangePasswordActivity.handleClick((ChangePasswordActivity) this.target, view);
                return;
            case 11:
                ThreeModeSetActivity.handleClick((ThreeModeSetActivity) this.target, view);
                return;
            case 12:
                UserDataActivity.handleClick((UserDataActivity) this.target, view);
                return;
            case 13:
                LogFragment.handleClick((LogFragment) this.target, view);
                return;
            case 14:
                RunningFragment.handleClick((RunningFragment) this.target, view);
                return;
            case 15:
                RemoteDetailMonitorActivity.handleClick((RemoteDetailMonitorActivity) this.target, view);
                return;
            // Catches every unlisted kind, so a typo in a kind value ends up casting the target to
            // SetPasswordActivity.
            default:
                SetPasswordActivity.handleClick((SetPasswordActivity) this.target, view);
                return;
        }
    }
}
