/*
 * Dispatches a view click to one of twenty-two handlers spread across activities, fragments, a
 * dialog and a custom layout, chosen by an integer fixed when the listener is created. Every case
 * but selector 2 calls a static method with the stored target and the clicked view; selector 2
 * instead forwards the click to a listener held by the target. The target's type must match what
 * its selector's case casts to, and because the cast runs on each click, a mismatch throws
 * ClassCastException only when the view is pressed.
 */
package ui.listeners;

import android.view.View;

import com.calverex.add.AddCollectorActivity;
import com.calverex.dialog.SpaceListDialog;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.view.dealer.DeviceTypeListActivity;
import com.calverex.view.device.fragment.details.DRootFragment;
import com.calverex.view.device.fragment.details.DRunFragment;
import com.calverex.view.local.fragment.LocalRemoteSet2Fragment;
import com.calverex.view.login.MultiLanguageActivity;
import com.calverex.view.login.RegisterActivity;
import com.calverex.view.login.ResetPasswordActivity;
import com.calverex.view.plant.CollectorListActivity;
import com.calverex.view.plant.PlantListActivity;
import com.calverex.view.plant.fragment.PListFragment;
import com.calverex.view.root.AboutUsActivity;
import com.calverex.view.root.ChangePasswordActivity;
import com.calverex.view.root.SigleModeSetActivity;
import com.calverex.view.root.ThreeModeSetActivity;
import com.calverex.view.root.UserDataActivity;
import com.calverex.view.root.fragment.LogFragment;
import com.calverex.view.root.fragment.RunningFragment;
import com.calverex.view.root.fragment.other.RemoteDetailMonitorActivity;
import com.calverex.view.wifi.WifiSetActivity;

public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Typed as Object so the same listener class fits every screen listed in the switch.
     */
    public final Object target;
    /**
     * Only 0 to 20 select a named case; any other int reaches the WifiSetActivity default.
     */
    public final int selector;

    /**
     * Stores both values as given, without checking that the selector suits the target.
     */
    public ViewClickRouter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The switch runs again on every click; the router keeps no state beyond its two final
        // fields.
        switch (selector) {
            case 0:
                AddCollectorActivity.onBackClick((AddCollectorActivity) target, view);
                break;
            case 1:
                SpaceListDialog.onSureClick((SpaceListDialog) target, view);
                break;
            // The layout's clickListener field is read when the click arrives, not at
            // construction, so whatever listener the layout holds at that moment runs, receiving
            // the original view.
            case 2:
                ((CustomStateLayout) target).clickListener.onClick(view);
                break;
            case 3:
                DeviceTypeListActivity.logout((DeviceTypeListActivity) target, view);
                break;
            case 4:
                DRootFragment.showMoreMenuAndGuide((DRootFragment) target, view);
                break;
            case 5:
                DRunFragment.openDetailedInformation((DRunFragment) target, view);
                break;
            case 6:
                LocalRemoteSet2Fragment.writePower100((LocalRemoteSet2Fragment) target, view);
                break;
            case 7:
                MultiLanguageActivity.onBackClick((MultiLanguageActivity) target, view);
                break;
            case 8:
                RegisterActivity.onUserAgreementClick((RegisterActivity) target, view);
                break;
            case 9:
                ResetPasswordActivity.setNewPasswordOnClick((ResetPasswordActivity) target, view);
                break;
            case 10:
                CollectorListActivity.openAddStation((CollectorListActivity) target, view);
                break;
            case 11:
                PlantListActivity.onBackClick((PlantListActivity) target, view);
                break;
            case 12:
                PListFragment.onPlantTabClick((PListFragment) target, view);
                break;
            case 13:
                AboutUsActivity.onBackClick((AboutUsActivity) target, view);
                break;
            case 14:
                ChangePasswordActivity.onSubmitClick((ChangePasswordActivity) target, view);
                break;
            case 15:
                SigleModeSetActivity.onMasterSlaveSubmitClick((SigleModeSetActivity) target, view);
                break;
            case 16:
                ThreeModeSetActivity.sendGridParallelCmd((ThreeModeSetActivity) target, view);
                break;
            case 17:
                UserDataActivity.pickImageFromGallery((UserDataActivity) target, view);
                break;
            case 18:
                LogFragment.onChargeTabClick((LogFragment) target, view);
                break;
            case 19:
                RunningFragment.openChargingPage((RunningFragment) target, view);
                break;
            case 20:
                RemoteDetailMonitorActivity.onElectricModeClick((RemoteDetailMonitorActivity) target, view);
                break;
            // Out-of-range selectors, negative or above 20, land here and treat the target as a
            // WifiSetActivity.
            default:
                WifiSetActivity.closeOnBackClick((WifiSetActivity) target, view);
                break;
        }
    }
}
