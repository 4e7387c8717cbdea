package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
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
import com.github.mikephil.charting.charts.LineChart;
import com.calverex.global.custom.view.DirectionView;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MyScrollView;

/**
 * Holds one final reference per view of the details screen. Each field is set once in the
 * constructor and never reassigned, so the binding always points at the views it was built with.
 */
public final class FragmentDetailsDBinding implements ViewBinding {
  /**
   * This is the outermost view that getRoot returns. Holding this binding keeps every referenced
   * view reachable, so keep it no longer than the views are in use.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Spinner spinnerFirst;

  @NonNull
  public final Spinner spinnerSecond;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final ImageView iconFourth;

  /**
   * The direction, gas state and label fields repeat in groups of three, up to the seventh group.
   * Each member is a separate constructor argument and must be passed in its own position.
   */
  @NonNull
  public final DirectionView directionFirst;

  @NonNull
  public final ImageView gasStateFirst;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final MyScrollView stateScroll;

  @NonNull
  public final DirectionView directionSecond;

  @NonNull
  public final ImageView gasStateSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final DirectionView directionThird;

  @NonNull
  public final ImageView gasStateThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  @NonNull
  public final ImageView iconSeventh;

  @NonNull
  public final Spinner spinnerThird;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView badgeFirst;

  @NonNull
  public final AppCompatImageView badgeSecond;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final DirectionView directionFourth;

  @NonNull
  public final ImageView gasStateFourth;

  @NonNull
  public final AppCompatTextView labelFifth;

  @NonNull
  public final DirectionView directionFifth;

  @NonNull
  public final ImageView gasStateFifth;

  @NonNull
  public final AppCompatTextView labelSixth;

  @NonNull
  public final DirectionView directionSixth;

  @NonNull
  public final ImageView gasStateSixth;

  @NonNull
  public final AppCompatTextView labelSeventh;

  @NonNull
  public final ImageView iconEighth;

  @NonNull
  public final DirectionView directionSeventh;

  @NonNull
  public final ImageView gasStateSeventh;

  @NonNull
  public final AppCompatTextView labelEighth;

  @NonNull
  public final ImageView iconNinth;

  @NonNull
  public final CustomStateLayout stateLayout;

  /**
   * There are eight tvDirection text views but only seven DirectionView fields, so no index pairs
   * every text view with a DirectionView.
   */
  @NonNull
  public final TextView tvDirectionFirst;

  @NonNull
  public final TextView tvDirectionSecond;

  @NonNull
  public final TextView tvDirectionThird;

  @NonNull
  public final TextView tvDirectionFourth;

  @NonNull
  public final TextView tvDirectionFifth;

  @NonNull
  public final TextView tvDirectionSixth;

  @NonNull
  public final TextView tvDirectionSeventh;

  @NonNull
  public final TextView tvDirectionEighth;

  @NonNull
  public final AppCompatTextView labelNinth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * The toggle buttons are not declared together; toggleState sits between the seventh and the
   * eighth. Field order follows the constructor's parameter order, not the name suffix.
   */
  @NonNull
  public final ToggleButton toggleButtonFirst;

  @NonNull
  public final ToggleButton toggleButtonSecond;

  @NonNull
  public final ToggleButton toggleButtonThird;

  @NonNull
  public final AppCompatImageView badgeThird;

  @NonNull
  public final AppCompatImageView badgeFourth;

  @NonNull
  public final AppCompatTextView labelTenth;

  @NonNull
  public final ToggleButton toggleButtonFourth;

  @NonNull
  public final ToggleButton toggleButtonFifth;

  @NonNull
  public final ToggleButton toggleButtonSixth;

  @NonNull
  public final ToggleButton toggleButtonSeventh;

  @NonNull
  public final LinearLayoutCompat toggleState;

  @NonNull
  public final ToggleButton toggleButtonEighth;

  @NonNull
  public final TextView textThird;

  // innerLayout is accepted but not kept as a field
  public FragmentDetailsDBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Spinner spinnerFirst, @NonNull Spinner spinnerSecond,
      @NonNull BarChart barChart, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull ImageView iconThird, @NonNull LinearLayoutCompat containerLayout,
      @NonNull ImageView iconFourth, @NonNull DirectionView directionFirst,
      @NonNull ImageView gasStateFirst, @NonNull AppCompatTextView labelFirst,
      @NonNull ImageView iconFifth, @NonNull ImageView iconSixth,
      @NonNull AppCompatTextView labelSecond, @NonNull MyScrollView stateScroll,
      @NonNull DirectionView directionSecond, @NonNull ImageView gasStateSecond,
      @NonNull AppCompatTextView labelThird, @NonNull DirectionView directionThird,
      @NonNull ImageView gasStateThird, @NonNull AppCompatTextView labelFourth,
      @NonNull ImageView iconSeventh, @NonNull Spinner spinnerThird,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull AppCompatImageView badgeFirst, @NonNull AppCompatImageView badgeSecond,
      @NonNull LineChart lineChart, @NonNull LinearLayoutCompat innerLayout,
      @NonNull DirectionView directionFourth, @NonNull ImageView gasStateFourth,
      @NonNull AppCompatTextView labelFifth, @NonNull DirectionView directionFifth,
      @NonNull ImageView gasStateFifth, @NonNull AppCompatTextView labelSixth,
      @NonNull DirectionView directionSixth, @NonNull ImageView gasStateSixth,
      @NonNull AppCompatTextView labelSeventh, @NonNull ImageView iconEighth,
      @NonNull DirectionView directionSeventh, @NonNull ImageView gasStateSeventh,
      @NonNull AppCompatTextView labelEighth, @NonNull ImageView iconNinth,
      @NonNull CustomStateLayout stateLayout, @NonNull TextView tvDirectionFirst,
      @NonNull TextView tvDirectionSecond, @NonNull TextView tvDirectionThird,
      @NonNull TextView tvDirectionFourth, @NonNull TextView tvDirectionFifth,
      @NonNull TextView tvDirectionSixth, @NonNull TextView tvDirectionSeventh,
      @NonNull TextView tvDirectionEighth, @NonNull AppCompatTextView labelNinth,
      @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull ToggleButton toggleButtonFirst, @NonNull ToggleButton toggleButtonSecond,
      @NonNull ToggleButton toggleButtonThird, @NonNull AppCompatImageView badgeThird,
      @NonNull AppCompatImageView badgeFourth, @NonNull AppCompatTextView labelTenth,
      @NonNull ToggleButton toggleButtonFourth, @NonNull ToggleButton toggleButtonFifth,
      @NonNull ToggleButton toggleButtonSixth, @NonNull ToggleButton toggleButtonSeventh,
      @NonNull LinearLayoutCompat toggleState, @NonNull ToggleButton toggleButtonEighth,
      @NonNull TextView textThird) {
    // Arguments are stored as given, with no null check. @NonNull is only an annotation, so a null
    // passed here shows up later as a NullPointerException at first use. Many neighbouring
    // parameters share a type, such as ImageView, TextView and DirectionView. Passing two of them
    // in swapped order still compiles and binds the wrong view without any error.
    this.rootView = rootView;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.barChart = barChart;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.containerLayout = containerLayout;
    this.iconFourth = iconFourth;
    this.directionFirst = directionFirst;
    this.gasStateFirst = gasStateFirst;
    this.labelFirst = labelFirst;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.labelSecond = labelSecond;
    this.stateScroll = stateScroll;
    this.directionSecond = directionSecond;
    this.gasStateSecond = gasStateSecond;
    this.labelThird = labelThird;
    this.directionThird = directionThird;
    this.gasStateThird = gasStateThird;
    this.labelFourth = labelFourth;
    this.iconSeventh = iconSeventh;
    this.spinnerThird = spinnerThird;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.badgeFirst = badgeFirst;
    this.badgeSecond = badgeSecond;
    this.lineChart = lineChart;
    this.directionFourth = directionFourth;
    this.gasStateFourth = gasStateFourth;
    this.labelFifth = labelFifth;
    this.directionFifth = directionFifth;
    this.gasStateFifth = gasStateFifth;
    this.labelSixth = labelSixth;
    this.directionSixth = directionSixth;
    this.gasStateSixth = gasStateSixth;
    this.labelSeventh = labelSeventh;
    this.iconEighth = iconEighth;
    this.directionSeventh = directionSeventh;
    this.gasStateSeventh = gasStateSeventh;
    this.labelEighth = labelEighth;
    this.iconNinth = iconNinth;
    this.stateLayout = stateLayout;
    this.tvDirectionFirst = tvDirectionFirst;
    this.tvDirectionSecond = tvDirectionSecond;
    this.tvDirectionThird = tvDirectionThird;
    this.tvDirectionFourth = tvDirectionFourth;
    this.tvDirectionFifth = tvDirectionFifth;
    this.tvDirectionSixth = tvDirectionSixth;
    this.tvDirectionSeventh = tvDirectionSeventh;
    this.tvDirectionEighth = tvDirectionEighth;
    this.labelNinth = labelNinth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.toggleButtonFirst = toggleButtonFirst;
    this.toggleButtonSecond = toggleButtonSecond;
    this.toggleButtonThird = toggleButtonThird;
    this.badgeThird = badgeThird;
    this.badgeFourth = badgeFourth;
    this.labelTenth = labelTenth;
    this.toggleButtonFourth = toggleButtonFourth;
    this.toggleButtonFifth = toggleButtonFifth;
    this.toggleButtonSixth = toggleButtonSixth;
    this.toggleButtonSeventh = toggleButtonSeventh;
    this.toggleState = toggleState;
    this.toggleButtonEighth = toggleButtonEighth;
    this.textThird = textThird;
  }

  /**
   * Returns the rootView passed to the constructor, the same instance on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
