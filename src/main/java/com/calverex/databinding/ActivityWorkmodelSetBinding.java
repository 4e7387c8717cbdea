package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.ext.ReSpinner;

/**
 * Binding for the work-mode settings screen. It stores 19 of the 40 views passed to its
 * constructor as fields.
 */
public final class ActivityWorkmodelSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView childlogo;

    /**
     * charging1 to charging6 are distinct buttons, and their numbering follows the constructor
     * argument order. Code that treats them as a sequence depends on that order staying the same.
     */
    @NonNull
    public final Button charging1;

    @NonNull
    public final Button charging2;

    @NonNull
    public final Button charging3;

    @NonNull
    public final Button charging4;

    @NonNull
    public final Button charging5;

    @NonNull
    public final Button charging6;

    @NonNull
    public final EditText countryInput;

    /**
     * deviceName, deviceName2, deviceName3, voltageName and workPower are ReSpinner views, not
     * plain Spinner.
     */
    @NonNull
    public final ReSpinner deviceName;

    @NonNull
    public final ReSpinner deviceName2;

    @NonNull
    public final ReSpinner deviceName3;

    @NonNull
    public final TextView textCharging;

    @NonNull
    public final TextView textCharging2;

    @NonNull
    public final ReSpinner voltageName;

    @NonNull
    public final TextView workMode;

    @NonNull
    public final TextView workCode;

    @NonNull
    public final TextView workName;

    @NonNull
    public final TextView workText;

    @NonNull
    public final ReSpinner workPower;

    /**
     * The constructor takes forty positional arguments with many repeated types. A swapped Button,
     * LinearLayout, TextView or ReSpinner still compiles and binds the wrong view. The first
     * argument becomes the result of getRoot.
     */
    public ActivityWorkmodelSetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layout1,
            @NonNull LinearLayout layout2,
            @NonNull LinearLayout layout3,
            @NonNull LinearLayout layout4,
            @NonNull LinearLayout layout5,
            @NonNull Button button1,
            @NonNull LinearLayout layout6,
            @NonNull ReSpinner spinner1,
            @NonNull ImageView childlogo,
            @NonNull Button charging1,
            @NonNull Button charging2,
            @NonNull Button charging3,
            @NonNull Button charging4,
            @NonNull Button charging5,
            @NonNull Button charging6,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull ConstraintLayout innerLayout,
            @NonNull ImageView imageView,
            @NonNull LinearLayout layout7,
            @NonNull LinearLayout layout8,
            @NonNull LinearLayout layout9,
            @NonNull LinearLayout layout10,
            @NonNull EditText countryInput,
            @NonNull ReSpinner deviceName,
            @NonNull ReSpinner deviceName2,
            @NonNull ReSpinner deviceName3,
            @NonNull TextView textCharging,
            @NonNull TextView textCharging2,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull ReSpinner voltageName,
            @NonNull TextView workMode,
            @NonNull TextView workCode,
            @NonNull TextView workName,
            @NonNull TextView workText,
            @NonNull ReSpinner workPower,
            @NonNull ReSpinner spinner2,
            @NonNull ReSpinner spinner3) {
        this.rootView = rootView;
        this.childlogo = childlogo;
        this.charging1 = charging1;
        this.charging2 = charging2;
        this.charging3 = charging3;
        this.charging4 = charging4;
        this.charging5 = charging5;
        this.charging6 = charging6;
        this.countryInput = countryInput;
        this.deviceName = deviceName;
        this.deviceName2 = deviceName2;
        this.deviceName3 = deviceName3;
        this.textCharging = textCharging;
        this.textCharging2 = textCharging2;
        this.voltageName = voltageName;
        this.workMode = workMode;
        this.workCode = workCode;
        this.workName = workName;
        this.workText = workText;
        this.workPower = workPower;
    }

    /**
     * Returns the ConstraintLayout given as the first constructor argument.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
