/*
 * Binds the views of R.layout.fragment_details_d_copy to fields so callers can reach them without
 * their own lookups. The static inflate method inflates the layout and looks up each required
 * child by id in a fixed order, throwing at the first one that is absent. It then passes the found
 * views to the constructor, which stores most of them in final fields. Afterwards inflate fills a
 * second set of mutable public fields: some from unchecked findViewById calls that may give null,
 * most as extra names for views already found, and a few that copy those names. Only inflate fills
 * that second set; getRoot returns the inflated root.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calverex.R;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MyScrollView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every final field is non-null because inflate throws before construction when any lookup fails.
 * The public fields declared at the end of the class can be reassigned. Each one is a copy of a
 * reference taken once in inflate, so changing one name later does not change the others that
 * point to the same view.
 */
public final class FragmentDetailsDCopyBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to LinearLayoutCompat in inflate. getRoot returns it, and when
   * inflate attaches, it is the view added to parent.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Spinner found under R.id.electricType, the first lookup in inflate; inflate also copies it
   * into electricTypeLineSpinner.
   */
  @NonNull
  public final Spinner spinnerFirst;

  /**
   * Spinner found under R.id.electricType2; inflate also copies it into electricTypeSpinner.
   */
  @NonNull
  public final Spinner spinnerSecond;

  /**
   * BarChart found under R.id.fra_bar_chart; the same object is later stored in fraBarChart.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * ImageView found under R.id.fra_detail_full_screen_iv1; inflate copies it into backButton.
   */
  @NonNull
  public final ImageView imageViewFirst;

  /**
   * ImageView found under R.id.fra_detail_full_screen_iv2; inflate copies it into
   * barChartFullScreenButton.
   */
  @NonNull
  public final ImageView imageViewSecond;

  /**
   * ImageView found under R.id.fra_detail_img_show; inflate copies it into barDateNextButton.
   */
  @NonNull
  public final ImageView imageViewThird;

  /**
   * LinearLayoutCompat found under R.id.fra_detail_line; inflate copies it into barDateLayout,
   * which is typed only as View.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutFirst;

  /**
   * ImageView found under R.id.fra_details_back; inflate copies it into barDatePreviousButton.
   */
  @NonNull
  public final ImageView imageViewFourth;

  /**
   * Text view found under R.id.fra_details_battery_capacity; inflate copies it into
   * barChartTimeUnitText.
   */
  @NonNull
  public final AppCompatTextView textViewFirst;

  /**
   * Gif view found under R.id.fra_details_battery_gif. inflate copies it into ivBatteryFlow and
   * then, through that field, into batteryAnim, so all three names hold one object.
   */
  @NonNull
  public final GifImageView gifImageFirst;

  /**
   * Image view found under R.id.fra_details_battery_iv; inflate copies it into batteryFlowImage.
   */
  @NonNull
  public final AppCompatImageView appImageViewFirst;

  /**
   * Text view found under R.id.fra_details_battery_tv; inflate copies it into
   * cumulativeIncomeText.
   */
  @NonNull
  public final AppCompatTextView textViewSecond;

  /**
   * Image view found under R.id.fra_details_battery_tv_bg; inflate copies it into
   * chargeRecordButton.
   */
  @NonNull
  public final AppCompatImageView appImageViewSecond;

  /**
   * Text view found under R.id.fra_details_battery_type; inflate copies it into
   * dailyGenerationText.
   */
  @NonNull
  public final AppCompatTextView textViewThird;

  /**
   * Image view found under R.id.fra_details_char_imaginary; inflate copies it into
   * detailedInformationButton.
   */
  @NonNull
  public final AppCompatImageView appImageViewThird;

  /**
   * LinearLayoutCompat found under R.id.fra_details_char_ll; inflate copies it into
   * batteryConnector.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutSecond;

  /**
   * Text view found under R.id.fra_details_char_priority; inflate copies it into dailyIncomeText.
   */
  @NonNull
  public final AppCompatTextView textViewFourth;

  /**
   * Text view found under R.id.fra_details_char_tv; inflate copies it into fraTvDate.
   */
  @NonNull
  public final AppCompatTextView textViewFifth;

  /**
   * Text view found under R.id.fra_details_device_status; inflate copies it into
   * fragmentOverviewEnergyChartTimeEditText.
   */
  @NonNull
  public final AppCompatTextView textViewSixth;

  /**
   * Text view found under R.id.fra_details_equipment_type; inflate copies it into
   * generationTitleText.
   */
  @NonNull
  public final AppCompatTextView textViewSeventh;

  /**
   * Text view found under R.id.fra_details_firmware_version; inflate copies it into
   * incomeTitleText.
   */
  @NonNull
  public final AppCompatTextView textViewEighth;

  /**
   * Image view found under R.id.fra_details_grid_imaginary; inflate copies it into ivBatteryLevel
   * and from there into batteryLevelImage.
   */
  @NonNull
  public final AppCompatImageView appImageViewFourth;

  /**
   * LinearLayoutCompat found under R.id.fra_details_grid_ll; inflate copies it into
   * batteryDataLayout.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutThird;

  /**
   * Text view found under R.id.fra_details_grid_tv; inflate copies it into lineChartUnitText and
   * from there into tvLineUnit.
   */
  @NonNull
  public final AppCompatTextView textViewNinth;

  /**
   * ImageView found under R.id.fra_details_heating_iv; inflate copies it into ivCharger.
   */
  @NonNull
  public final ImageView imageViewFifth;

  /**
   * Text view found under R.id.fra_details_heating_state; inflate copies it into
   * monthlyGenerationText.
   */
  @NonNull
  public final AppCompatTextView textViewTenth;

  /**
   * ImageView found under R.id.fra_details_information; inflate copies it into ivDevice and from
   * there into deviceImage.
   */
  @NonNull
  public final ImageView imageViewSixth;

  /**
   * Numbering of these fields starts at 1. This one holds the second RelativeLayout lookup (id
   * R.id.fra_details_item1). The first, relativeLayout0, has no field.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Holds R.id.fra_details_item10, not item2, because the numbering follows the lookup order in
   * inflate; inflate copies it into batteryFlowDot.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Holds R.id.fra_details_item11; inflate copies it into batteryFlowLabel.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Holds R.id.fra_details_item12; inflate copies it into batteryFlowLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * Holds R.id.fra_details_item13; inflate copies it into batteryFlowLine.
   */
  @NonNull
  public final RelativeLayout relativeLayout5;

  /**
   * Holds R.id.fra_details_item14; inflate copies it into batteryInfoLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout6;

  /**
   * Holds R.id.fra_details_item2; inflate copies it into batteryInfoLine.
   */
  @NonNull
  public final RelativeLayout relativeLayout7;

  /**
   * Holds R.id.fra_details_item3; inflate copies it into batteryLabel.
   */
  @NonNull
  public final RelativeLayout relativeLayout8;

  /**
   * Holds R.id.fra_details_item4; inflate copies it into batteryPanel.
   */
  @NonNull
  public final RelativeLayout relativeLayout9;

  /**
   * Holds R.id.fra_details_item5; inflate copies it into batteryPowerLabel.
   */
  @NonNull
  public final RelativeLayout relativeLayout10;

  /**
   * Holds R.id.fra_details_item6; inflate copies it into batteryPowerText.
   */
  @NonNull
  public final RelativeLayout relativeLayout11;

  /**
   * Holds R.id.fra_details_item7; inflate copies it into batteryStateLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout12;

  /**
   * Holds R.id.fra_details_item8; inflate copies it into batteryTypeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout13;

  /**
   * Holds R.id.fra_details_item9, the last of the numbered RelativeLayout lookups; inflate copies
   * it into batteryTypeLine.
   */
  @NonNull
  public final RelativeLayout relativeLayout14;

  /**
   * Text view found under R.id.fra_details_last_time; inflate copies it into monthlyIncomeText.
   */
  @NonNull
  public final AppCompatTextView textViewEleventh;

  /**
   * Text view found under R.id.fra_details_last_time2; inflate copies it into totalGenerationText.
   */
  @NonNull
  public final AppCompatTextView textViewTwelfth;

  /**
   * Image view found under R.id.fra_details_load_imaginary; inflate copies it into ivDeviceInfo
   * and from there into versionImage.
   */
  @NonNull
  public final AppCompatImageView appImageViewFifth;

  /**
   * LinearLayoutCompat found under R.id.fra_details_load_ll; inflate copies it into
   * chargerPlaceholder.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutFifth;

  /**
   * Text view found under R.id.fra_details_load_tv; inflate copies it into tvAcPower.
   */
  @NonNull
  public final AppCompatTextView textViewThirteenth;

  /**
   * MyScrollView found under R.id.fra_details_my_scroll; inflate gives it no other name.
   */
  @NonNull
  public final MyScrollView scrollView;

  /**
   * Text view found under R.id.fra_details_output_priority; inflate copies it into
   * tvBatteryCapacity.
   */
  @NonNull
  public final AppCompatTextView textViewFourteenth;

  /**
   * Gif view found under R.id.fra_details_pv1_gif; inflate copies it into ivChargerFlow.
   */
  @NonNull
  public final GifImageView gifImageSecond;

  /**
   * Image view found under R.id.fra_details_pv1_imaginary; inflate copies it into ivHeating.
   */
  @NonNull
  public final AppCompatImageView appImageViewSixth;

  /**
   * LinearLayoutCompat found under R.id.fra_details_pv1_ll; inflate copies it into chargerTitle.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutSixth;

  /**
   * Text view found under R.id.fra_details_pv1_title; inflate copies it into tvBatteryPower.
   */
  @NonNull
  public final AppCompatTextView textViewFifteenth;

  /**
   * Text view found under R.id.fra_details_pv1_tv; inflate copies it into tvBatteryTemperature.
   */
  @NonNull
  public final AppCompatTextView textViewSixteenth;

  /**
   * Gif view found under R.id.fra_details_pv2_gif; inflate copies it into ivGridFlow and from
   * there into gridAnim.
   */
  @NonNull
  public final GifImageView gifImageThird;

  /**
   * Image view found under R.id.fra_details_pv2_imaginary; inflate copies it into ivLoad.
   */
  @NonNull
  public final AppCompatImageView appImageViewSeventh;

  /**
   * LinearLayoutCompat found under R.id.fra_details_pv2_ll; inflate copies it into chargerValue.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutSeventh;

  /**
   * Text view found under R.id.fra_details_pv2_tv; inflate copies it into tvBatteryType.
   */
  @NonNull
  public final AppCompatTextView textViewSeventeenth;

  /**
   * Image view found under R.id.fra_details_pv3_imaginary; inflate copies it into
   * lineChartExpandImage.
   */
  @NonNull
  public final AppCompatImageView appImageViewEighth;

  /**
   * LinearLayoutCompat found under R.id.fra_details_pv3_ll; inflate copies it into
   * extraInfoLayout.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutEighth;

  /**
   * Text view found under R.id.fra_details_pv3_tv; inflate copies it into tvCapacityPercentage.
   */
  @NonNull
  public final AppCompatTextView textViewEighteenth;

  /**
   * Text view found under R.id.fra_details_residual_capacity; inflate copies it into
   * tvChargePower.
   */
  @NonNull
  public final AppCompatTextView textViewNineteenth;

  /**
   * ImageView found under R.id.fra_details_run_log; inflate copies it into
   * lineChartFullScreenButton.
   */
  @NonNull
  public final ImageView imageViewSeventh;

  /**
   * Text view found under R.id.fra_details_serial_number; inflate copies it into
   * tvChargingPriority.
   */
  @NonNull
  public final AppCompatTextView textViewTwentieth;

  /**
   * Spinner found under R.id.fra_details_spinner; inflate copies it into fraDetailsSpinner.
   */
  @NonNull
  public final Spinner spinnerThird;

  /**
   * SwipeRefreshLayout found under R.id.fra_details_swipe_refresh; inflate gives it no other name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Text view found under R.id.fra_details_system_type; inflate copies it into tvEquipmentModel.
   */
  @NonNull
  public final AppCompatTextView textViewTwentyFirst;

  /**
   * Text view found under R.id.fra_details_temperature; inflate copies it into tvExhibitionTime.
   */
  @NonNull
  public final AppCompatTextView textViewTwentySecond;

  /**
   * Plain TextView found under R.id.fra_details_title; inflate copies it into tvFwEdition.
   */
  @NonNull
  public final TextView plainTextView0;

  /**
   * Text view found under R.id.fra_details_wifi_version; inflate copies it into tvHeatingState.
   */
  @NonNull
  public final AppCompatTextView textViewTwentyThird;

  /**
   * Image view found under R.id.fra_img_last; inflate copies it into lineDateNextButton.
   */
  @NonNull
  public final AppCompatImageView appImageViewNinth;

  /**
   * Image view found under R.id.fra_img_next; inflate copies it into lineDatePreviousButton.
   */
  @NonNull
  public final AppCompatImageView appImageViewTenth;

  /**
   * LineChart found under R.id.fra_line_chart; the same object is later stored in fraLineChart.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Image view found under R.id.fra_logo_car; inflate copies it into loadFlowImage.
   */
  @NonNull
  public final AppCompatImageView appImageViewEleventh;

  /**
   * Gif view found under R.id.fra_logo_car_gif; inflate copies it into ivLoadFlow and from there
   * into outputAnim.
   */
  @NonNull
  public final GifImageView gifImageFourth;

  /**
   * LinearLayoutCompat found under R.id.fra_logo_car_ll; inflate copies it into
   * extraInfoRowMiddle.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutTenth;

  /**
   * Gif view found under R.id.fra_logo_grid_gif; inflate copies it into ivPv1Flow and from there
   * into pv1Anim.
   */
  @NonNull
  public final GifImageView gifImageFifth;

  /**
   * Image view found under R.id.fra_logo_home; inflate copies it into outputImage.
   */
  @NonNull
  public final AppCompatImageView appImageViewThirteenth;

  /**
   * Image view found under R.id.fra_logo_inverter; inflate copies it into sourceFlowImage.
   */
  @NonNull
  public final AppCompatImageView appImageViewFourteenth;

  /**
   * Image view found under R.id.fra_logo_load; inflate gives it no other name.
   */
  @NonNull
  public final AppCompatImageView appImageViewFifteenth;

  /**
   * Gif view found under R.id.fra_logo_load_gif; inflate copies it into ivPv2Flow and from there
   * into pv2Anim.
   */
  @NonNull
  public final GifImageView gifImageSixth;

  /**
   * ImageView found under R.id.fra_power_other; inflate gives it no other name.
   */
  @NonNull
  public final ImageView imageViewEighth;

  /**
   * CustomStateLayout found under R.id.fra_power_root_view; inflate copies it into tipsView.
   */
  @NonNull
  public final CustomStateLayout stateLayout;

  /**
   * Plain TextView found under R.id.fra_stat_power_earnings_day; inflate copies it into
   * tvLastUpdateTime.
   */
  @NonNull
  public final TextView plainTextView1;

  /**
   * Plain TextView found under R.id.fra_stat_power_earnings_month; inflate copies it into
   * tvLoadPower.
   */
  @NonNull
  public final TextView plainTextView2;

  /**
   * Plain TextView found under R.id.fra_stat_power_earnings_title; inflate copies it into
   * tvOutputPriority.
   */
  @NonNull
  public final TextView plainTextView3;

  /**
   * Plain TextView found under R.id.fra_stat_power_earnings_year; inflate copies it into
   * tvPv1Power.
   */
  @NonNull
  public final TextView plainTextView4;

  /**
   * Plain TextView found under R.id.fra_stat_power_generation_day; inflate copies it into
   * tvPv2Power.
   */
  @NonNull
  public final TextView plainTextView5;

  /**
   * Plain TextView found under R.id.fra_stat_power_generation_month; inflate copies it into
   * tvPvTotalPower.
   */
  @NonNull
  public final TextView plainTextView6;

  /**
   * Plain TextView found under R.id.fra_stat_power_generation_title; inflate copies it into
   * tvRunStatus.
   */
  @NonNull
  public final TextView plainTextView7;

  /**
   * Plain TextView found under R.id.fra_stat_power_generation_year; inflate copies it into
   * tvSystemType.
   */
  @NonNull
  public final TextView plainTextView8;

  /**
   * Text view found under R.id.fra_tv_date; inflate copies it into tvTotalPower.
   */
  @NonNull
  public final AppCompatTextView textViewTwentyFifth;

  /**
   * Plain TextView found under R.id.fra_y_axis_tv; inflate copies it into tvUpdateTime.
   */
  @NonNull
  public final TextView plainTextView9;

  /**
   * Plain TextView found under R.id.fragment_details_time_unit; inflate copies it into
   * tvWifiVersion.
   */
  @NonNull
  public final TextView plainTextView10;

  /**
   * ToggleButton found under R.id.fragment_overview_current; inflate copies it into currentToggle
   * and from there into rbCurrent.
   */
  @NonNull
  public final ToggleButton toggleButton1;

  /**
   * ToggleButton found under R.id.fragment_overview_energyChart_dayButton; inflate copies it into
   * dayToggle.
   */
  @NonNull
  public final ToggleButton toggleButton2;

  /**
   * ToggleButton found under R.id.fragment_overview_energyChart_monthButton; inflate copies it
   * into monthToggle.
   */
  @NonNull
  public final ToggleButton toggleButton3;

  /**
   * Image view found under R.id.fragment_overview_energyChart_nextButtonLayout; inflate gives it
   * no other name.
   */
  @NonNull
  public final AppCompatImageView appImageViewSixteenth;

  /**
   * Image view found under R.id.fragment_overview_energyChart_previousButtonLayout; inflate gives
   * it no other name.
   */
  @NonNull
  public final AppCompatImageView appImageViewSeventeenth;

  /**
   * Text view found under R.id.fragment_overview_energyChart_timeEditText; inflate gives it no
   * other name.
   */
  @NonNull
  public final AppCompatTextView textViewTwentySixth;

  /**
   * ToggleButton found under R.id.fragment_overview_energyChart_totalButton; inflate copies it
   * into percentageToggle and from there into rbTemperature.
   */
  @NonNull
  public final ToggleButton toggleButton4;

  /**
   * ToggleButton found under R.id.fragment_overview_energyChart_yearButton; inflate copies it into
   * powerToggle and from there into rbPower.
   */
  @NonNull
  public final ToggleButton toggleButton5;

  /**
   * ToggleButton found under R.id.fragment_overview_power; inflate copies it into totalToggle.
   */
  @NonNull
  public final ToggleButton toggleButton6;

  /**
   * ToggleButton found under R.id.fragment_overview_soc; inflate copies it into voltageToggle and
   * from there into rbVoltage.
   */
  @NonNull
  public final ToggleButton toggleButton7;

  /**
   * LinearLayoutCompat found under R.id.fragment_overview_time; inflate copies it into
   * extraInfoRowTop.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutEleventh;

  /**
   * ToggleButton found under R.id.fragment_overview_voltage; inflate copies it into yearToggle.
   */
  @NonNull
  public final ToggleButton toggleButton8;

  /**
   * Plain TextView found under R.id.tv_unit, the last required lookup; inflate gives it no other
   * name.
   */
  @NonNull
  public final TextView plainTextView11;

  /**
   * Creates a binding for R.layout.fragment_details_d_copy in three stages. It inflates the
   * layout, looks up every required child in a fixed order, and either throws at the first id with
   * no match or builds the binding and fills its alias fields. Attaching to parent happens before
   * any lookup, so on failure the inflated tree is already in parent when attachToParent is true.
   */
  @NonNull
  public static FragmentDetailsDCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot fixed at false lets parent supply layout params to the new root
    // without the inflater attaching it. The call then returns the new root rather than parent,
    // and the attach request is honored by the addView below.
    View root = inflater.inflate(R.layout.fragment_details_d_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the exception message can name it.
    int id;
    // Each lookup below sets id, fetches the child and breaks out of this block when the result is
    // null, so the first missing view ends the search. The block ends in a return, so code after
    // it runs only after such a break. The label and the String declared later share the name
    // missingId, which Java allows because labels and variables are separate namespaces.
    missingId: {
      id = R.id.electricType;
      // findChildViewById gives null when no child of root carries the id. Its return type is
      // taken from the variable, so a view of another class under this id fails with
      // ClassCastException here instead of reaching the null check.
      Spinner spinnerFirst = ViewBindings.findChildViewById(root, id);
      if (spinnerFirst == null) {
        break missingId;
      }

      id = R.id.electricType2;
      Spinner spinnerSecond = ViewBindings.findChildViewById(root, id);
      if (spinnerSecond == null) {
        break missingId;
      }

      id = R.id.fra_bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(root, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.fra_detail_full_screen_iv1;
      ImageView imageViewFirst = ViewBindings.findChildViewById(root, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.fra_detail_full_screen_iv2;
      ImageView imageViewSecond = ViewBindings.findChildViewById(root, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.fra_detail_img_show;
      ImageView imageViewThird = ViewBindings.findChildViewById(root, id);
      if (imageViewThird == null) {
        break missingId;
      }

      id = R.id.fra_detail_line;
      LinearLayoutCompat linearLayoutFirst = ViewBindings.findChildViewById(root, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = R.id.fra_details_back;
      ImageView imageViewFourth = ViewBindings.findChildViewById(root, id);
      if (imageViewFourth == null) {
        break missingId;
      }

      id = R.id.fra_details_battery_capacity;
      AppCompatTextView textViewFirst = ViewBindings.findChildViewById(root, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.fra_details_battery_gif;
      GifImageView gifImageFirst = ViewBindings.findChildViewById(root, id);
      if (gifImageFirst == null) {
        break missingId;
      }

      id = R.id.fra_details_battery_iv;
      AppCompatImageView appImageViewFirst = ViewBindings.findChildViewById(root, id);
      if (appImageViewFirst == null) {
        break missingId;
      }

      id = R.id.fra_details_battery_tv;
      AppCompatTextView textViewSecond = ViewBindings.findChildViewById(root, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.fra_details_battery_tv_bg;
      AppCompatImageView appImageViewSecond = ViewBindings.findChildViewById(root, id);
      if (appImageViewSecond == null) {
        break missingId;
      }

      id = R.id.fra_details_battery_type;
      AppCompatTextView textViewThird = ViewBindings.findChildViewById(root, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.fra_details_char_imaginary;
      AppCompatImageView appImageViewThird = ViewBindings.findChildViewById(root, id);
      if (appImageViewThird == null) {
        break missingId;
      }

      id = R.id.fra_details_char_ll;
      LinearLayoutCompat linearLayoutSecond = ViewBindings.findChildViewById(root, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.fra_details_char_priority;
      AppCompatTextView textViewFourth = ViewBindings.findChildViewById(root, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.fra_details_char_tv;
      AppCompatTextView textViewFifth = ViewBindings.findChildViewById(root, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = R.id.fra_details_device_status;
      AppCompatTextView textViewSixth = ViewBindings.findChildViewById(root, id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = R.id.fra_details_equipment_type;
      AppCompatTextView textViewSeventh = ViewBindings.findChildViewById(root, id);
      if (textViewSeventh == null) {
        break missingId;
      }

      id = R.id.fra_details_firmware_version;
      AppCompatTextView textViewEighth = ViewBindings.findChildViewById(root, id);
      if (textViewEighth == null) {
        break missingId;
      }

      id = R.id.fra_details_grid_imaginary;
      AppCompatImageView appImageViewFourth = ViewBindings.findChildViewById(root, id);
      if (appImageViewFourth == null) {
        break missingId;
      }

      id = R.id.fra_details_grid_ll;
      LinearLayoutCompat linearLayoutThird = ViewBindings.findChildViewById(root, id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      id = R.id.fra_details_grid_tv;
      AppCompatTextView textViewNinth = ViewBindings.findChildViewById(root, id);
      if (textViewNinth == null) {
        break missingId;
      }

      id = R.id.fra_details_heating_iv;
      ImageView imageViewFifth = ViewBindings.findChildViewById(root, id);
      if (imageViewFifth == null) {
        break missingId;
      }

      id = R.id.fra_details_heating_state;
      AppCompatTextView textViewTenth = ViewBindings.findChildViewById(root, id);
      if (textViewTenth == null) {
        break missingId;
      }

      id = R.id.fra_details_information;
      ImageView imageViewSixth = ViewBindings.findChildViewById(root, id);
      if (imageViewSixth == null) {
        break missingId;
      }

      // relativeLayout0 has no field, yet it is still required: if it is absent, inflate throws
      // just as it does for any stored view. The found view is kept only through the
      // batteryDataLine alias.
      id = R.id.fra_details_item0;
      RelativeLayout relativeLayout0 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout0 == null) {
        break missingId;
      }

      id = R.id.fra_details_item1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // The numbered locals follow the lookup order, which sorts the ids by name as text: item0,
      // item1, then item10 through item14, then item2 through item9. So relativeLayout2 holds
      // R.id.fra_details_item10 and relativeLayout7 holds R.id.fra_details_item2.
      id = R.id.fra_details_item10;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.fra_details_item11;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.fra_details_item12;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.fra_details_item13;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.fra_details_item14;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.fra_details_item2;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.fra_details_item3;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = R.id.fra_details_item4;
      RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.fra_details_item5;
      RelativeLayout relativeLayout10 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = R.id.fra_details_item6;
      RelativeLayout relativeLayout11 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = R.id.fra_details_item7;
      RelativeLayout relativeLayout12 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = R.id.fra_details_item8;
      RelativeLayout relativeLayout13 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout13 == null) {
        break missingId;
      }

      id = R.id.fra_details_item9;
      RelativeLayout relativeLayout14 = ViewBindings.findChildViewById(root, id);
      if (relativeLayout14 == null) {
        break missingId;
      }

      // linearLayoutFourth is another required view with no field; after inflate returns it is
      // reachable only as chargerLayout.
      id = R.id.fra_details_item_all;
      LinearLayoutCompat linearLayoutFourth = ViewBindings.findChildViewById(root, id);
      if (linearLayoutFourth == null) {
        break missingId;
      }

      id = R.id.fra_details_last_time;
      AppCompatTextView textViewEleventh = ViewBindings.findChildViewById(root, id);
      if (textViewEleventh == null) {
        break missingId;
      }

      id = R.id.fra_details_last_time2;
      AppCompatTextView textViewTwelfth = ViewBindings.findChildViewById(root, id);
      if (textViewTwelfth == null) {
        break missingId;
      }

      id = R.id.fra_details_load_imaginary;
      AppCompatImageView appImageViewFifth = ViewBindings.findChildViewById(root, id);
      if (appImageViewFifth == null) {
        break missingId;
      }

      id = R.id.fra_details_load_ll;
      LinearLayoutCompat linearLayoutFifth = ViewBindings.findChildViewById(root, id);
      if (linearLayoutFifth == null) {
        break missingId;
      }

      id = R.id.fra_details_load_tv;
      AppCompatTextView textViewThirteenth = ViewBindings.findChildViewById(root, id);
      if (textViewThirteenth == null) {
        break missingId;
      }

      id = R.id.fra_details_my_scroll;
      MyScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.fra_details_output_priority;
      AppCompatTextView textViewFourteenth = ViewBindings.findChildViewById(root, id);
      if (textViewFourteenth == null) {
        break missingId;
      }

      id = R.id.fra_details_pv1_gif;
      GifImageView gifImageSecond = ViewBindings.findChildViewById(root, id);
      if (gifImageSecond == null) {
        break missingId;
      }

      id = R.id.fra_details_pv1_imaginary;
      AppCompatImageView appImageViewSixth = ViewBindings.findChildViewById(root, id);
      if (appImageViewSixth == null) {
        break missingId;
      }

      id = R.id.fra_details_pv1_ll;
      LinearLayoutCompat linearLayoutSixth = ViewBindings.findChildViewById(root, id);
      if (linearLayoutSixth == null) {
        break missingId;
      }

      id = R.id.fra_details_pv1_title;
      AppCompatTextView textViewFifteenth = ViewBindings.findChildViewById(root, id);
      if (textViewFifteenth == null) {
        break missingId;
      }

      id = R.id.fra_details_pv1_tv;
      AppCompatTextView textViewSixteenth = ViewBindings.findChildViewById(root, id);
      if (textViewSixteenth == null) {
        break missingId;
      }

      id = R.id.fra_details_pv2_gif;
      GifImageView gifImageThird = ViewBindings.findChildViewById(root, id);
      if (gifImageThird == null) {
        break missingId;
      }

      id = R.id.fra_details_pv2_imaginary;
      AppCompatImageView appImageViewSeventh = ViewBindings.findChildViewById(root, id);
      if (appImageViewSeventh == null) {
        break missingId;
      }

      id = R.id.fra_details_pv2_ll;
      LinearLayoutCompat linearLayoutSeventh = ViewBindings.findChildViewById(root, id);
      if (linearLayoutSeventh == null) {
        break missingId;
      }

      id = R.id.fra_details_pv2_tv;
      AppCompatTextView textViewSeventeenth = ViewBindings.findChildViewById(root, id);
      if (textViewSeventeenth == null) {
        break missingId;
      }

      id = R.id.fra_details_pv3_imaginary;
      AppCompatImageView appImageViewEighth = ViewBindings.findChildViewById(root, id);
      if (appImageViewEighth == null) {
        break missingId;
      }

      id = R.id.fra_details_pv3_ll;
      LinearLayoutCompat linearLayoutEighth = ViewBindings.findChildViewById(root, id);
      if (linearLayoutEighth == null) {
        break missingId;
      }

      id = R.id.fra_details_pv3_tv;
      AppCompatTextView textViewEighteenth = ViewBindings.findChildViewById(root, id);
      if (textViewEighteenth == null) {
        break missingId;
      }

      id = R.id.fra_details_residual_capacity;
      AppCompatTextView textViewNineteenth = ViewBindings.findChildViewById(root, id);
      if (textViewNineteenth == null) {
        break missingId;
      }

      id = R.id.fra_details_run_log;
      ImageView imageViewSeventh = ViewBindings.findChildViewById(root, id);
      if (imageViewSeventh == null) {
        break missingId;
      }

      id = R.id.fra_details_serial_number;
      AppCompatTextView textViewTwentieth = ViewBindings.findChildViewById(root, id);
      if (textViewTwentieth == null) {
        break missingId;
      }

      id = R.id.fra_details_spinner;
      Spinner spinnerThird = ViewBindings.findChildViewById(root, id);
      if (spinnerThird == null) {
        break missingId;
      }

      id = R.id.fra_details_swipe_refresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fra_details_system_type;
      AppCompatTextView textViewTwentyFirst = ViewBindings.findChildViewById(root, id);
      if (textViewTwentyFirst == null) {
        break missingId;
      }

      id = R.id.fra_details_temperature;
      AppCompatTextView textViewTwentySecond = ViewBindings.findChildViewById(root, id);
      if (textViewTwentySecond == null) {
        break missingId;
      }

      id = R.id.fra_details_title;
      TextView plainTextView0 = ViewBindings.findChildViewById(root, id);
      if (plainTextView0 == null) {
        break missingId;
      }

      id = R.id.fra_details_wifi_version;
      AppCompatTextView textViewTwentyThird = ViewBindings.findChildViewById(root, id);
      if (textViewTwentyThird == null) {
        break missingId;
      }

      id = R.id.fra_details_work_mode;
      // textViewTwentyFourth is required but not stored in a field; its only name after inflate is
      // tvInPower.
      AppCompatTextView textViewTwentyFourth = ViewBindings.findChildViewById(root, id);
      if (textViewTwentyFourth == null) {
        break missingId;
      }

      id = R.id.fra_img_last;
      AppCompatImageView appImageViewNinth = ViewBindings.findChildViewById(root, id);
      if (appImageViewNinth == null) {
        break missingId;
      }

      id = R.id.fra_img_next;
      AppCompatImageView appImageViewTenth = ViewBindings.findChildViewById(root, id);
      if (appImageViewTenth == null) {
        break missingId;
      }

      id = R.id.fra_line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(root, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.fra_ll_date;
      // linearLayoutNinth has no field and survives only as extraInfoRowBottom.
      LinearLayoutCompat linearLayoutNinth = ViewBindings.findChildViewById(root, id);
      if (linearLayoutNinth == null) {
        break missingId;
      }

      id = R.id.fra_logo_car;
      AppCompatImageView appImageViewEleventh = ViewBindings.findChildViewById(root, id);
      if (appImageViewEleventh == null) {
        break missingId;
      }

      id = R.id.fra_logo_car_gif;
      GifImageView gifImageFourth = ViewBindings.findChildViewById(root, id);
      if (gifImageFourth == null) {
        break missingId;
      }

      id = R.id.fra_logo_car_ll;
      LinearLayoutCompat linearLayoutTenth = ViewBindings.findChildViewById(root, id);
      if (linearLayoutTenth == null) {
        break missingId;
      }

      id = R.id.fra_logo_grid;
      // appImageViewTwelfth has no field; inflate keeps it only as moreButton.
      AppCompatImageView appImageViewTwelfth = ViewBindings.findChildViewById(root, id);
      if (appImageViewTwelfth == null) {
        break missingId;
      }

      id = R.id.fra_logo_grid_gif;
      GifImageView gifImageFifth = ViewBindings.findChildViewById(root, id);
      if (gifImageFifth == null) {
        break missingId;
      }

      id = R.id.fra_logo_home;
      AppCompatImageView appImageViewThirteenth = ViewBindings.findChildViewById(root, id);
      if (appImageViewThirteenth == null) {
        break missingId;
      }

      id = R.id.fra_logo_inverter;
      AppCompatImageView appImageViewFourteenth = ViewBindings.findChildViewById(root, id);
      if (appImageViewFourteenth == null) {
        break missingId;
      }

      id = R.id.fra_logo_load;
      AppCompatImageView appImageViewFifteenth = ViewBindings.findChildViewById(root, id);
      if (appImageViewFifteenth == null) {
        break missingId;
      }

      id = R.id.fra_logo_load_gif;
      GifImageView gifImageSixth = ViewBindings.findChildViewById(root, id);
      if (gifImageSixth == null) {
        break missingId;
      }

      id = R.id.fra_power_other;
      ImageView imageViewEighth = ViewBindings.findChildViewById(root, id);
      if (imageViewEighth == null) {
        break missingId;
      }

      id = R.id.fra_power_root_view;
      CustomStateLayout stateLayout = ViewBindings.findChildViewById(root, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.fra_stat_power_earnings_day;
      TextView plainTextView1 = ViewBindings.findChildViewById(root, id);
      if (plainTextView1 == null) {
        break missingId;
      }

      id = R.id.fra_stat_power_earnings_month;
      TextView plainTextView2 = ViewBindings.findChildViewById(root, id);
      if (plainTextView2 == null) {
        break missingId;
      }

      id = R.id.fra_stat_power_earnings_title;
      TextView plainTextView3 = ViewBindings.findChildViewById(root, id);
      if (plainTextView3 == null) {
        break missingId;
      }

      id = R.id.fra_stat_power_earnings_year;
      TextView plainTextView4 = ViewBindings.findChildViewById(root, id);
      if (plainTextView4 == null) {
        break missingId;
      }

      id = R.id.fra_stat_power_generation_day;
      TextView plainTextView5 = ViewBindings.findChildViewById(root, id);
      if (plainTextView5 == null) {
        break missingId;
      }

      id = R.id.fra_stat_power_generation_month;
      TextView plainTextView6 = ViewBindings.findChildViewById(root, id);
      if (plainTextView6 == null) {
        break missingId;
      }

      id = R.id.fra_stat_power_generation_title;
      TextView plainTextView7 = ViewBindings.findChildViewById(root, id);
      if (plainTextView7 == null) {
        break missingId;
      }

      id = R.id.fra_stat_power_generation_year;
      TextView plainTextView8 = ViewBindings.findChildViewById(root, id);
      if (plainTextView8 == null) {
        break missingId;
      }

      id = R.id.fra_tv_date;
      AppCompatTextView textViewTwentyFifth = ViewBindings.findChildViewById(root, id);
      if (textViewTwentyFifth == null) {
        break missingId;
      }

      id = R.id.fra_y_axis_tv;
      TextView plainTextView9 = ViewBindings.findChildViewById(root, id);
      if (plainTextView9 == null) {
        break missingId;
      }

      id = R.id.fragment_details_time_unit;
      TextView plainTextView10 = ViewBindings.findChildViewById(root, id);
      if (plainTextView10 == null) {
        break missingId;
      }

      id = R.id.fragment_overview_current;
      ToggleButton toggleButton1 = ViewBindings.findChildViewById(root, id);
      if (toggleButton1 == null) {
        break missingId;
      }

      id = R.id.fragment_overview_energyChart_dayButton;
      ToggleButton toggleButton2 = ViewBindings.findChildViewById(root, id);
      if (toggleButton2 == null) {
        break missingId;
      }

      id = R.id.fragment_overview_energyChart_monthButton;
      ToggleButton toggleButton3 = ViewBindings.findChildViewById(root, id);
      if (toggleButton3 == null) {
        break missingId;
      }

      id = R.id.fragment_overview_energyChart_nextButtonLayout;
      AppCompatImageView appImageViewSixteenth = ViewBindings.findChildViewById(root, id);
      if (appImageViewSixteenth == null) {
        break missingId;
      }

      id = R.id.fragment_overview_energyChart_previousButtonLayout;
      AppCompatImageView appImageViewSeventeenth = ViewBindings.findChildViewById(root, id);
      if (appImageViewSeventeenth == null) {
        break missingId;
      }

      id = R.id.fragment_overview_energyChart_timeEditText;
      AppCompatTextView textViewTwentySixth = ViewBindings.findChildViewById(root, id);
      if (textViewTwentySixth == null) {
        break missingId;
      }

      id = R.id.fragment_overview_energyChart_totalButton;
      ToggleButton toggleButton4 = ViewBindings.findChildViewById(root, id);
      if (toggleButton4 == null) {
        break missingId;
      }

      id = R.id.fragment_overview_energyChart_yearButton;
      ToggleButton toggleButton5 = ViewBindings.findChildViewById(root, id);
      if (toggleButton5 == null) {
        break missingId;
      }

      id = R.id.fragment_overview_power;
      ToggleButton toggleButton6 = ViewBindings.findChildViewById(root, id);
      if (toggleButton6 == null) {
        break missingId;
      }

      id = R.id.fragment_overview_soc;
      ToggleButton toggleButton7 = ViewBindings.findChildViewById(root, id);
      if (toggleButton7 == null) {
        break missingId;
      }

      id = R.id.fragment_overview_time;
      LinearLayoutCompat linearLayoutEleventh = ViewBindings.findChildViewById(root, id);
      if (linearLayoutEleventh == null) {
        break missingId;
      }

      id = R.id.fragment_overview_voltage;
      ToggleButton toggleButton8 = ViewBindings.findChildViewById(root, id);
      if (toggleButton8 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView plainTextView11 = ViewBindings.findChildViewById(root, id);
      if (plainTextView11 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast needs the layout's root element
      // to be a LinearLayoutCompat or a subclass; any other root type throws ClassCastException
      // here, after all lookups passed.
      FragmentDetailsDCopyBinding binding = new FragmentDetailsDCopyBinding((LinearLayoutCompat) root, spinnerFirst,
          spinnerSecond, barChart, imageViewFirst, imageViewSecond, imageViewThird,
          linearLayoutFirst, imageViewFourth, textViewFirst, gifImageFirst, appImageViewFirst,
          textViewSecond, appImageViewSecond, textViewThird, appImageViewThird,
          linearLayoutSecond, textViewFourth, textViewFifth, textViewSixth, textViewSeventh,
          textViewEighth, appImageViewFourth, linearLayoutThird, textViewNinth, imageViewFifth,
          textViewTenth, imageViewSixth, relativeLayout0, relativeLayout1, relativeLayout2,
          relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7,
          relativeLayout8, relativeLayout9, relativeLayout10, relativeLayout11, relativeLayout12,
          relativeLayout13, relativeLayout14, linearLayoutFourth, textViewEleventh,
          textViewTwelfth, appImageViewFifth, linearLayoutFifth, textViewThirteenth, scrollView,
          textViewFourteenth, gifImageSecond, appImageViewSixth, linearLayoutSixth,
          textViewFifteenth, textViewSixteenth, gifImageThird, appImageViewSeventh,
          linearLayoutSeventh, textViewSeventeenth, appImageViewEighth, linearLayoutEighth,
          textViewEighteenth, textViewNineteenth, imageViewSeventh, textViewTwentieth,
          spinnerThird, swipeRefreshLayout, textViewTwentyFirst, textViewTwentySecond,
          plainTextView0, textViewTwentyThird, textViewTwentyFourth, appImageViewNinth,
          appImageViewTenth, lineChart, linearLayoutNinth, appImageViewEleventh, gifImageFourth,
          linearLayoutTenth, appImageViewTwelfth, gifImageFifth, appImageViewThirteenth,
          appImageViewFourteenth, appImageViewFifteenth, gifImageSixth, imageViewEighth,
          stateLayout, plainTextView1, plainTextView2, plainTextView3, plainTextView4,
          plainTextView5, plainTextView6, plainTextView7, plainTextView8, textViewTwentyFifth,
          plainTextView9, plainTextView10, toggleButton1, toggleButton2, toggleButton3,
          appImageViewSixteenth, appImageViewSeventeenth, textViewTwentySixth, toggleButton4,
          toggleButton5, toggleButton6, toggleButton7, linearLayoutEleventh, toggleButton8,
          plainTextView11);
      // From here to tvLoadTitle the lookups use plain findViewById with no null check, so each of
      // these fields holds null when the tree has no view with that id, and inflate does not
      // throw. Unlike findChildViewById, View.findViewById also tests root itself.
      binding.gridFlowLayout = root.findViewById(R.id.gridFlowLayout);
      binding.gridFlowLine = root.findViewById(R.id.gridFlowLine);
      binding.layoutBatteryCapacity = root.findViewById(R.id.layoutBatteryCapacity);
      binding.layoutBatteryTemperature = root.findViewById(R.id.layoutBatteryTemperature);
      binding.layoutBatteryType = root.findViewById(R.id.layoutBatteryType);
      binding.layoutCapacityPercentage = root.findViewById(R.id.layoutCapacityPercentage);
      binding.layoutChargeCapacity = root.findViewById(R.id.layoutChargeCapacity);
      binding.layoutCharger = root.findViewById(R.id.layoutCharger);
      binding.layoutChargingPriority = root.findViewById(R.id.layoutChargingPriority);
      binding.layoutDefaultPanel = root.findViewById(R.id.layoutDefaultPanel);
      binding.layoutHeatingState = root.findViewById(R.id.layoutHeatingState);
      binding.layoutLoad = root.findViewById(R.id.layoutLoad);
      binding.layoutOutputPriority = root.findViewById(R.id.layoutOutputPriority);
      binding.layoutSystemType = root.findViewById(R.id.layoutSystemType);
      binding.layoutWifiVersion = root.findViewById(R.id.layoutWifiVersion);
      binding.lineChartLayout = root.findViewById(R.id.lineChartLayout);
      binding.modelExtraLayout = root.findViewById(R.id.modelExtraLayout);
      binding.modelExtraText = root.findViewById(R.id.modelExtraText);
      binding.outputFlowLayout = root.findViewById(R.id.outputFlowLayout);
      binding.outputFlowLine = root.findViewById(R.id.outputFlowLine);
      binding.singlePhaseDetail = root.findViewById(R.id.singlePhaseDetail);
      binding.singlePhaseLayout = root.findViewById(R.id.singlePhaseLayout);
      binding.singlePhaseSummary = root.findViewById(R.id.singlePhaseSummary);
      binding.threePhaseLayout = root.findViewById(R.id.threePhaseLayout);
      binding.titleLayout = root.findViewById(R.id.titleLayout);
      binding.tvBatteryTitle = root.findViewById(R.id.tvBatteryTitle);
      binding.tvChargerTitle = root.findViewById(R.id.tvChargerTitle);
      binding.tvLoadTitle = root.findViewById(R.id.tvLoadTitle);
      // From here on inflate gives second names to views found by the required lookups. Each
      // assignment copies a reference, so both names point to one widget: backButton, for
      // instance, is the very object in imageViewFirst, the view under
      // R.id.fra_detail_full_screen_iv1.
      binding.backButton = imageViewFirst;
      binding.barChartFullScreenButton = imageViewSecond;
      binding.barChartTimeUnitText = textViewFirst;
      binding.barDateLayout = linearLayoutFirst;
      binding.barDateNextButton = imageViewThird;
      binding.barDatePreviousButton = imageViewFourth;
      binding.batteryConnector = linearLayoutSecond;
      binding.batteryDataLayout = linearLayoutThird;
      binding.batteryDataLine = relativeLayout0;
      binding.batteryFlowArrow = relativeLayout1;
      binding.batteryFlowDot = relativeLayout2;
      binding.batteryFlowImage = appImageViewFirst;
      binding.batteryFlowLabel = relativeLayout3;
      binding.batteryFlowLayout = relativeLayout4;
      binding.batteryFlowLine = relativeLayout5;
      binding.batteryInfoLayout = relativeLayout6;
      binding.batteryInfoLine = relativeLayout7;
      binding.batteryLabel = relativeLayout8;
      binding.batteryPanel = relativeLayout9;
      binding.batteryPowerLabel = relativeLayout10;
      binding.batteryPowerText = relativeLayout11;
      binding.batteryStateLayout = relativeLayout12;
      binding.batteryTypeLayout = relativeLayout13;
      binding.batteryTypeLine = relativeLayout14;
      binding.chargeRecordButton = appImageViewSecond;
      binding.chargerLayout = linearLayoutFourth;
      binding.chargerPlaceholder = linearLayoutFifth;
      binding.chargerTitle = linearLayoutSixth;
      binding.chargerValue = linearLayoutSeventh;
      binding.cumulativeIncomeText = textViewSecond;
      binding.currentToggle = toggleButton1;
      binding.dailyGenerationText = textViewThird;
      binding.dailyIncomeText = textViewFourth;
      binding.dayToggle = toggleButton2;
      binding.detailedInformationButton = appImageViewThird;
      binding.electricTypeLineSpinner = spinnerFirst;
      binding.electricTypeSpinner = spinnerSecond;
      binding.extraInfoLayout = linearLayoutEighth;
      binding.extraInfoRowBottom = linearLayoutNinth;
      binding.extraInfoRowMiddle = linearLayoutTenth;
      binding.extraInfoRowTop = linearLayoutEleventh;
      binding.fraBarChart = barChart;
      binding.fraDetailsSpinner = spinnerThird;
      binding.fraLineChart = lineChart;
      binding.fraTvDate = textViewFifth;
      binding.fragmentOverviewEnergyChartTimeEditText = textViewSixth;
      binding.generationTitleText = textViewSeventh;
      binding.incomeTitleText = textViewEighth;
      binding.ivBatteryFlow = gifImageFirst;
      binding.ivBatteryLevel = appImageViewFourth;
      binding.ivCharger = imageViewFifth;
      binding.ivChargerFlow = gifImageSecond;
      binding.ivDevice = imageViewSixth;
      binding.ivDeviceInfo = appImageViewFifth;
      binding.ivGridFlow = gifImageThird;
      binding.ivHeating = appImageViewSixth;
      binding.ivLoad = appImageViewSeventh;
      binding.ivLoadFlow = gifImageFourth;
      binding.ivPv1Flow = gifImageFifth;
      binding.ivPv2Flow = gifImageSixth;
      binding.lineChartExpandImage = appImageViewEighth;
      binding.lineChartFullScreenButton = imageViewSeventh;
      binding.lineChartUnitText = textViewNinth;
      binding.lineDateNextButton = appImageViewNinth;
      binding.lineDatePreviousButton = appImageViewTenth;
      binding.loadFlowImage = appImageViewEleventh;
      binding.monthToggle = toggleButton3;
      binding.monthlyGenerationText = textViewTenth;
      binding.monthlyIncomeText = textViewEleventh;
      binding.moreButton = appImageViewTwelfth;
      binding.outputImage = appImageViewThirteenth;
      binding.percentageToggle = toggleButton4;
      binding.powerToggle = toggleButton5;
      binding.sourceFlowImage = appImageViewFourteenth;
      binding.tipsView = stateLayout;
      binding.totalGenerationText = textViewTwelfth;
      binding.totalToggle = toggleButton6;
      binding.tvAcPower = textViewThirteenth;
      binding.tvBatteryCapacity = textViewFourteenth;
      binding.tvBatteryPower = textViewFifteenth;
      binding.tvBatteryTemperature = textViewSixteenth;
      binding.tvBatteryType = textViewSeventeenth;
      binding.tvCapacityPercentage = textViewEighteenth;
      binding.tvChargePower = textViewNineteenth;
      binding.tvChargingPriority = textViewTwentieth;
      binding.tvEquipmentModel = textViewTwentyFirst;
      binding.tvExhibitionTime = textViewTwentySecond;
      binding.tvFwEdition = plainTextView0;
      binding.tvHeatingState = textViewTwentyThird;
      binding.tvInPower = textViewTwentyFourth;
      binding.tvLastUpdateTime = plainTextView1;
      binding.tvLoadPower = plainTextView2;
      binding.tvOutputPriority = plainTextView3;
      binding.tvPv1Power = plainTextView4;
      binding.tvPv2Power = plainTextView5;
      binding.tvPvTotalPower = plainTextView6;
      binding.tvRunStatus = plainTextView7;
      binding.tvSystemType = plainTextView8;
      binding.tvTotalPower = textViewTwentyFifth;
      binding.tvUpdateTime = plainTextView9;
      binding.tvWifiVersion = plainTextView10;
      binding.voltageToggle = toggleButton7;
      binding.yearToggle = toggleButton8;
      // These third names copy alias fields set just above rather than the locals, so they must
      // stay after those assignments; placed earlier they would copy the default null. Traced:
      // rbPower gets powerToggle, which holds toggleButton5, the view under
      // R.id.fragment_overview_energyChart_yearButton.
      binding.rbPower = binding.powerToggle;
      binding.rbVoltage = binding.voltageToggle;
      binding.rbCurrent = binding.currentToggle;
      binding.rbTemperature = binding.percentageToggle;
      binding.pv1Anim = binding.ivPv1Flow;
      binding.pv2Anim = binding.ivPv2Flow;
      binding.gridAnim = binding.ivGridFlow;
      binding.batteryAnim = binding.ivBatteryFlow;
      binding.outputAnim = binding.ivLoadFlow;
      binding.deviceImage = binding.ivDevice;
      binding.batteryLevelImage = binding.ivBatteryLevel;
      binding.versionImage = binding.ivDeviceInfo;
      binding.tvLineUnit = binding.lineChartUnitText;
      // Returned only after all required lookups succeeded; the fields set by unchecked
      // findViewById may still be null.
      return binding;
    }
    String missingId = root.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than an inflation error when the layout lacks any
    // one of the required views. For example, if the lookup for R.id.electricType2 fails, id is R.id.electricType2
    // here, and the text is the fixed prefix joined to that id's resource name. A partially filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Meets the ViewBinding contract by returning the LinearLayoutCompat that inflate produced and,
   * when asked, added to parent; it creates and looks up nothing.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  // Some looked-up views are passed in but not kept in a field.
  public FragmentDetailsDCopyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Spinner spinnerFirst, @NonNull Spinner spinnerSecond, @NonNull BarChart barChart,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull ImageView imageViewThird, @NonNull LinearLayoutCompat linearLayoutFirst,
      @NonNull ImageView imageViewFourth, @NonNull AppCompatTextView textViewFirst,
      @NonNull GifImageView gifImageFirst, @NonNull AppCompatImageView appImageViewFirst,
      @NonNull AppCompatTextView textViewSecond, @NonNull AppCompatImageView appImageViewSecond,
      @NonNull AppCompatTextView textViewThird, @NonNull AppCompatImageView appImageViewThird,
      @NonNull LinearLayoutCompat linearLayoutSecond, @NonNull AppCompatTextView textViewFourth,
      @NonNull AppCompatTextView textViewFifth, @NonNull AppCompatTextView textViewSixth,
      @NonNull AppCompatTextView textViewSeventh, @NonNull AppCompatTextView textViewEighth,
      @NonNull AppCompatImageView appImageViewFourth, @NonNull LinearLayoutCompat linearLayoutThird,
      @NonNull AppCompatTextView textViewNinth, @NonNull ImageView imageViewFifth,
      @NonNull AppCompatTextView textViewTenth, @NonNull ImageView imageViewSixth,
      @NonNull RelativeLayout relativeLayout0, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7,
      @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9,
      @NonNull RelativeLayout relativeLayout10, @NonNull RelativeLayout relativeLayout11,
      @NonNull RelativeLayout relativeLayout12, @NonNull RelativeLayout relativeLayout13,
      @NonNull RelativeLayout relativeLayout14, @NonNull LinearLayoutCompat linearLayoutFourth,
      @NonNull AppCompatTextView textViewEleventh, @NonNull AppCompatTextView textViewTwelfth,
      @NonNull AppCompatImageView appImageViewFifth, @NonNull LinearLayoutCompat linearLayoutFifth,
      @NonNull AppCompatTextView textViewThirteenth, @NonNull MyScrollView scrollView,
      @NonNull AppCompatTextView textViewFourteenth, @NonNull GifImageView gifImageSecond,
      @NonNull AppCompatImageView appImageViewSixth, @NonNull LinearLayoutCompat linearLayoutSixth,
      @NonNull AppCompatTextView textViewFifteenth, @NonNull AppCompatTextView textViewSixteenth,
      @NonNull GifImageView gifImageThird, @NonNull AppCompatImageView appImageViewSeventh,
      @NonNull LinearLayoutCompat linearLayoutSeventh,
      @NonNull AppCompatTextView textViewSeventeenth,
      @NonNull AppCompatImageView appImageViewEighth,
      @NonNull LinearLayoutCompat linearLayoutEighth,
      @NonNull AppCompatTextView textViewEighteenth, @NonNull AppCompatTextView textViewNineteenth,
      @NonNull ImageView imageViewSeventh, @NonNull AppCompatTextView textViewTwentieth,
      @NonNull Spinner spinnerThird, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textViewTwentyFirst,
      @NonNull AppCompatTextView textViewTwentySecond, @NonNull TextView plainTextView0,
      @NonNull AppCompatTextView textViewTwentyThird,
      @NonNull AppCompatTextView textViewTwentyFourth,
      @NonNull AppCompatImageView appImageViewNinth, @NonNull AppCompatImageView appImageViewTenth,
      @NonNull LineChart lineChart, @NonNull LinearLayoutCompat linearLayoutNinth,
      @NonNull AppCompatImageView appImageViewEleventh, @NonNull GifImageView gifImageFourth,
      @NonNull LinearLayoutCompat linearLayoutTenth,
      @NonNull AppCompatImageView appImageViewTwelfth, @NonNull GifImageView gifImageFifth,
      @NonNull AppCompatImageView appImageViewThirteenth,
      @NonNull AppCompatImageView appImageViewFourteenth,
      @NonNull AppCompatImageView appImageViewFifteenth, @NonNull GifImageView gifImageSixth,
      @NonNull ImageView imageViewEighth, @NonNull CustomStateLayout stateLayout,
      @NonNull TextView plainTextView1, @NonNull TextView plainTextView2,
      @NonNull TextView plainTextView3, @NonNull TextView plainTextView4,
      @NonNull TextView plainTextView5, @NonNull TextView plainTextView6,
      @NonNull TextView plainTextView7, @NonNull TextView plainTextView8,
      @NonNull AppCompatTextView textViewTwentyFifth, @NonNull TextView plainTextView9,
      @NonNull TextView plainTextView10, @NonNull ToggleButton toggleButton1,
      @NonNull ToggleButton toggleButton2, @NonNull ToggleButton toggleButton3,
      @NonNull AppCompatImageView appImageViewSixteenth,
      @NonNull AppCompatImageView appImageViewSeventeenth,
      @NonNull AppCompatTextView textViewTwentySixth, @NonNull ToggleButton toggleButton4,
      @NonNull ToggleButton toggleButton5, @NonNull ToggleButton toggleButton6,
      @NonNull ToggleButton toggleButton7, @NonNull LinearLayoutCompat linearLayoutEleventh,
      @NonNull ToggleButton toggleButton8, @NonNull TextView plainTextView11) {
    // Stores only the final fields and does no lookups. The public alias fields declared after the
    // constructor stay null in a binding made by calling it directly, until the caller sets them.
    this.rootView = rootView;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.barChart = barChart;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.linearLayoutFirst = linearLayoutFirst;
    this.imageViewFourth = imageViewFourth;
    this.textViewFirst = textViewFirst;
    this.gifImageFirst = gifImageFirst;
    this.appImageViewFirst = appImageViewFirst;
    this.textViewSecond = textViewSecond;
    this.appImageViewSecond = appImageViewSecond;
    this.textViewThird = textViewThird;
    this.appImageViewThird = appImageViewThird;
    this.linearLayoutSecond = linearLayoutSecond;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.textViewEighth = textViewEighth;
    this.appImageViewFourth = appImageViewFourth;
    this.linearLayoutThird = linearLayoutThird;
    this.textViewNinth = textViewNinth;
    this.imageViewFifth = imageViewFifth;
    this.textViewTenth = textViewTenth;
    this.imageViewSixth = imageViewSixth;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout12 = relativeLayout12;
    this.relativeLayout13 = relativeLayout13;
    this.relativeLayout14 = relativeLayout14;
    this.textViewEleventh = textViewEleventh;
    this.textViewTwelfth = textViewTwelfth;
    this.appImageViewFifth = appImageViewFifth;
    this.linearLayoutFifth = linearLayoutFifth;
    this.textViewThirteenth = textViewThirteenth;
    this.scrollView = scrollView;
    this.textViewFourteenth = textViewFourteenth;
    this.gifImageSecond = gifImageSecond;
    this.appImageViewSixth = appImageViewSixth;
    this.linearLayoutSixth = linearLayoutSixth;
    this.textViewFifteenth = textViewFifteenth;
    this.textViewSixteenth = textViewSixteenth;
    this.gifImageThird = gifImageThird;
    this.appImageViewSeventh = appImageViewSeventh;
    this.linearLayoutSeventh = linearLayoutSeventh;
    this.textViewSeventeenth = textViewSeventeenth;
    this.appImageViewEighth = appImageViewEighth;
    this.linearLayoutEighth = linearLayoutEighth;
    this.textViewEighteenth = textViewEighteenth;
    this.textViewNineteenth = textViewNineteenth;
    this.imageViewSeventh = imageViewSeventh;
    this.textViewTwentieth = textViewTwentieth;
    this.spinnerThird = spinnerThird;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewTwentyFirst = textViewTwentyFirst;
    this.textViewTwentySecond = textViewTwentySecond;
    this.plainTextView0 = plainTextView0;
    this.textViewTwentyThird = textViewTwentyThird;
    this.appImageViewNinth = appImageViewNinth;
    this.appImageViewTenth = appImageViewTenth;
    this.lineChart = lineChart;
    this.appImageViewEleventh = appImageViewEleventh;
    this.gifImageFourth = gifImageFourth;
    this.linearLayoutTenth = linearLayoutTenth;
    this.gifImageFifth = gifImageFifth;
    this.appImageViewThirteenth = appImageViewThirteenth;
    this.appImageViewFourteenth = appImageViewFourteenth;
    this.appImageViewFifteenth = appImageViewFifteenth;
    this.gifImageSixth = gifImageSixth;
    this.imageViewEighth = imageViewEighth;
    this.stateLayout = stateLayout;
    this.plainTextView1 = plainTextView1;
    this.plainTextView2 = plainTextView2;
    this.plainTextView3 = plainTextView3;
    this.plainTextView4 = plainTextView4;
    this.plainTextView5 = plainTextView5;
    this.plainTextView6 = plainTextView6;
    this.plainTextView7 = plainTextView7;
    this.plainTextView8 = plainTextView8;
    this.textViewTwentyFifth = textViewTwentyFifth;
    this.plainTextView9 = plainTextView9;
    this.plainTextView10 = plainTextView10;
    this.toggleButton1 = toggleButton1;
    this.toggleButton2 = toggleButton2;
    this.toggleButton3 = toggleButton3;
    this.appImageViewSixteenth = appImageViewSixteenth;
    this.appImageViewSeventeenth = appImageViewSeventeenth;
    this.textViewTwentySixth = textViewTwentySixth;
    this.toggleButton4 = toggleButton4;
    this.toggleButton5 = toggleButton5;
    this.toggleButton6 = toggleButton6;
    this.toggleButton7 = toggleButton7;
    this.linearLayoutEleventh = linearLayoutEleventh;
    this.toggleButton8 = toggleButton8;
    this.plainTextView11 = plainTextView11;
  }

  // The names the copy screen and its update helpers use, set by inflate to the views above.
  public android.widget.ImageView backButton;
  public android.widget.ImageView barChartFullScreenButton;
  public android.widget.TextView barChartTimeUnitText;
  /**
   * Typed as View though inflate stores the LinearLayoutCompat from linearLayoutFirst here;
   * LinearLayoutCompat methods need a cast or the final field.
   */
  public View barDateLayout;
  public android.widget.ImageView barDateNextButton;
  public android.widget.ImageView barDatePreviousButton;
  public View batteryConnector;
  public View batteryDataLayout;
  public View batteryDataLine;
  public View batteryFlowArrow;
  public View batteryFlowDot;
  public android.widget.ImageView batteryFlowImage;
  public View batteryFlowLabel;
  public View batteryFlowLayout;
  public View batteryFlowLine;
  public View batteryInfoLayout;
  public View batteryInfoLine;
  public View batteryLabel;
  public View batteryPanel;
  public View batteryPowerLabel;
  public View batteryPowerText;
  public View batteryStateLayout;
  public View batteryTypeLayout;
  public View batteryTypeLine;
  public android.widget.ImageView chargeRecordButton;
  public View chargerLayout;
  public View chargerPlaceholder;
  public View chargerTitle;
  public View chargerValue;
  public android.widget.TextView cumulativeIncomeText;
  public android.widget.ToggleButton currentToggle;
  public android.widget.TextView dailyGenerationText;
  public android.widget.TextView dailyIncomeText;
  public android.widget.ToggleButton dayToggle;
  public android.widget.ImageView detailedInformationButton;
  public android.widget.Spinner electricTypeLineSpinner;
  public android.widget.Spinner electricTypeSpinner;
  public View extraInfoLayout;
  public View extraInfoRowBottom;
  public View extraInfoRowMiddle;
  public View extraInfoRowTop;
  public com.github.mikephil.charting.charts.BarChart fraBarChart;
  public android.widget.Spinner fraDetailsSpinner;
  public com.github.mikephil.charting.charts.LineChart fraLineChart;
  public android.widget.TextView fraTvDate;
  public android.widget.TextView fragmentOverviewEnergyChartTimeEditText;
  public android.widget.TextView generationTitleText;
  /**
   * May be null after inflate, since it comes from an unchecked findViewById; gridFlowLine below
   * is filled the same way.
   */
  public View gridFlowLayout;
  public View gridFlowLine;
  public android.widget.TextView incomeTitleText;
  public pl.droidsonroids.gif.GifImageView ivBatteryFlow;
  public android.widget.ImageView ivBatteryLevel;
  public android.widget.ImageView ivCharger;
  public pl.droidsonroids.gif.GifImageView ivChargerFlow;
  public android.widget.ImageView ivDevice;
  public android.widget.ImageView ivDeviceInfo;
  public pl.droidsonroids.gif.GifImageView ivGridFlow;
  public android.widget.ImageView ivHeating;
  public android.widget.ImageView ivLoad;
  public pl.droidsonroids.gif.GifImageView ivLoadFlow;
  public pl.droidsonroids.gif.GifImageView ivPv1Flow;
  public pl.droidsonroids.gif.GifImageView ivPv2Flow;
  /**
   * This field and each layout field after it through layoutWifiVersion come from unchecked
   * lookups in inflate, so any of them may be null.
   */
  public View layoutBatteryCapacity;
  public View layoutBatteryTemperature;
  public View layoutBatteryType;
  public View layoutCapacityPercentage;
  public View layoutChargeCapacity;
  public View layoutCharger;
  public View layoutChargingPriority;
  public View layoutDefaultPanel;
  public View layoutHeatingState;
  public View layoutLoad;
  public View layoutOutputPriority;
  public View layoutSystemType;
  public View layoutWifiVersion;
  public android.widget.ImageView lineChartExpandImage;
  public android.widget.ImageView lineChartFullScreenButton;
  public View lineChartLayout;
  public android.widget.TextView lineChartUnitText;
  public android.widget.ImageView lineDateNextButton;
  public android.widget.ImageView lineDatePreviousButton;
  public android.widget.ImageView loadFlowImage;
  public View modelExtraLayout;
  public View modelExtraText;
  public android.widget.ToggleButton monthToggle;
  public android.widget.TextView monthlyGenerationText;
  public android.widget.TextView monthlyIncomeText;
  public android.widget.ImageView moreButton;
  public View outputFlowLayout;
  public View outputFlowLine;
  public android.widget.ImageView outputImage;
  public android.widget.ToggleButton percentageToggle;
  public android.widget.ToggleButton powerToggle;
  /**
   * singlePhaseDetail, singlePhaseLayout, singlePhaseSummary and threePhaseLayout are unchecked
   * lookups and may each be null.
   */
  public View singlePhaseDetail;
  public View singlePhaseLayout;
  public View singlePhaseSummary;
  public android.widget.ImageView sourceFlowImage;
  public View threePhaseLayout;
  public com.calverex.tool.customview.CustomStateLayout tipsView;
  public View titleLayout;
  public android.widget.TextView totalGenerationText;
  public android.widget.ToggleButton totalToggle;
  public android.widget.TextView tvAcPower;
  public android.widget.TextView tvBatteryCapacity;
  public android.widget.TextView tvBatteryPower;
  public android.widget.TextView tvBatteryTemperature;
  /**
   * Unlike the tv fields around it, this one, tvChargerTitle and tvLoadTitle come from unchecked
   * lookups, are typed as View, and may be null.
   */
  public View tvBatteryTitle;
  public android.widget.TextView tvBatteryType;
  public android.widget.TextView tvCapacityPercentage;
  public android.widget.TextView tvChargePower;
  public View tvChargerTitle;
  public android.widget.TextView tvChargingPriority;
  public android.widget.TextView tvEquipmentModel;
  public android.widget.TextView tvExhibitionTime;
  public android.widget.TextView tvFwEdition;
  public android.widget.TextView tvHeatingState;
  public android.widget.TextView tvInPower;
  public android.widget.TextView tvLastUpdateTime;
  public android.widget.TextView tvLoadPower;
  public View tvLoadTitle;
  public android.widget.TextView tvOutputPriority;
  public android.widget.TextView tvPv1Power;
  public android.widget.TextView tvPv2Power;
  public android.widget.TextView tvPvTotalPower;
  public android.widget.TextView tvRunStatus;
  public android.widget.TextView tvSystemType;
  public android.widget.TextView tvTotalPower;
  public android.widget.TextView tvUpdateTime;
  public android.widget.TextView tvWifiVersion;
  public android.widget.ToggleButton voltageToggle;
  public android.widget.ToggleButton yearToggle;
  /**
   * From here to the end, each field copies another alias field in inflate rather than a final
   * field. It therefore holds whatever that alias held at that moment, and later reassigning
   * either name leaves the other unchanged.
   */
  public android.widget.ToggleButton rbPower;
  public android.widget.ToggleButton rbVoltage;
  public android.widget.ToggleButton rbCurrent;
  public android.widget.ToggleButton rbTemperature;
  public pl.droidsonroids.gif.GifImageView pv1Anim;
  public pl.droidsonroids.gif.GifImageView pv2Anim;
  public pl.droidsonroids.gif.GifImageView gridAnim;
  public pl.droidsonroids.gif.GifImageView batteryAnim;
  public pl.droidsonroids.gif.GifImageView outputAnim;
  public android.widget.ImageView deviceImage;
  public android.widget.ImageView batteryLevelImage;
  public android.widget.ImageView versionImage;
  public android.widget.TextView tvLineUnit;
}
