package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.R;
import com.calverex.tool.customview.MyScrollView;

/**
 * Binding of fragment_charge_d (ChargingActivity, DChargeFragment). inflate() builds it by finding each required child view and
 * throws if any one is absent.
 */
public final class FragmentChargeDBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final EditText etElectricity;

    @NonNull
    public final View fraCharAnimation;

    @NonNull
    public final Spinner fraCharSpinner;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final View row1;

    @NonNull
    public final View row2;

    @NonNull
    public final View row3;

    @NonNull
    public final View row4;

    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final Switch switch1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    public FragmentChargeDBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull EditText etElectricity,
            @NonNull View fraCharAnimation,
            @NonNull Spinner fraCharSpinner,
            @NonNull ImageView icon2,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView label4,
            @NonNull TextView label5,
            @NonNull TextView label6,
            @NonNull TextView label7,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull View row1,
            @NonNull View row2,
            @NonNull View row3,
            @NonNull View row4,
            @NonNull MyScrollView scrollView,
            @NonNull Switch switch1,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.etElectricity = etElectricity;
        this.fraCharAnimation = fraCharAnimation;
        this.fraCharSpinner = fraCharSpinner;
        this.icon2 = icon2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.refreshLayout = refreshLayout;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.scrollView = scrollView;
        this.switch1 = switch1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws. The binding's root
     * is always the inflated view, never the parent.
     */
    @NonNull
    public static FragmentChargeDBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params while still
        // returning the inflated root itself. Attaching is then done by hand just below.
        View rootView = inflater.inflate(2131492975, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is set before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // Labeled block: the first missing view jumps past the return straight to the exception.
        // Later lookups are skipped, so only that one view is reported.
        missingId: {
            id = R.id.btn_full_stop;
            Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.btn_charge;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.btn_reservation_power;
            Button button3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.et_electricity;
            EditText etElectricity = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etElectricity == null) {
                break missingId;
            }

            id = R.id.fra_char_animation;
            View fraCharAnimation = (View) ViewBindings.findChildViewById(rootView, id);
            if (fraCharAnimation == null) {
                break missingId;
            }

            id = R.id.fra_char_spinner;
            Spinner fraCharSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (fraCharSpinner == null) {
                break missingId;
            }

            id = R.id.fra_char_back;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.btn_start_charging;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.btn_stop_charging;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.fra_char_log;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.fra_char_title;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.btn_res_charging;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.fra_char_refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.charge_row_start;
            View row1 = (View) ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.charge_row_stop;
            View row2 = (View) ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.charge_row_time;
            View row3 = (View) ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.charge_row_power;
            View row4 = (View) ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            id = R.id.fra_char_my_scroll;
            MyScrollView scrollView = (MyScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.charge_mode_switch;
            Switch switch1 = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (switch1 == null) {
                break missingId;
            }

            id = R.id.fra_char_capacity_tv;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.fra_char_current;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.fra_char_power;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.fra_char_time_tv;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.fra_char_voltage;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayoutCompat. Any other root class fails this
            // cast, but only after every lookup has succeeded.
            return new FragmentChargeDBinding((LinearLayoutCompat) rootView, button1,
                    button2, button3, etElectricity, fraCharAnimation, fraCharSpinner,
                    icon2, label1, label2, label3, label4, label5, label6, label7,
                    refreshLayout, row1, row2, row3, row4, scrollView, switch1,
                    textView1, textView2, textView3, textView4, textView5);
        }
        // Turns the int id into its full resource name of the form package:id/name, such as
        // com.calverex:id/btn_full_stop, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so a caller that does not catch it crashes during
        // inflation. If attachToParent was true, the view has already been added to parent by this
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
