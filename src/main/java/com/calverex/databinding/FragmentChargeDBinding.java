/*
 * Binds the charge screen layout and exposes its views under three sets of names. inflate requires
 * twenty-eight lookups to succeed and throws on the first missing id. It then calls the
 * constructor, which stores the found views in the first set of final fields and looks up a second
 * final set by id on the root. inflate then fills a third, mutable set of aliases. All three sets
 * point at the same view objects: for example, btn_start_charging is text2, btnStartCharging and
 * label1. A binding built through the constructor alone has the third set null.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.R;
import com.calverex.tool.customview.MyScrollView;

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
    public final TextView chargedAmount;

    @NonNull
    public final TextView chargedTitle;

    @NonNull
    public final EditText countryInput;

    @NonNull
    public final ImageView energy;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final AppCompatTextView loadDeviceModel;

    @NonNull
    public final AppCompatTextView loadDeviceName;

    @NonNull
    public final TextView loadLabel;

    @NonNull
    public final MyScrollView myScrollView;

    @NonNull
    public final AppCompatTextView orderClose;

    /**
     * Bound from refreshLayout and held under this one name only.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The view with id spinner, aliased later as fraCharSpinner.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final AppCompatTextView text4;

    @NonNull
    public final Switch textSwitch;

    @NonNull
    public final LinearLayout verticalContainer1;

    @NonNull
    public final LinearLayout verticalContainer2;

    @NonNull
    public final LinearLayout verticalContainer3;

    @NonNull
    public final LinearLayout verticalContainer4;

    @NonNull
    public final Switch verticalSwitch;

    @NonNull
    public final TextView verticalText;

    @NonNull
    public final TextView verticalText2;

    @NonNull
    public final TextView verticalText3;

    // The local charger page (LocalCharFragment).
    public final View btnStartCharging;
    public final View btnStopCharging;
    public final View btnSetCapacity;
    public final View btnConfirmAppointment;
    public final View btnCancelAppointment;
    public final View btnClearTime;
    public final EditText etPresetCapacity;
    public final TextView tvStartTime;
    public final TextView tvEndTime;
    public final TextView tvChargeVoltage;
    public final TextView tvChargeCurrent;
    public final TextView tvChargePower;
    public final TextView tvChargeTime;
    public final TextView tvChargeCapacity;
    public final View layoutAppointmentButtons;
    public final View layoutTime;
    public final View layoutCapacity;
    public final View layoutControl;
    public final Switch switchControl;
    public final Switch switchReservation;
    public final View hiddenView;
    public final ImageView ivBack;
    public final MyScrollView scrollView;

    /**
     * Stores the views it is given, then fills the second set with findViewById on rootView.
     * Through inflate, every one of these ids except hidden_view was already found, so those
     * lookups return the same objects as the arguments. Called directly, it leaves label1 through
     * fraCharSpinner null.
     */
    public FragmentChargeDBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull TextView chargedAmount,
            @NonNull TextView chargedTitle,
            @NonNull EditText countryInput,
            @NonNull ImageView energy,
            @NonNull ImageView image2,
            @NonNull AppCompatTextView loadDeviceModel,
            @NonNull AppCompatTextView loadDeviceName,
            @NonNull TextView loadLabel,
            @NonNull MyScrollView myScrollView,
            @NonNull AppCompatTextView orderClose,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Spinner spinner,
            @NonNull AppCompatTextView text2,
            @NonNull TextView text3,
            @NonNull AppCompatTextView text4,
            @NonNull TextView textLabel,
            @NonNull Switch textSwitch,
            @NonNull LinearLayout verticalContainer1,
            @NonNull LinearLayout verticalContainer2,
            @NonNull LinearLayout verticalContainer3,
            @NonNull LinearLayout verticalContainer4,
            @NonNull Switch verticalSwitch,
            @NonNull TextView verticalText,
            @NonNull TextView verticalText2,
            @NonNull TextView verticalText3) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.chargedAmount = chargedAmount;
        this.chargedTitle = chargedTitle;
        this.countryInput = countryInput;
        this.energy = energy;
        this.image2 = image2;
        this.loadDeviceModel = loadDeviceModel;
        this.loadDeviceName = loadDeviceName;
        this.loadLabel = loadLabel;
        this.myScrollView = myScrollView;
        this.orderClose = orderClose;
        this.refreshLayout = refreshLayout;
        this.spinner = spinner;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.textSwitch = textSwitch;
        this.verticalContainer1 = verticalContainer1;
        this.verticalContainer2 = verticalContainer2;
        this.verticalContainer3 = verticalContainer3;
        this.verticalContainer4 = verticalContainer4;
        this.verticalSwitch = verticalSwitch;
        this.verticalText = verticalText;
        this.verticalText2 = verticalText2;
        this.verticalText3 = verticalText3;
        // Field names follow role and ids follow the layout. For example, btnConfirmAppointment is
        // btn_charge and btnClearTime is btn_full_stop, the views passed in as button2 and
        // button1.
        this.btnStartCharging = rootView.findViewById(R.id.btn_start_charging);
        this.btnStopCharging = rootView.findViewById(R.id.btn_stop_charging);
        this.btnSetCapacity = rootView.findViewById(R.id.btn_reservation_power);
        this.btnConfirmAppointment = rootView.findViewById(R.id.btn_charge);
        this.btnCancelAppointment = rootView.findViewById(R.id.btn_res_charging);
        this.btnClearTime = rootView.findViewById(R.id.btn_full_stop);
        this.etPresetCapacity = rootView.findViewById(R.id.et_electricity);
        this.tvStartTime = rootView.findViewById(R.id.tv_start_time);
        this.tvEndTime = rootView.findViewById(R.id.tv_end_time);
        // tvChargeVoltage, tvChargeCurrent and tvChargePower are the views also passed as
        // loadLabel, text3 and verticalText3.
        this.tvChargeVoltage = rootView.findViewById(R.id.fra_char_voltage);
        this.tvChargeCurrent = rootView.findViewById(R.id.fra_char_current);
        this.tvChargePower = rootView.findViewById(R.id.fra_char_power);
        this.tvChargeTime = rootView.findViewById(R.id.fra_char_time_tv);
        this.tvChargeCapacity = rootView.findViewById(R.id.fra_char_capacity_tv);
        this.layoutAppointmentButtons = rootView.findViewById(R.id.layout_appointment_buttons);
        // layoutTime and layoutCapacity are charge_row_time and charge_row_power, the same objects
        // as verticalContainer3 and verticalContainer4.
        this.layoutTime = rootView.findViewById(R.id.charge_row_time);
        this.layoutCapacity = rootView.findViewById(R.id.charge_row_power);
        this.layoutControl = rootView.findViewById(R.id.layout_control);
        this.switchControl = rootView.findViewById(R.id.charge_mode_switch);
        this.switchReservation = rootView.findViewById(R.id.switch_reservation);
        // hidden_view is not among the ids inflate requires, so this field is null when the layout
        // has no such view.
        this.hiddenView = rootView.findViewById(R.id.hidden_view);
        this.ivBack = rootView.findViewById(R.id.fra_char_back);
        // A second name for myScrollView rather than a fresh lookup.
        this.scrollView = myScrollView;
    }

    /**
     * Returns the LinearLayoutCompat root from inflate; the SwipeRefreshLayout and scroll view are
     * found below it.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_charge_d, optionally attaches it, checks every required id and builds the
     * binding. A failing lookup throws before any binding exists, so this method never returns a
     * partly filled one.
     */
    @NonNull
    public static FragmentChargeDBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attaching, so the layout root rather than parent
        // comes back, and attaches it by hand below. A true attachToParent with a null parent
        // throws NullPointerException at addView.
        View rootView = inflater.inflate(R.layout.fragment_charge_d, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Set before each lookup, so a break leaves it holding the id that failed.
        int id;
        missingId: {
            id = R.id.btn_full_stop;
            // Each explicit cast throws ClassCastException if the view with that id is of another
            // class; btn_full_stop becomes button1 and later btnClearTime.
            Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            // btn_charge is button2, also btnConfirmAppointment.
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

            // chargedAmount is the fra_char_time_tv view, the same object as tvChargeTime and
            // textView4.
            id = R.id.fra_char_time_tv;
            TextView chargedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chargedAmount == null) {
                break missingId;
            }

            // The page's title is the device's name.
            id = R.id.load_deviceName;
            TextView chargedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chargedTitle == null) {
                break missingId;
            }

            id = R.id.et_electricity;
            // et_electricity is bound as countryInput, then also as etPresetCapacity and
            // etElectricity.
            EditText countryInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (countryInput == null) {
                break missingId;
            }

            id = R.id.energy;
            // The energy image, aliased later as fraCharAnimation.
            ImageView energy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (energy == null) {
                break missingId;
            }

            id = R.id.fra_char_back;
            // fra_char_back is image2, also ivBack and icon2.
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            // loadDeviceModel is fra_char_capacity_tv, later also tvChargeCapacity and textView1.
            id = R.id.fra_char_capacity_tv;
            AppCompatTextView loadDeviceModel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (loadDeviceModel == null) {
                break missingId;
            }

            // load_deviceName is looked up a second time, now as AppCompatTextView, so
            // chargedTitle and loadDeviceName hold one view. That view must be an
            // AppCompatTextView for this cast to pass.
            id = R.id.load_deviceName;
            AppCompatTextView loadDeviceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (loadDeviceName == null) {
                break missingId;
            }

            // loadLabel is the fra_char_voltage view, also tvChargeVoltage and textView5.
            id = R.id.fra_char_voltage;
            TextView loadLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadLabel == null) {
                break missingId;
            }

            // myScrollView has no alias in the third set; the constructor copies it into
            // scrollView.
            id = R.id.myScrollView;
            MyScrollView myScrollView = (MyScrollView) ViewBindings.findChildViewById(rootView, id);
            if (myScrollView == null) {
                break missingId;
            }

            // btn_res_charging must be an AppCompatTextView here. The constructor stores it again
            // as the View btnCancelAppointment, and inflate aliases it as label5.
            id = R.id.btn_res_charging;
            AppCompatTextView orderClose = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderClose == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // text2 and text4 are btn_start_charging and btn_stop_charging, bound as
            // AppCompatTextView, kept by the constructor as btnStartCharging and btnStopCharging,
            // and aliased as label1 and label2.
            id = R.id.btn_start_charging;
            AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // fra_char_current is text3, also tvChargeCurrent and textView2.
            id = R.id.fra_char_current;
            TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.btn_stop_charging;
            AppCompatTextView text4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            // set_c is bound only through the textLabel argument and the label3 alias.
            id = R.id.set_c;
            TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // switch_reservation becomes textSwitch and switchReservation, with no alias in the
            // third set.
            id = R.id.switch_reservation;
            Switch textSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (textSwitch == null) {
                break missingId;
            }

            // The four LinearLayout rows follow in order: verticalContainer1 to verticalContainer4
            // are layout_appointment_buttons, layout_control, charge_row_time and
            // charge_row_power, aliased as row1 to row4.
            id = R.id.layout_appointment_buttons;
            LinearLayout verticalContainer1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (verticalContainer1 == null) {
                break missingId;
            }

            id = R.id.layout_control;
            LinearLayout verticalContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (verticalContainer2 == null) {
                break missingId;
            }

            id = R.id.charge_row_time;
            LinearLayout verticalContainer3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (verticalContainer3 == null) {
                break missingId;
            }

            id = R.id.charge_row_power;
            LinearLayout verticalContainer4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (verticalContainer4 == null) {
                break missingId;
            }

            // charge_mode_switch becomes verticalSwitch, switchControl and switch1.
            id = R.id.charge_mode_switch;
            Switch verticalSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (verticalSwitch == null) {
                break missingId;
            }

            // verticalText and verticalText2 are tv_start_time and tv_end_time, aliased in reverse
            // as label7 and label6.
            id = R.id.tv_start_time;
            TextView verticalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verticalText == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView verticalText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verticalText2 == null) {
                break missingId;
            }

            // fra_char_power is verticalText3, also tvChargePower and textView3.
            id = R.id.fra_char_power;
            TextView verticalText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verticalText3 == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds, and the cast requires the root to be a
            // LinearLayoutCompat. The constructor's own findViewById calls run here, before the
            // aliases below are set.
            FragmentChargeDBinding binding = new FragmentChargeDBinding((LinearLayoutCompat) rootView, button1, button2,
                    button3, chargedAmount, chargedTitle, countryInput, energy, image2,
                    loadDeviceModel, loadDeviceName, loadLabel, myScrollView, orderClose,
                    refreshLayout, spinner, text2, text3, text4, textLabel, textSwitch,
                    verticalContainer1, verticalContainer2, verticalContainer3, verticalContainer4,
                    verticalSwitch, verticalText, verticalText2, verticalText3);
            // These assignments happen after construction, so only bindings from this inflate have
            // the third set filled. For example, label1 is text2, the btn_start_charging view, and
            // etElectricity is countryInput, the et_electricity input.
            binding.label1 = text2;
            binding.label2 = text4;
            binding.label3 = textLabel;
            binding.label4 = loadDeviceName;
            binding.label5 = orderClose;
            binding.label6 = verticalText2;
            binding.label7 = verticalText;
            binding.textView1 = loadDeviceModel;
            binding.textView2 = text3;
            binding.textView3 = verticalText3;
            binding.textView4 = chargedAmount;
            binding.textView5 = loadLabel;
            binding.icon2 = image2;
            binding.fraCharAnimation = energy;
            binding.row1 = verticalContainer1;
            binding.row2 = verticalContainer2;
            binding.row3 = verticalContainer3;
            binding.row4 = verticalContainer4;
            binding.switch1 = verticalSwitch;
            binding.etElectricity = countryInput;
            binding.fraCharSpinner = spinner;
            return binding;
        }
        // Turns the int id into its full resource name of the form package:id/name, such as
        // com.calverex:id/button1, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, so the
        // failing id is readable in the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The names the charge screens use, set by inflate to the views above.
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
    public TextView label6;
    public TextView label7;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    public ImageView icon2;
    public ImageView fraCharAnimation;
    public LinearLayout row1;
    public LinearLayout row2;
    public LinearLayout row3;
    public LinearLayout row4;
    public Switch switch1;
    public EditText etElectricity;
    public Spinner fraCharSpinner;

    /**
     * Delegates with no parent and no attachment, returning a detached tree whose root's XML
     * layout parameters are not applied.
     */
    @NonNull
    public static FragmentChargeDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
