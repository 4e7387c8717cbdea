/*
 * Inflates the Wi-Fi setup layout and exposes four of its views. inflate creates the tree without
 * a parent and passes it to bind. bind resolves ten ids with findViewById and hands them, with the
 * root, to the constructor. getRoot returns the root ConstraintLayout, from which the other views
 * remain reachable by id.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.R;

/**
 * Binding that keeps the root, the back image, the Wi-Fi icon and the next button as fields.
 */
public final class ActivityWifiSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView preButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final ImageView wifiIcon;

    /**
     * Only rootView, preButton, nextButton and wifiicon are stored; wifiicon goes into the field
     * spelled wifiIcon.
     */
    public ActivityWifiSetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView preButton,
            @NonNull ConstraintLayout relativeLayout,
            @NonNull ImageView wifiicon,
            @NonNull Button nextButton,
            @NonNull ImageView wifiLoadseting,
            @NonNull EditText textBtn,
            @NonNull Spinner wifiSpinner,
            @NonNull TextView wifiTitle,
            @NonNull ProgressBar wifiLoad,
            @NonNull Button countryInput) {
        this.rootView = rootView;
        this.preButton = preButton;
        this.nextButton = nextButton;
        this.wifiIcon = wifiicon;
    }

    @NonNull
    public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attach false: the tree comes back unattached, and the root's XML layout
        // parameters are dropped.
        return bind(inflater.inflate(R.layout.activity_wifi_set, null, false));
    }

    /**
     * The screen's own lookups share these views: the SSID spinner, password field, progress bar
     * and scan button carry the ids the activity finds them by.
     */
    @NonNull
    public static ActivityWifiSetBinding bind(@NonNull View rootView) {
        // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
        // findViewById results are not checked, so an id absent from the layout gives a null
        // argument instead of an exception.
        return new ActivityWifiSetBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.preButton),
                rootView.findViewById(R.id.relativeLayout),
                rootView.findViewById(R.id.wifiicon),
                rootView.findViewById(R.id.nextButton),
                rootView.findViewById(R.id.wifiLoadseting),
                rootView.findViewById(R.id.netPasswordEditText),
                rootView.findViewById(R.id.netSsidSpinner),
                rootView.findViewById(R.id.wifiTitle),
                rootView.findViewById(R.id.progressBar),
                rootView.findViewById(R.id.scanNetSsidButton));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
