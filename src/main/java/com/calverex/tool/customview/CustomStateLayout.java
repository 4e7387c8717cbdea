package com.calverex.tool.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calverex.R;
import com.calverex.dialog.ClickRouter;
import com.calverex.view.AbstractFragment;

import app.navigation.PridaLixButtonListener;
import app.navigation.PridaLixClickListener;
import app.navigation.SetupRouterClickListener;
import app.navigation.UserSettingsButtonListener;
import app.navigation.UserSettingsClickListener;
import app.navigation.WifiSetupClickListener;
import ui.listeners.ViewClickRouter;

/**
 * A frame around a screen's content that can show, instead of it, an empty page (with an "add"
 * action handed to {@link #clickListener}) or an offline page whose buttons lead to the network
 * setup screens and the user settings.
 */
public class CustomStateLayout extends FrameLayout {

    public final Context context;

    /** What the empty page's add action does; set by {@link #setLayoutClickListener}. */
    public View.OnClickListener clickListener;

    private View emptyView;
    private View offlineView;

    public CustomStateLayout(Context context) {
        this(context, null);
    }

    public CustomStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setLayoutClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /** "1" soft-AP / other Wi-Fi setup, "2" Bluetooth, "0" SmartLink, by the collector's serial. */
    public String getLinkType(String serial) {
        return AbstractFragment.isApLink(serial);
    }

    public void showContent() {
        showState(null);
    }

    /** The empty page with its add action. */
    public void showEmpty() {
        showEmpty(true, context.getString(R.string.state_empty));
    }

    public void showNoData() {
        showEmpty(false, context.getString(R.string.state_no_data));
    }

    /**
     * @param showAdd whether the add action (and a tap on the page) runs {@link #clickListener}
     */
    public void showEmpty(boolean showAdd, String message) {
        if (emptyView == null) {
            emptyView = inflateState(R.layout.layout_state_empty);
        }
        ((TextView) emptyView.findViewById(R.id.loadEmpty_add_tip)).setText(message);
        View add = emptyView.findViewById(R.id.loadEmpty_add);
        add.setVisibility(showAdd ? View.VISIBLE : View.GONE);
        add.setOnClickListener(new ClickRouter(this, 1));
        emptyView.setOnClickListener(showAdd ? new ViewClickRouter(this, 2) : null);
        emptyView.setClickable(true);
        showState(emptyView);
    }

    /**
     * @param byLinkType true: the Wi-Fi button opens the setup screen the collector's serial calls
     *                   for; false: it opens SmartLink setup
     */
    public void showOffline(boolean byLinkType, String collectorName) {
        if (offlineView == null) {
            offlineView = inflateState(R.layout.layout_state_offline);
        }
        ((TextView) offlineView.findViewById(R.id.loadError_text))
                .setText(context.getString(R.string.state_offline, collectorName));
        View wifi = offlineView.findViewById(R.id.loaderror_wifi);
        View ble = offlineView.findViewById(R.id.loaderror_ble);
        View user = offlineView.findViewById(R.id.loaderror_user);
        if (byLinkType) {
            wifi.setOnClickListener(new SetupRouterClickListener(this, collectorName));
            ble.setOnClickListener(new PridaLixButtonListener(this));
            user.setOnClickListener(new UserSettingsButtonListener(this));
        } else {
            wifi.setOnClickListener(new WifiSetupClickListener(this));
            ble.setOnClickListener(new PridaLixClickListener(this));
            user.setOnClickListener(new UserSettingsClickListener(this));
        }
        offlineView.setClickable(true);
        showState(offlineView);
    }

    private View inflateState(int layout) {
        View view = LayoutInflater.from(context).inflate(layout, this, false);
        addView(view);
        return view;
    }

    /** Shows the given state page over the content, or the content alone for null. */
    private void showState(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == emptyView || child == offlineView) {
                child.setVisibility(child == state ? View.VISIBLE : View.GONE);
            } else {
                child.setVisibility(state == null ? View.VISIBLE : View.GONE);
            }
        }
    }
}
