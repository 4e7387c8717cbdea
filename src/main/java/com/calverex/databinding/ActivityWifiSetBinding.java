package com.calverex.databinding;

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

/**
 * Binding that keeps only the root, the back image and the next button as fields.
 */
public final class ActivityWifiSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView preButton;

    @NonNull
    public final Button nextButton;

    /**
     * Arguments are positional. rootView and relativeLayout are both ConstraintLayout, so their
     * order decides which one getRoot returns.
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
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
