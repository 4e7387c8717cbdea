/*
 * Routes a view click to one of eighteen static handlers, chosen by an integer fixed at
 * construction, and passes each handler the stored target and the clicked view. One class serves
 * many screens: each caller pairs its own activity or fragment with the selector that names its
 * handler, so the selector and the target's type must match. Nothing is checked when the router is
 * built, and a mismatch only shows up as a ClassCastException on the first click.
 */
package ui.listeners;

import android.view.View;

import com.calverex.add.AddSationActivity;
import com.calverex.view.dealer.AddDeciveActivity;
import com.calverex.view.dealer.DeviceListActivity;
import com.calverex.view.device.ChargeRecordActivity;
import com.calverex.view.device.DetailedInformationTPActivity;
import com.calverex.view.device.RunRecordActivity;
import com.calverex.view.device.fragment.details.DRootFragment;
import com.calverex.view.local.fragment.LocalRemoteSet2Fragment;
import com.calverex.view.local.fragment.LocalRunningFragment;
import com.calverex.view.login.LoginActivity;
import com.calverex.view.login.ProvityActivity;
import com.calverex.view.login.ResetPasswordActivity;
import com.calverex.view.plant.CollectorListActivity;
import com.calverex.view.root.SigleModeSetActivity;
import com.calverex.view.root.ThreeModeSetActivity;
import com.calverex.view.root.fragment.RunningFragment;
import com.calverex.view.root.fragment.other.RemoteDetailMonitorActivity;
import com.calverex.view.wifi.WifiSetOtherActivity;

public final class ActivityClickRouter implements View.OnClickListener {
    /**
     * Held as Object so one router type can serve every screen; it is cast to the handler's class
     * only inside onClick.
     */
    public final Object target;
    /**
     * Values 0 to 16 pick a named case; any other value, negative or larger, falls to the default
     * branch.
     */
    public final int selector;

    /**
     * Takes both arguments as given; neither the selector range nor the target's type is checked
     * here.
     */
    public ActivityClickRouter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The switch runs again on every click, and each case passes on the view it received, so a
        // handler can tell which widget fired.
        switch (selector) {
            case 0:
                AddSationActivity.captureImage((AddSationActivity)target, view);
                break;
            case 1:
                AddDeciveActivity.finishActivity((AddDeciveActivity)target, view);
                break;
            case 2:
                DeviceListActivity.openAddDevice((DeviceListActivity)target, view);
                break;
            case 3:
                ChargeRecordActivity.closePage((ChargeRecordActivity)target, view);
                break;
            case 4:
                DetailedInformationTPActivity.finishOnClick((DetailedInformationTPActivity)target, view);
                break;
            case 5:
                RunRecordActivity.openTimePicker((RunRecordActivity)target, view);
                break;
            case 6:
                DRootFragment.openCollectorList((DRootFragment)target, view);
                break;
            case 7:
                LocalRemoteSet2Fragment.launchWorkModelSet((LocalRemoteSet2Fragment)target, view);
                break;
            case 8:
                LocalRunningFragment.onLoginClick((LocalRunningFragment)target, view);
                break;
            case 9:
                LoginActivity.onWifiSetOtherClick((LoginActivity)target, view);
                break;
            case 10:
                ProvityActivity.onBackClick((ProvityActivity)target, view);
                break;
            case 11:
                ResetPasswordActivity.closeOnClick((ResetPasswordActivity)target, view);
                break;
            case 12:
                CollectorListActivity.onRefreshClick((CollectorListActivity)target, view);
                break;
            case 13:
                SigleModeSetActivity.onGridParallelSubmitClick((SigleModeSetActivity)target, view);
                break;
            case 14:
                ThreeModeSetActivity.sendMasterSlaveCmd((ThreeModeSetActivity)target, view);
                break;
            case 15:
                RunningFragment.onRefreshClick((RunningFragment)target, view);
                break;
            case 16:
                RemoteDetailMonitorActivity.onBackClick((RemoteDetailMonitorActivity)target, view);
                break;
            // Every selector outside 0 to 16 reaches this branch, so a wrong selector casts the
            // target to WifiSetOtherActivity and throws if it is anything else.
            default:
                WifiSetOtherActivity.onRefreshClick((WifiSetOtherActivity)target, view);
                break;
        }
    }
}
