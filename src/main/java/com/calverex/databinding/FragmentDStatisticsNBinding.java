/*
 * Wraps the fragment_d_statistics_n layout in one binding: a LinearLayout root holding
 * MPAndroidChart bar and line charts plus spinners, toggle buttons and arrow images. bind finds 28
 * views by id and passes all 28, with the root, to the constructor by position. The constructor
 * keeps 26 of them in final fields whose names differ from their ids. bind then stores 26 lookups
 * again under their id names, and five more under alias names, so one view can carry three names,
 * such as tbPower, toggleWaterParams and firstSeriesButton.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calverex.tool.customview.MyScrollView;

public final class FragmentDStatisticsNBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * spinnerOne holds electricTypeSpinner and spinnerTwo holds electricTypeLineSpinner, arguments 2
   * and 3 in bind.
   */
  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  /**
   * Holds the bar chart found under id fraBarChart, the same object as the fraBarChart field.
   */
  @NonNull
  public final BarChart chart;

  /**
   * altButton, datePicker and infoButton hold ivEnergyTimePrev, ivEnergyTimeNext and
   * ivBarFullScreen, arguments 5 to 7 in bind.
   */
  @NonNull
  public final ImageView altButton;

  @NonNull
  public final ImageView datePicker;

  @NonNull
  public final ImageView infoButton;

  /**
   * Holds the view with id energyTimeLayout, argument 8.
   */
  @NonNull
  public final LinearLayoutCompat buttonLayout;

  /**
   * arrowLeft and arrowRight hold ivLineExpand and ivDatePrev, arguments 10 and 11.
   */
  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  /**
   * Holds the line chart with id fraLineChart, argument 12.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * textCountOne, textCountTwo and textCountThree hold fragmentOverviewEnergyChartTimeEditText,
   * tvBarUnit and fraTvDate, arguments 14 to 16.
   */
  @NonNull
  public final AppCompatTextView textCountOne;

  @NonNull
  public final TextView textCountTwo;

  @NonNull
  public final TextView textCountThree;

  /**
   * toggleDay, toggleMonth and toggleYear hold tbDay, tbMonth and tbYear, arguments 17 to 19.
   */
  @NonNull
  public final ToggleButton toggleDay;

  @NonNull
  public final ToggleButton toggleMonth;

  @NonNull
  public final ToggleButton toggleYear;

  /**
   * iconLeft and iconRight hold ivDateNext and ivLineFullScreen, arguments 20 and 21.
   */
  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * Holds tvBarTimeUnit, argument 22.
   */
  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * toggleRunActivity, toggleRunParams, toggleWaterActivity and toggleWaterParams hold tbTotal,
   * tbVoltage, tbCurrent and tbPower, arguments 23 to 26.
   */
  @NonNull
  public final ToggleButton toggleRunActivity;

  @NonNull
  public final ToggleButton toggleRunParams;

  @NonNull
  public final ToggleButton toggleWaterActivity;

  @NonNull
  public final ToggleButton toggleWaterParams;

  /**
   * Found under its own id, toolbarLayout. Apart from scrollView it is the only lookup with no
   * mutable field, so this is its one name.
   */
  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  /**
   * Holds tbPercentage, argument 28, which is also reachable as tbPercentage and
   * fourthSeriesButton.
   */
  @NonNull
  public final ToggleButton toggleSleep;

  /**
   * Holds tvLineUnit, argument 29, which is also reachable as tvLineUnit and lineUnitText.
   */
  @NonNull
  public final TextView footerText;

  // Some of the passed-in views are not kept.
  public FragmentDStatisticsNBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerOne,
      @NonNull Spinner spinnerTwo, @NonNull BarChart chart, @NonNull ImageView altButton,
      @NonNull ImageView datePicker, @NonNull ImageView infoButton,
      @NonNull LinearLayoutCompat buttonLayout, @NonNull MyScrollView scrollView,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull LineChart lineChart, @NonNull LinearLayoutCompat chartLayout,
      @NonNull AppCompatTextView textCountOne, @NonNull TextView textCountTwo,
      @NonNull TextView textCountThree, @NonNull ToggleButton toggleDay,
      @NonNull ToggleButton toggleMonth, @NonNull ToggleButton toggleYear,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull AppCompatTextView summaryText, @NonNull ToggleButton toggleRunActivity,
      @NonNull ToggleButton toggleRunParams, @NonNull ToggleButton toggleWaterActivity,
      @NonNull ToggleButton toggleWaterParams, @NonNull LinearLayoutCompat toolbarLayout,
      @NonNull ToggleButton toggleSleep, @NonNull TextView footerText) {
    // scrollView and chartLayout are the parameters left unstored. The view passed as chartLayout
    // is still reachable through the mutable lineChartLayout field, while the scrollView lookup
    // has no other field.
    this.rootView = rootView;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.chart = chart;
    this.altButton = altButton;
    this.datePicker = datePicker;
    this.infoButton = infoButton;
    this.buttonLayout = buttonLayout;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.lineChart = lineChart;
    this.textCountOne = textCountOne;
    this.textCountTwo = textCountTwo;
    this.textCountThree = textCountThree;
    this.toggleDay = toggleDay;
    this.toggleMonth = toggleMonth;
    this.toggleYear = toggleYear;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.summaryText = summaryText;
    this.toggleRunActivity = toggleRunActivity;
    this.toggleRunParams = toggleRunParams;
    this.toggleWaterActivity = toggleWaterActivity;
    this.toggleWaterParams = toggleWaterParams;
    this.toolbarLayout = toolbarLayout;
    this.toggleSleep = toggleSleep;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root LinearLayout given to bind.
    return rootView;
  }

  // Views the screen's code names, bound by bind(View) below.
  public android.widget.ToggleButton tbDay;

  /**
   * These id-named fields are null on an instance made with the constructor until something
   * assigns them. bind fills them with the same objects the final fields hold, so tbMonth is
   * toggleMonth.
   */
  public android.widget.ToggleButton tbMonth;

  public android.widget.ToggleButton tbYear;

  public android.widget.ToggleButton tbTotal;

  public androidx.appcompat.widget.LinearLayoutCompat energyTimeLayout;

  public android.widget.ImageView ivEnergyTimePrev;

  public androidx.appcompat.widget.AppCompatTextView fragmentOverviewEnergyChartTimeEditText;

  public android.widget.ImageView ivEnergyTimeNext;

  public android.widget.Spinner electricTypeSpinner;

  public androidx.appcompat.widget.AppCompatTextView tvBarTimeUnit;

  public android.widget.TextView tvBarUnit;

  public android.widget.ImageView ivBarFullScreen;

  public com.github.mikephil.charting.charts.BarChart fraBarChart;

  public androidx.appcompat.widget.AppCompatImageView ivLineExpand;

  /**
   * The only reference to the view the constructor received as chartLayout and did not store.
   */
  public androidx.appcompat.widget.LinearLayoutCompat lineChartLayout;

  public androidx.appcompat.widget.AppCompatImageView ivDatePrev;

  public android.widget.TextView fraTvDate;

  public androidx.appcompat.widget.AppCompatImageView ivDateNext;

  public android.widget.Spinner electricTypeLineSpinner;

  /**
   * Each of these four toggles also appears in a final field and in one series alias, giving three
   * names per view; for example tbCurrent is also toggleWaterActivity and thirdSeriesButton.
   */
  public android.widget.ToggleButton tbVoltage;

  public android.widget.ToggleButton tbCurrent;

  public android.widget.ToggleButton tbPower;

  public android.widget.ToggleButton tbPercentage;

  public android.widget.TextView tvLineUnit;

  public androidx.appcompat.widget.AppCompatImageView ivLineFullScreen;

  public com.github.mikephil.charting.charts.LineChart fraLineChart;

  /** The same view as {@link #tvLineUnit}, under the name other code uses. */
  public android.widget.TextView lineUnitText;

  /** The same view as {@link #tbPower}, under the name other code uses. */
  public android.widget.ToggleButton firstSeriesButton;

  /** The same view as {@link #tbVoltage}, under the name other code uses. */
  public android.widget.ToggleButton secondSeriesButton;

  /** The same view as {@link #tbCurrent}, under the name other code uses. */
  public android.widget.ToggleButton thirdSeriesButton;

  /** The same view as {@link #tbPercentage}, under the name other code uses. */
  public android.widget.ToggleButton fourthSeriesButton;

  @NonNull
  public static FragmentDStatisticsNBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDStatisticsNBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params for the root here; attaching is done by the
    // next step.
    View root = inflater.inflate(com.calverex.R.layout.fragment_d_statistics_n, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDStatisticsNBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView's subtree and yields null for an absent id. It casts to the
    // declared type, so a view of another class under the id throws ClassCastException.
    android.widget.ToggleButton tbDay = rootView.findViewById(com.calverex.R.id.tbDay);
    android.widget.ToggleButton tbMonth = rootView.findViewById(com.calverex.R.id.tbMonth);
    android.widget.ToggleButton tbYear = rootView.findViewById(com.calverex.R.id.tbYear);
    android.widget.ToggleButton tbTotal = rootView.findViewById(com.calverex.R.id.tbTotal);
    androidx.appcompat.widget.LinearLayoutCompat energyTimeLayout = rootView.findViewById(com.calverex.R.id.energyTimeLayout);
    android.widget.ImageView ivEnergyTimePrev = rootView.findViewById(com.calverex.R.id.ivEnergyTimePrev);
    androidx.appcompat.widget.AppCompatTextView fragmentOverviewEnergyChartTimeEditText = rootView.findViewById(com.calverex.R.id.fragmentOverviewEnergyChartTimeEditText);
    android.widget.ImageView ivEnergyTimeNext = rootView.findViewById(com.calverex.R.id.ivEnergyTimeNext);
    android.widget.Spinner electricTypeSpinner = rootView.findViewById(com.calverex.R.id.electricTypeSpinner);
    androidx.appcompat.widget.AppCompatTextView tvBarTimeUnit = rootView.findViewById(com.calverex.R.id.tvBarTimeUnit);
    android.widget.TextView tvBarUnit = rootView.findViewById(com.calverex.R.id.tvBarUnit);
    android.widget.ImageView ivBarFullScreen = rootView.findViewById(com.calverex.R.id.ivBarFullScreen);
    com.github.mikephil.charting.charts.BarChart fraBarChart = rootView.findViewById(com.calverex.R.id.fraBarChart);
    androidx.appcompat.widget.AppCompatImageView ivLineExpand = rootView.findViewById(com.calverex.R.id.ivLineExpand);
    androidx.appcompat.widget.LinearLayoutCompat lineChartLayout = rootView.findViewById(com.calverex.R.id.lineChartLayout);
    androidx.appcompat.widget.AppCompatImageView ivDatePrev = rootView.findViewById(com.calverex.R.id.ivDatePrev);
    android.widget.TextView fraTvDate = rootView.findViewById(com.calverex.R.id.fraTvDate);
    androidx.appcompat.widget.AppCompatImageView ivDateNext = rootView.findViewById(com.calverex.R.id.ivDateNext);
    android.widget.Spinner electricTypeLineSpinner = rootView.findViewById(com.calverex.R.id.electricTypeLineSpinner);
    android.widget.ToggleButton tbVoltage = rootView.findViewById(com.calverex.R.id.tbVoltage);
    android.widget.ToggleButton tbCurrent = rootView.findViewById(com.calverex.R.id.tbCurrent);
    android.widget.ToggleButton tbPower = rootView.findViewById(com.calverex.R.id.tbPower);
    android.widget.ToggleButton tbPercentage = rootView.findViewById(com.calverex.R.id.tbPercentage);
    android.widget.TextView tvLineUnit = rootView.findViewById(com.calverex.R.id.tvLineUnit);
    androidx.appcompat.widget.AppCompatImageView ivLineFullScreen = rootView.findViewById(com.calverex.R.id.ivLineFullScreen);
    com.github.mikephil.charting.charts.LineChart fraLineChart = rootView.findViewById(com.calverex.R.id.fraLineChart);
    // scrollView and toolbarLayout are looked up last and have no id-named mutable field.
    com.calverex.tool.customview.MyScrollView scrollView = rootView.findViewById(com.calverex.R.id.scrollView);
    androidx.appcompat.widget.LinearLayoutCompat toolbarLayout = rootView.findViewById(com.calverex.R.id.toolbarLayout);
    // Arguments go by position into parameters named for other views: argument 5,
    // ivEnergyTimePrev, lands in altButton, and argument 26, tbPower, lands in toggleWaterParams.
    // Several arguments share a type, such as the eight ToggleButtons, so a reordering still
    // compiles but moves views between fields. The root cast throws ClassCastException unless the
    // root is a LinearLayout.
    FragmentDStatisticsNBinding binding = new FragmentDStatisticsNBinding((android.widget.LinearLayout) rootView, electricTypeSpinner, electricTypeLineSpinner, fraBarChart, ivEnergyTimePrev, ivEnergyTimeNext, ivBarFullScreen, energyTimeLayout, scrollView, ivLineExpand, ivDatePrev, fraLineChart, lineChartLayout, fragmentOverviewEnergyChartTimeEditText, tvBarUnit, fraTvDate, tbDay, tbMonth, tbYear, ivDateNext, ivLineFullScreen, tvBarTimeUnit, tbTotal, tbVoltage, tbCurrent, tbPower, toolbarLayout, tbPercentage, tvLineUnit);
    binding.tbDay = tbDay;
    binding.tbMonth = tbMonth;
    binding.tbYear = tbYear;
    binding.tbTotal = tbTotal;
    binding.energyTimeLayout = energyTimeLayout;
    binding.ivEnergyTimePrev = ivEnergyTimePrev;
    binding.fragmentOverviewEnergyChartTimeEditText = fragmentOverviewEnergyChartTimeEditText;
    binding.ivEnergyTimeNext = ivEnergyTimeNext;
    binding.electricTypeSpinner = electricTypeSpinner;
    binding.tvBarTimeUnit = tvBarTimeUnit;
    binding.tvBarUnit = tvBarUnit;
    binding.ivBarFullScreen = ivBarFullScreen;
    binding.fraBarChart = fraBarChart;
    binding.ivLineExpand = ivLineExpand;
    binding.lineChartLayout = lineChartLayout;
    binding.ivDatePrev = ivDatePrev;
    binding.fraTvDate = fraTvDate;
    binding.ivDateNext = ivDateNext;
    binding.electricTypeLineSpinner = electricTypeLineSpinner;
    binding.tbVoltage = tbVoltage;
    binding.tbCurrent = tbCurrent;
    binding.tbPower = tbPower;
    binding.tbPercentage = tbPercentage;
    binding.tvLineUnit = tvLineUnit;
    binding.ivLineFullScreen = ivLineFullScreen;
    binding.fraLineChart = fraLineChart;
    // The five aliases are assigned last from the same local variables, so each alias and its
    // id-named field start as one object. They remain separate fields, though: reassigning tbPower
    // later leaves firstSeriesButton unchanged.
    binding.lineUnitText = tvLineUnit;
    binding.firstSeriesButton = tbPower;
    binding.secondSeriesButton = tbVoltage;
    binding.thirdSeriesButton = tbCurrent;
    binding.fourthSeriesButton = tbPercentage;
    return binding;
  }
}
