/*
 * Binds the work-mode settings layout: an image, six mode buttons, a text input, five ReSpinner
 * selectors and six time labels. bind checks all nineteen ids before building anything, then calls
 * the private constructor. That constructor stores every view under two names: a final field from
 * the first group and a mutable alias from the second. Code using either set therefore sees the
 * same view objects. The public constructor sets only the final fields.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.R;

import com.calverex.ext.ReSpinner;

public final class ActivityWorkmodelSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set by bind from backImageView; the same object as modeImage.
     */
    @NonNull
    public final ImageView childlogo;

    /**
     * charging1 to charging6 are the views with ids work_mode_button1 to work_mode_button6, also
     * held as modeButton1 to modeButton6.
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

    /**
     * The work_mode_export_limit input, also held as nameInput.
     */
    @NonNull
    public final EditText countryInput;

    /**
     * deviceName, deviceName2 and deviceName3 hold work_mode_spinner1 to work_mode_spinner3, the
     * same views as spinner1 to spinner3.
     */
    @NonNull
    public final ReSpinner deviceName;

    @NonNull
    public final ReSpinner deviceName2;

    @NonNull
    public final ReSpinner deviceName3;

    /**
     * textCharging and textCharging2 hold work_mode_time1 and work_mode_time2, shared with label1
     * and label2.
     */
    @NonNull
    public final TextView textCharging;

    @NonNull
    public final TextView textCharging2;

    /**
     * Holds work_mode_spinner4, the same view as spinner4.
     */
    @NonNull
    public final ReSpinner voltageName;

    /**
     * workMode, workCode, workName and workText hold work_mode_time3 to work_mode_time6 in that
     * order, shared with label3 to label6.
     */
    @NonNull
    public final TextView workMode;

    @NonNull
    public final TextView workCode;

    @NonNull
    public final TextView workName;

    @NonNull
    public final TextView workText;

    /**
     * Holds work_mode_spinner5, the same view as spinner5.
     */
    @NonNull
    public final ReSpinner workPower;

    // The names LocalWorkModelSetActivity uses; bind sets them, and the fields above name the same views.
    public ConstraintLayout rootLayout;

    public ImageView modeImage;

    public Button modeButton1;

    public Button modeButton2;

    public Button modeButton3;

    public Button modeButton4;

    public Button modeButton5;

    public Button modeButton6;

    public EditText nameInput;

    public ReSpinner spinner1;

    public ReSpinner spinner2;

    public ReSpinner spinner3;

    public ReSpinner spinner4;

    public ReSpinner spinner5;

    public TextView label1;

    public TextView label2;

    public TextView label3;

    public TextView label4;

    public TextView label5;

    public TextView label6;

    /**
     * Sets only the final fields, so every alias field of the second group stays null on a binding
     * built here; bind uses the private constructor instead.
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

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes the nineteen views in bind's order and writes each to two fields. For example, label3,
     * the view with id work_mode_time3, becomes both workMode and label3, and rootView also fills
     * rootLayout.
     */
    private ActivityWorkmodelSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
            modeImage, @NonNull Button modeButton1, @NonNull Button modeButton2, @NonNull Button
            modeButton3, @NonNull Button modeButton4, @NonNull Button modeButton5, @NonNull Button
            modeButton6, @NonNull EditText nameInput, @NonNull ReSpinner spinner1, @NonNull
            ReSpinner spinner2, @NonNull ReSpinner spinner3, @NonNull ReSpinner spinner4, @NonNull
            ReSpinner spinner5, @NonNull TextView label1, @NonNull TextView label2, @NonNull
            TextView label3, @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView
            label6) {
        this.rootView = rootView;
        this.childlogo = modeImage;
        this.charging1 = modeButton1;
        this.charging2 = modeButton2;
        this.charging3 = modeButton3;
        this.charging4 = modeButton4;
        this.charging5 = modeButton5;
        this.charging6 = modeButton6;
        this.countryInput = nameInput;
        this.deviceName = spinner1;
        this.deviceName2 = spinner2;
        this.deviceName3 = spinner3;
        this.voltageName = spinner4;
        this.workPower = spinner5;
        this.textCharging = label1;
        this.textCharging2 = label2;
        this.workMode = label3;
        this.workCode = label4;
        this.workName = label5;
        this.workText = label6;
        this.rootLayout = rootView;
        this.modeImage = modeImage;
        this.modeButton1 = modeButton1;
        this.modeButton2 = modeButton2;
        this.modeButton3 = modeButton3;
        this.modeButton4 = modeButton4;
        this.modeButton5 = modeButton5;
        this.modeButton6 = modeButton6;
        this.nameInput = nameInput;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner4 = spinner4;
        this.spinner5 = spinner5;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    @NonNull
    public static ActivityWorkmodelSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, then binds; with no parent, the root's XML
        // layout parameters are dropped.
        return bind(inflater.inflate(R.layout.activity_workmodel_set, null, false));
    }

    @NonNull
    public static ActivityWorkmodelSetBinding bind(@NonNull View rootView) {
        // The order of this array fixes the casts below. Index 0 must be the ImageView, 1 to 6 the
        // Buttons, 7 the EditText, 8 to 12 the ReSpinners and 13 to 18 the TextViews; reordering
        // ids without also reordering the casts throws ClassCastException.
        int[] ids = {R.id.backImageView, R.id.work_mode_button1, R.id.work_mode_button2,
                R.id.work_mode_button3, R.id.work_mode_button4, R.id.work_mode_button5,
                R.id.work_mode_button6, R.id.work_mode_export_limit, R.id.work_mode_spinner1,
                R.id.work_mode_spinner2, R.id.work_mode_spinner3, R.id.work_mode_spinner4,
                R.id.work_mode_spinner5, R.id.work_mode_time1, R.id.work_mode_time2,
                R.id.work_mode_time3, R.id.work_mode_time4, R.id.work_mode_time5,
                R.id.work_mode_time6};
        // Same length as ids, so views[i] is the view found for ids[i].
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no descendant carries the id.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id in array order and names it in package:id/name
                // form. For example, a layout lacking work_mode_spinner2 fails with that name even
                // if later ids are missing too, and no binding is created.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only when all nineteen lookups succeeded; the root must be a ConstraintLayout
        // for this cast to pass.
        return new ActivityWorkmodelSetBinding((ConstraintLayout) rootView, (ImageView) views[0],
                (Button) views[1], (Button) views[2], (Button) views[3], (Button) views[4], (Button)
                views[5], (Button) views[6], (EditText) views[7], (ReSpinner) views[8], (ReSpinner)
                views[9], (ReSpinner) views[10], (ReSpinner) views[11], (ReSpinner) views[12],
                (TextView) views[13], (TextView) views[14], (TextView) views[15], (TextView)
                views[16], (TextView) views[17], (TextView) views[18]);
    }
}
