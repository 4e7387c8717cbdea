/*
 * Holds five shared click listeners that carry only a selector and pass the clicked view to a
 * static handler. With no per-screen state, one instance can be attached to any number of views.
 * Selectors 0 to 3 each pick one handler, and every other value reaches RemoteSet2Fragment.
 */
package com.calverex.view.device.fragment;

import android.view.View;

import com.calverex.view.login.LoginActivity;
import com.calverex.view.plant.UserSettingsActivity;
import com.calverex.view.plant.fragment.PMineFragment;
import com.calverex.view.root.fragment.RemoteSet2Fragment;

/**
 * Shared click listeners whose selector picks the static handler to call.
 */
public final class SimpleClickRouter implements View.OnClickListener {
    public static final SimpleClickRouter chargeClick = new SimpleClickRouter(0);
    public static final SimpleClickRouter loginClick = new SimpleClickRouter(1);
    public static final SimpleClickRouter userSettingsClick = new SimpleClickRouter(2);
    public static final SimpleClickRouter mineClick = new SimpleClickRouter(3);
    /**
     * Selector 4 has no case label; this instance reaches the default branch like any value
     * outside 0 to 3.
     */
    public static final SimpleClickRouter remoteSetClick = new SimpleClickRouter(4);
    public final int selector;
    /**
     * Public, so other selectors can be built; each unlisted one behaves like remoteSetClick.
     */
    public SimpleClickRouter(final int v) {
        selector = v;
    }

    @Override
    public final void onClick(final View v) {
        // Handlers receive just the view, so anything they need beyond static state must come from
        // that view.
        switch (selector) {
            case 0:
                DChargeFragment.onRunRecordClick(v);
                return;
            case 1:
                LoginActivity.onNoOpClick(v);
                return;
            case 2:
                UserSettingsActivity.onAboutUsClick(v);
                return;
            case 3:
                PMineFragment.onLanguageClick(v);
                return;
            default:
                RemoteSet2Fragment.openUserSettingsAgain(v);
        }
    }
}
