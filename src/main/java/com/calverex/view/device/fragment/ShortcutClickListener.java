/*
 * A click listener whose action code alone chooses a static handler on one of four screen classes.
 * It holds no screen instance, so the four shared constants can be attached to any view and
 * reused.
 */
package com.calverex.view.device.fragment;

import android.view.View;

import com.calverex.view.plant.fragment.PMineFragment;
import com.calverex.view.root.UserDataActivity;
import com.calverex.view.root.fragment.RemoteSetFragment;

/** Shared click listeners for handlers that need no screen instance. */
public final class ShortcutClickListener implements View.OnClickListener {
    /**
     * Each constant fixes one code from 0 to 3, matching the cases in onClick in the same order.
     */
    public static final ShortcutClickListener detailsAction = new ShortcutClickListener(0);
    public static final ShortcutClickListener mineAction = new ShortcutClickListener(1);
    public static final ShortcutClickListener userDataAction = new ShortcutClickListener(2);
    public static final ShortcutClickListener remoteSetAction = new ShortcutClickListener(3);

    public final int action;
    public ShortcutClickListener(final int i) {
        this.action = i;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                DDetailsFragmentCopy.openChargeRecord(view);
                return;
            case 1:
                PMineFragment.onUserDataClick(view);
                return;
            case 2:
                UserDataActivity.noOpClickThird(view);
                return;
            // Code 3, and any code outside 0 to 2 given to the public constructor, reaches the
            // RemoteSetFragment handler.
            default:
                RemoteSetFragment.openUserSettingsFromGuide(view);
                return;
        }
    }
}
