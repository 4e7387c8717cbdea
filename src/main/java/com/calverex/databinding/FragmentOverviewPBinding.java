/*
 * inflate builds fragment_overview_p without a parent and passes the root to bind. bind resolves
 * the 27 required children by id in field order and throws NullPointerException naming the first
 * one missing. The constructor is called only after every lookup succeeds, so a binding returned
 * by bind holds no null view field. getRoot returns that root, cast to LinearLayoutCompat.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MyScrollView;

/**
 * Binding of the plant overview page: plant spinner and menu, the plant's figures, the day, month,
 * year and total toggles with their date stepper, and the energy bar chart.
 */
public final class FragmentOverviewPBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Found under id fra_log_out, the same id name FragmentMinePBinding uses for btnSignOut.
   */
  @NonNull
  public final Button logoutButton;

  /**
   * Found under id overview_more.
   */
  @NonNull
  public final AppCompatImageView moreButton;

  /**
   * Found under id overview_plant_spinner.
   */
  @NonNull
  public final Spinner plantSpinner;

  /**
   * Found under id overview_state_layout.
   */
  @NonNull
  public final CustomStateLayout stateLayout;

  /**
   * Found under id fra_overall_swipe_refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found under id fra_overall_my_scroll.
   */
  @NonNull
  public final MyScrollView scrollView;

  /**
   * Found under id overview_plant_content.
   */
  @NonNull
  public final LinearLayoutCompat plantContentLayout;

  /**
   * Found under id fra_today_power.
   */
  @NonNull
  public final TextView dayEnergyText;

  /**
   * Found under id fra_tv_month_power.
   */
  @NonNull
  public final TextView monthEnergyText;

  /**
   * Found under id fra_tv_total_power.
   */
  @NonNull
  public final TextView totalEnergyText;

  /**
   * Found under id fra_today_earnings.
   */
  @NonNull
  public final TextView dayIncomeText;

  /**
   * Found under id fra_month_earnings.
   */
  @NonNull
  public final TextView monthIncomeText;

  /**
   * Found under id fra_overall_earnings.
   */
  @NonNull
  public final TextView totalIncomeText;

  /**
   * Found under id fra_current_power.
   */
  @NonNull
  public final TextView currentPowerText;

  /**
   * Found under id fra_mod_power.
   */
  @NonNull
  public final TextView ratedPowerText;

  /**
   * Found under id fra_online_device.
   */
  @NonNull
  public final TextView onlineNumberText;

  /**
   * Found under id overview_device_number.
   */
  @NonNull
  public final TextView deviceNumberText;

  /**
   * Found under id fra_btn_day.
   */
  @NonNull
  public final ToggleButton dayToggle;

  /**
   * Found under id fra_btn_month.
   */
  @NonNull
  public final ToggleButton monthToggle;

  /**
   * Found under id fra_btn_year.
   */
  @NonNull
  public final ToggleButton yearToggle;

  /**
   * Found under id fra_btn_overall.
   */
  @NonNull
  public final ToggleButton totalToggle;

  /**
   * Found under id fra_ll_date.
   */
  @NonNull
  public final LinearLayoutCompat timeSelectLayout;

  /**
   * Found under id fra_img_last.
   */
  @NonNull
  public final AppCompatImageView previousTimeButton;

  /**
   * Found under id fra_tv_date.
   */
  @NonNull
  public final TextView energyTimeText;

  /**
   * Found under id fra_img_next.
   */
  @NonNull
  public final AppCompatImageView nextTimeButton;

  /**
   * Found under id fra_y_axis_tv.
   */
  @NonNull
  public final TextView energyUnitText;

  /**
   * Found under id fra_bar_chart.
   */
  @NonNull
  public final BarChart fraBarChart;

  public FragmentOverviewPBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button logoutButton,
      @NonNull AppCompatImageView moreButton,
      @NonNull Spinner plantSpinner,
      @NonNull CustomStateLayout stateLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MyScrollView scrollView,
      @NonNull LinearLayoutCompat plantContentLayout,
      @NonNull TextView dayEnergyText,
      @NonNull TextView monthEnergyText,
      @NonNull TextView totalEnergyText,
      @NonNull TextView dayIncomeText,
      @NonNull TextView monthIncomeText,
      @NonNull TextView totalIncomeText,
      @NonNull TextView currentPowerText,
      @NonNull TextView ratedPowerText,
      @NonNull TextView onlineNumberText,
      @NonNull TextView deviceNumberText,
      @NonNull ToggleButton dayToggle,
      @NonNull ToggleButton monthToggle,
      @NonNull ToggleButton yearToggle,
      @NonNull ToggleButton totalToggle,
      @NonNull LinearLayoutCompat timeSelectLayout,
      @NonNull AppCompatImageView previousTimeButton,
      @NonNull TextView energyTimeText,
      @NonNull AppCompatImageView nextTimeButton,
      @NonNull TextView energyUnitText,
      @NonNull BarChart fraBarChart) {
    // Arguments are stored as given. Fourteen of the parameters are TextViews in a row, so
    // swapping two of them in a call still compiles and puts a view in the wrong field.
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.moreButton = moreButton;
    this.plantSpinner = plantSpinner;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.plantContentLayout = plantContentLayout;
    this.dayEnergyText = dayEnergyText;
    this.monthEnergyText = monthEnergyText;
    this.totalEnergyText = totalEnergyText;
    this.dayIncomeText = dayIncomeText;
    this.monthIncomeText = monthIncomeText;
    this.totalIncomeText = totalIncomeText;
    this.currentPowerText = currentPowerText;
    this.ratedPowerText = ratedPowerText;
    this.onlineNumberText = onlineNumberText;
    this.deviceNumberText = deviceNumberText;
    this.dayToggle = dayToggle;
    this.monthToggle = monthToggle;
    this.yearToggle = yearToggle;
    this.totalToggle = totalToggle;
    this.timeSelectLayout = timeSelectLayout;
    this.previousTimeButton = previousTimeButton;
    this.energyTimeText = energyTimeText;
    this.nextTimeButton = nextTimeButton;
    this.energyUnitText = energyUnitText;
    this.fraBarChart = fraBarChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewPBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent means the root is neither attached nor given LayoutParams from a container.
    return bind(layoutInflater.inflate(R.layout.fragment_overview_p, null, false));
  }

  /**
   * Looks the views up in field order; the first one missing is named in the error.
   */
  @NonNull
  public static FragmentOverviewPBinding bind(@NonNull View root) {
    int id;
    // id always holds the id being tried, so a break leaves the failing one for the message after
    // the block.
    missingId: {
      id = R.id.fra_log_out;
      @Nullable Button logoutButton = ViewBindings.findChildViewById(root, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.overview_more;
      @Nullable AppCompatImageView moreButton = ViewBindings.findChildViewById(root, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.overview_plant_spinner;
      @Nullable Spinner plantSpinner = ViewBindings.findChildViewById(root, id);
      if (plantSpinner == null) {
        break missingId;
      }

      id = R.id.overview_state_layout;
      @Nullable CustomStateLayout stateLayout = ViewBindings.findChildViewById(root, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.fra_overall_swipe_refresh;
      @Nullable SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fra_overall_my_scroll;
      @Nullable MyScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.overview_plant_content;
      @Nullable LinearLayoutCompat plantContentLayout = ViewBindings.findChildViewById(root, id);
      if (plantContentLayout == null) {
        break missingId;
      }

      id = R.id.fra_today_power;
      @Nullable TextView dayEnergyText = ViewBindings.findChildViewById(root, id);
      if (dayEnergyText == null) {
        break missingId;
      }

      id = R.id.fra_tv_month_power;
      @Nullable TextView monthEnergyText = ViewBindings.findChildViewById(root, id);
      if (monthEnergyText == null) {
        break missingId;
      }

      id = R.id.fra_tv_total_power;
      @Nullable TextView totalEnergyText = ViewBindings.findChildViewById(root, id);
      if (totalEnergyText == null) {
        break missingId;
      }

      id = R.id.fra_today_earnings;
      @Nullable TextView dayIncomeText = ViewBindings.findChildViewById(root, id);
      if (dayIncomeText == null) {
        break missingId;
      }

      id = R.id.fra_month_earnings;
      @Nullable TextView monthIncomeText = ViewBindings.findChildViewById(root, id);
      if (monthIncomeText == null) {
        break missingId;
      }

      id = R.id.fra_overall_earnings;
      @Nullable TextView totalIncomeText = ViewBindings.findChildViewById(root, id);
      if (totalIncomeText == null) {
        break missingId;
      }

      id = R.id.fra_current_power;
      @Nullable TextView currentPowerText = ViewBindings.findChildViewById(root, id);
      if (currentPowerText == null) {
        break missingId;
      }

      id = R.id.fra_mod_power;
      @Nullable TextView ratedPowerText = ViewBindings.findChildViewById(root, id);
      if (ratedPowerText == null) {
        break missingId;
      }

      id = R.id.fra_online_device;
      @Nullable TextView onlineNumberText = ViewBindings.findChildViewById(root, id);
      if (onlineNumberText == null) {
        break missingId;
      }

      id = R.id.overview_device_number;
      @Nullable TextView deviceNumberText = ViewBindings.findChildViewById(root, id);
      if (deviceNumberText == null) {
        break missingId;
      }

      id = R.id.fra_btn_day;
      @Nullable ToggleButton dayToggle = ViewBindings.findChildViewById(root, id);
      if (dayToggle == null) {
        break missingId;
      }

      id = R.id.fra_btn_month;
      @Nullable ToggleButton monthToggle = ViewBindings.findChildViewById(root, id);
      if (monthToggle == null) {
        break missingId;
      }

      id = R.id.fra_btn_year;
      @Nullable ToggleButton yearToggle = ViewBindings.findChildViewById(root, id);
      if (yearToggle == null) {
        break missingId;
      }

      id = R.id.fra_btn_overall;
      @Nullable ToggleButton totalToggle = ViewBindings.findChildViewById(root, id);
      if (totalToggle == null) {
        break missingId;
      }

      id = R.id.fra_ll_date;
      @Nullable LinearLayoutCompat timeSelectLayout = ViewBindings.findChildViewById(root, id);
      if (timeSelectLayout == null) {
        break missingId;
      }

      id = R.id.fra_img_last;
      @Nullable AppCompatImageView previousTimeButton = ViewBindings.findChildViewById(root, id);
      if (previousTimeButton == null) {
        break missingId;
      }

      id = R.id.fra_tv_date;
      @Nullable TextView energyTimeText = ViewBindings.findChildViewById(root, id);
      if (energyTimeText == null) {
        break missingId;
      }

      id = R.id.fra_img_next;
      @Nullable AppCompatImageView nextTimeButton = ViewBindings.findChildViewById(root, id);
      if (nextTimeButton == null) {
        break missingId;
      }

      id = R.id.fra_y_axis_tv;
      @Nullable TextView energyUnitText = ViewBindings.findChildViewById(root, id);
      if (energyUnitText == null) {
        break missingId;
      }

      id = R.id.fra_bar_chart;
      @Nullable BarChart fraBarChart = ViewBindings.findChildViewById(root, id);
      if (fraBarChart == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the root cast throws ClassCastException if the
      // layout's root is another type.
      return new FragmentOverviewPBinding((LinearLayoutCompat) root, logoutButton, moreButton, plantSpinner, stateLayout, swipeRefreshLayout, scrollView, plantContentLayout, dayEnergyText, monthEnergyText, totalEnergyText, dayIncomeText, monthIncomeText, totalIncomeText, currentPowerText, ratedPowerText, onlineNumberText, deviceNumberText, dayToggle, monthToggle, yearToggle, totalToggle, timeSelectLayout, previousTimeButton, energyTimeText, nextTimeButton, energyUnitText, fraBarChart);
    }
    // getResourceName gives a package:type/entry name. For example, a missing chart yields a
    // message ending in id/fra_bar_chart.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
