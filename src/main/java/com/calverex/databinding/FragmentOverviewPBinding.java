package com.calverex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MyScrollView;

/**
 * Binding with a bar chart, day, week, month and year toggles, and a type spinner.
 */
public final class FragmentOverviewPBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * The period toggles are declared in day, month, week, year order, which matches the constructor
   * rather than calendar order.
   */
  @NonNull
  public final ToggleButton byDay;

  @NonNull
  public final ToggleButton byMonth;

  @NonNull
  public final ToggleButton byWeek;

  @NonNull
  public final ToggleButton byYear;

  @NonNull
  public final AppCompatTextView click;

  @NonNull
  public final AppCompatImageView lastCountDown;

  @NonNull
  public final AppCompatImageView lastOnOff;

  @NonNull
  public final LinearLayoutCompat lastStatusLayout;

  @NonNull
  public final AppCompatTextView less;

  @NonNull
  public final AppCompatTextView less2;

  @NonNull
  public final AppCompatTextView sDate;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final AppCompatTextView sensorName;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * tvFirst and tvSecond are AppCompatImageView, so text setters do not apply to them.
   */
  @NonNull
  public final AppCompatImageView tvFirst;

  @NonNull
  public final AppCompatImageView tvSecond;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final CustomStateLayout typeStateLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final AppCompatTextView typeTitle;

  @NonNull
  public final AppCompatTextView typeTitle1;

  @NonNull
  public final AppCompatTextView typeTitle2;

  @NonNull
  public final AppCompatTextView typeTitle3;

  @NonNull
  public final AppCompatTextView typeTitle4;

  @NonNull
  public final TextView typeUnit;

  // Some views are accepted but not kept as fields
  public FragmentOverviewPBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BarChart barChart, @NonNull ToggleButton byDay, @NonNull ToggleButton byMonth,
      @NonNull ToggleButton byWeek, @NonNull ToggleButton byYear,
      @NonNull RelativeLayout chartTitleLayout, @NonNull AppCompatTextView click,
      @NonNull AppCompatImageView ivFifth, @NonNull AppCompatImageView ivSixth,
      @NonNull AppCompatImageView lastCountDown, @NonNull AppCompatImageView lastOnOff,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird, @NonNull LinearLayoutCompat lastStatusLayout,
      @NonNull LinearLayoutCompat latestCountDown, @NonNull LinearLayoutCompat lcdRem,
      @NonNull AppCompatTextView less, @NonNull AppCompatTextView less2,
      @NonNull AppCompatTextView sDate, @NonNull AppCompatTextView textFourth,
      @NonNull MyScrollView scrollView, @NonNull AppCompatTextView sensorName,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull AppCompatImageView tvFirst,
      @NonNull AppCompatImageView tvSecond, @NonNull Spinner typeSpinner,
      @NonNull CustomStateLayout typeStateLayout, @NonNull TextView typeText,
      @NonNull AppCompatTextView typeTitle, @NonNull AppCompatTextView typeTitle1,
      @NonNull LinearLayoutCompat lcdTime, @NonNull AppCompatTextView typeTitle2,
      @NonNull AppCompatTextView typeTitle3, @NonNull AppCompatTextView typeTitle4,
      @NonNull TextView typeUnit) {
    // Of the 37 arguments, only 28 are stored. chartTitleLayout, ivFifth, ivSixth, textFirst to
    // textThird, latestCountDown, lcdRem and lcdTime are dropped and cannot be reached through
    // this binding. lcdTime sits between typeTitle1 and typeTitle2 in the parameter list, so
    // argument positions do not follow the numbered titles.
    this.rootView = rootView;
    this.barChart = barChart;
    this.byDay = byDay;
    this.byMonth = byMonth;
    this.byWeek = byWeek;
    this.byYear = byYear;
    this.click = click;
    this.lastCountDown = lastCountDown;
    this.lastOnOff = lastOnOff;
    this.lastStatusLayout = lastStatusLayout;
    this.less = less;
    this.less2 = less2;
    this.sDate = sDate;
    this.textFourth = textFourth;
    this.scrollView = scrollView;
    this.sensorName = sensorName;
    this.swipeLayout = swipeLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.typeSpinner = typeSpinner;
    this.typeStateLayout = typeStateLayout;
    this.typeText = typeText;
    this.typeTitle = typeTitle;
    this.typeTitle1 = typeTitle1;
    this.typeTitle2 = typeTitle2;
    this.typeTitle3 = typeTitle3;
    this.typeTitle4 = typeTitle4;
    this.typeUnit = typeUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
