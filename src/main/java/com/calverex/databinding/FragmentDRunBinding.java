package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.global.custom.view.DirectionView;
import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MyScrollView;

/**
 * Binds a screen of repeated rows built from DirectionView, ImageView and AppCompatTextView. Each
 * suffix counts within its own type, not by row. dirOne, iconOne and labelOne come together, but
 * dirTwo comes next to iconFour and labelThree. A shared suffix therefore does not mean the views
 * sit in one row.
 */
public final class FragmentDRunBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final DirectionView dirOne;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final DirectionView dirTwo;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final DirectionView dirThree;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final DirectionView dirFour;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final DirectionView dirFive;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final DirectionView dirSix;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final DirectionView dirSeven;

  @NonNull
  public final ImageView iconEleven;

  @NonNull
  public final AppCompatTextView labelEight;

  /**
   * stateLayout is typed as the project's CustomStateLayout, so its own members are reachable
   * without a cast.
   */
  @NonNull
  public final CustomStateLayout stateLayout;

  /**
   * textOne to textEight are plain TextView, while labelOne to labelEight are AppCompatTextView.
   * Code that handles both sets together should type them as TextView.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  public FragmentDRunBinding(@NonNull LinearLayoutCompat rootView, @NonNull DirectionView dirOne,
      @NonNull ImageView iconOne, @NonNull AppCompatTextView labelOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull AppCompatTextView labelTwo, @NonNull MyScrollView scrollView,
      @NonNull DirectionView dirTwo, @NonNull ImageView iconFour,
      @NonNull AppCompatTextView labelThree, @NonNull DirectionView dirThree,
      @NonNull ImageView iconFive, @NonNull AppCompatTextView labelFour,
      @NonNull ImageView iconSix, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull DirectionView dirFour, @NonNull ImageView iconSeven,
      @NonNull AppCompatTextView labelFive, @NonNull DirectionView dirFive,
      @NonNull ImageView iconEight, @NonNull AppCompatTextView labelSix,
      @NonNull DirectionView dirSix, @NonNull ImageView iconNine,
      @NonNull AppCompatTextView labelSeven, @NonNull ImageView iconTen,
      @NonNull DirectionView dirSeven, @NonNull ImageView iconEleven,
      @NonNull AppCompatTextView labelEight, @NonNull CustomStateLayout stateLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight) {
    // Every argument is stored, in the order of the parameter list. ImageView appears eleven
    // times, TextView eight times and DirectionView seven times. Two swapped arguments of one type
    // still compile but bind the wrong views.
    this.rootView = rootView;
    this.dirOne = dirOne;
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.labelTwo = labelTwo;
    this.scrollView = scrollView;
    this.dirTwo = dirTwo;
    this.iconFour = iconFour;
    this.labelThree = labelThree;
    this.dirThree = dirThree;
    this.iconFive = iconFive;
    this.labelFour = labelFour;
    this.iconSix = iconSix;
    // The SwipeRefreshLayout sits in the middle of the row arguments, so its position says nothing
    // about nesting. After a refresh, callers must call setRefreshing(false), or the spinner keeps
    // turning.
    this.swipeLayout = swipeLayout;
    this.dirFour = dirFour;
    this.iconSeven = iconSeven;
    this.labelFive = labelFive;
    this.dirFive = dirFive;
    this.iconEight = iconEight;
    this.labelSix = labelSix;
    this.dirSix = dirSix;
    this.iconNine = iconNine;
    this.labelSeven = labelSeven;
    this.iconTen = iconTen;
    this.dirSeven = dirSeven;
    this.iconEleven = iconEleven;
    this.labelEight = labelEight;
    this.stateLayout = stateLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
  }

  /**
   * Always returns the rootView passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
