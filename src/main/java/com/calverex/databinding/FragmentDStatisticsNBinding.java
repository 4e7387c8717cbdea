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

/**
 * Binds the statistics screen, which has a bar chart, a line chart, period toggles and category
 * toggles.
 */
public final class FragmentDStatisticsNBinding implements ViewBinding {
  /**
   * The root here is a plain LinearLayout, unlike the LinearLayoutCompat roots of the other
   * bindings. getRoot still returns it as View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ImageView altButton;

  @NonNull
  public final ImageView datePicker;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final LineChart lineChart;

  /**
   * textCountOne is an AppCompatTextView, while textCountTwo and textCountThree are plain
   * TextView. Code that treats the three alike should use the TextView type.
   */
  @NonNull
  public final AppCompatTextView textCountOne;

  @NonNull
  public final TextView textCountTwo;

  @NonNull
  public final TextView textCountThree;

  /**
   * The three period toggles are independent ToggleButtons. Nothing in the binding ties them
   * together, so any one-at-a-time behaviour has to come from the code that uses them.
   */
  @NonNull
  public final ToggleButton toggleDay;

  @NonNull
  public final ToggleButton toggleMonth;

  @NonNull
  public final ToggleButton toggleYear;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * The run, water and sleep toggles are also independent of each other and of the period toggles.
   */
  @NonNull
  public final ToggleButton toggleRunActivity;

  @NonNull
  public final ToggleButton toggleRunParams;

  @NonNull
  public final ToggleButton toggleWaterActivity;

  @NonNull
  public final ToggleButton toggleWaterParams;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final ToggleButton toggleSleep;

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
    // scrollView and chartLayout are passed in but get no field. Code that needs them has to look
    // them up from rootView. All other arguments are stored in parameter order, and spinnerOne and
    // spinnerTwo share a type, so swapping them compiles but binds the wrong spinners.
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
    return rootView;
  }
}
