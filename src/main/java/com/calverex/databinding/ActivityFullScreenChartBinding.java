/*
 * Holds typed references to the views of the activity_full_screen_chart layout, so a screen reads
 * them as fields instead of looking each one up by id. The inflate methods build the layout and
 * pass its root to bind. bind finds each view with findViewById and hands them all to the private
 * constructor. getRoot returns the LinearLayout root for setContentView or a parent. The layout's
 * outer view must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calverex.R;

/**
 * Binds the full-screen chart screen: the energy bar chart with its period boxes and date stepper, and the line chart with its date stepper and quantity buttons.
 */
public final class ActivityFullScreenChartBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind's cast makes it a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and each public field below hold the view whose id in the layout has the field's name.
   * Each is looked up once in bind and never reassigned.
   */
  @NonNull
  public final ImageView btEnergyReturn;

  @NonNull
  public final TextView energyTime;

  @NonNull
  public final ImageView chartToBar;

  @NonNull
  public final ImageView chartToLine;

  @NonNull
  public final LinearLayout barChartLay;

  @NonNull
  public final CheckBox dayEnergy;

  @NonNull
  public final CheckBox monthEnergy;

  @NonNull
  public final CheckBox yearEnergy;

  @NonNull
  public final CheckBox totalEnergy;

  @NonNull
  public final LinearLayout stepEnergyTime;

  @NonNull
  public final ImageView stepEnergyTimeBack;

  @NonNull
  public final TextView fragmentOverviewEnergyChartTimeEditText;

  @NonNull
  public final ImageView nextEnergyTimeForward;

  @NonNull
  public final TextView yearFilterTitle;

  /**
   * An MPAndroidChart bar chart; the layout must declare a BarChart at this id for bind's lookup
   * to succeed.
   */
  @NonNull
  public final BarChart fraBarChart;

  @NonNull
  public final LinearLayout energyChartEnergyLineLayout;

  @NonNull
  public final TextView energyTime2;

  @NonNull
  public final ImageView stepEnergyTime2Back;

  @NonNull
  public final TextView fraTvDate;

  @NonNull
  public final ImageView nextEnergyTime2Forward;

  /**
   * These four ToggleButtons keep their own checked states; nothing in this binding ties one to
   * another.
   */
  @NonNull
  public final ToggleButton voltageType;

  @NonNull
  public final ToggleButton currentType;

  @NonNull
  public final ToggleButton powerType;

  @NonNull
  public final ToggleButton percentType;

  @NonNull
  public final TextView yaxisName;

  /**
   * An MPAndroidChart line chart, looked up last in bind to match the constructor's final
   * parameter.
   */
  @NonNull
  public final LineChart fraLineChart;

  /**
   * Private, so instances come only from bind, which passes the views in exactly this parameter
   * order; swapping two same-typed arguments would silently bind the wrong views.
   */
  private ActivityFullScreenChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView btEnergyReturn, @NonNull TextView energyTime, @NonNull ImageView chartToBar, @NonNull ImageView chartToLine, @NonNull LinearLayout barChartLay, @NonNull CheckBox dayEnergy, @NonNull CheckBox monthEnergy, @NonNull CheckBox yearEnergy, @NonNull CheckBox totalEnergy, @NonNull LinearLayout stepEnergyTime, @NonNull ImageView stepEnergyTimeBack, @NonNull TextView fragmentOverviewEnergyChartTimeEditText, @NonNull ImageView nextEnergyTimeForward, @NonNull TextView yearFilterTitle, @NonNull BarChart fraBarChart, @NonNull LinearLayout energyChartEnergyLineLayout, @NonNull TextView energyTime2, @NonNull ImageView stepEnergyTime2Back, @NonNull TextView fraTvDate, @NonNull ImageView nextEnergyTime2Forward, @NonNull ToggleButton voltageType, @NonNull ToggleButton currentType, @NonNull ToggleButton powerType, @NonNull ToggleButton percentType, @NonNull TextView yaxisName, @NonNull LineChart fraLineChart) {
    this.rootView = rootView;
    this.btEnergyReturn = btEnergyReturn;
    this.energyTime = energyTime;
    this.chartToBar = chartToBar;
    this.chartToLine = chartToLine;
    this.barChartLay = barChartLay;
    this.dayEnergy = dayEnergy;
    this.monthEnergy = monthEnergy;
    this.yearEnergy = yearEnergy;
    this.totalEnergy = totalEnergy;
    this.stepEnergyTime = stepEnergyTime;
    this.stepEnergyTimeBack = stepEnergyTimeBack;
    this.fragmentOverviewEnergyChartTimeEditText = fragmentOverviewEnergyChartTimeEditText;
    this.nextEnergyTimeForward = nextEnergyTimeForward;
    this.yearFilterTitle = yearFilterTitle;
    this.fraBarChart = fraBarChart;
    this.energyChartEnergyLineLayout = energyChartEnergyLineLayout;
    this.energyTime2 = energyTime2;
    this.stepEnergyTime2Back = stepEnergyTime2Back;
    this.fraTvDate = fraTvDate;
    this.nextEnergyTime2Forward = nextEnergyTime2Forward;
    this.voltageType = voltageType;
    this.currentType = currentType;
    this.powerType = powerType;
    this.percentType = percentType;
    this.yaxisName = yaxisName;
    this.fraLineChart = fraLineChart;
  }

  /**
   * Returns the root that was inflated or passed to bind, narrowed from ViewBinding's View to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's XML layout params are
   * dropped and the view stays detached for the caller to place.
   */
  @NonNull
  public static ActivityFullScreenChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation, since attaching there is
   * always false. Attaching is then done by hand, so attachToParent true requires a non-null
   * parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityFullScreenChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups still work after attaching, because findViewById searches the root's own subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenChartBinding bind(@NonNull View rootView) {
    // Each generic findViewById call takes its type from the matching constructor parameter, so a
    // view of another class at that id throws ClassCastException here.
    return new ActivityFullScreenChartBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.btEnergyReturn),
        rootView.findViewById(R.id.energyTime),
        rootView.findViewById(R.id.chartToBar),
        rootView.findViewById(R.id.chartToLine),
        rootView.findViewById(R.id.barChartLay),
        rootView.findViewById(R.id.dayEnergy),
        rootView.findViewById(R.id.monthEnergy),
        rootView.findViewById(R.id.yearEnergy),
        rootView.findViewById(R.id.totalEnergy),
        rootView.findViewById(R.id.stepEnergyTime),
        rootView.findViewById(R.id.stepEnergyTimeBack),
        rootView.findViewById(R.id.fragmentOverviewEnergyChartTimeEditText),
        rootView.findViewById(R.id.nextEnergyTimeForward),
        rootView.findViewById(R.id.yearFilterTitle),
        rootView.findViewById(R.id.fraBarChart),
        rootView.findViewById(R.id.energyChartEnergyLineLayout),
        rootView.findViewById(R.id.energyTime2),
        rootView.findViewById(R.id.stepEnergyTime2Back),
        rootView.findViewById(R.id.fraTvDate),
        rootView.findViewById(R.id.nextEnergyTime2Forward),
        rootView.findViewById(R.id.voltageType),
        rootView.findViewById(R.id.currentType),
        rootView.findViewById(R.id.powerType),
        rootView.findViewById(R.id.percentType),
        rootView.findViewById(R.id.yaxisName),
        rootView.findViewById(R.id.fraLineChart));
  }
}
