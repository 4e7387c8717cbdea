/*
 * Wraps the fragment_d_run layout in a binding whose final fields name each of its 37 looked-up
 * views. These are seven DirectionView instances, eleven ImageViews, eight AppCompatTextView
 * labels, eight plain TextViews, a MyScrollView, a SwipeRefreshLayout and a CustomStateLayout.
 * inflate builds the view tree and hands its root to bind, which finds each view by id, passes
 * them to the constructor in the order of its parameters, and returns the binding. Unlike the
 * other bindings in this package it has no mutable fields, so each view has exactly one name here,
 * the same as its id.
 */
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

public final class FragmentDRunBinding implements ViewBinding {
  /**
   * The View bind received, cast to LinearLayoutCompat; a root of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * dirOne to dirSeven are the project's DirectionView type, found under ids of the same names.
   * The views under those ids must be DirectionView instances, since the assignment from
   * findViewById casts to that class.
   */
  @NonNull
  public final DirectionView dirOne;

  /**
   * iconOne to iconEleven are declared as ImageView, so any ImageView subclass under these ids
   * fits the cast.
   */
  @NonNull
  public final ImageView iconOne;

  /**
   * labelOne to labelEight are AppCompatTextView, while textOne to textEight below are declared as
   * plain TextView. The text fields therefore accept any TextView subclass, but the label ids need
   * an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  /**
   * The project's MyScrollView, found under id scrollView.
   */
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

  /**
   * Found under id swipeLayout here, whereas the details binding in this package finds its
   * SwipeRefreshLayout under id refreshLayout.
   */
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
   * The id stateLayout is the same R.id constant the root binding uses; findViewById only searches
   * this layout's own tree, so the two lookups do not interfere.
   */
  @NonNull
  public final CustomStateLayout stateLayout;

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
    // All 38 parameters are stored in the fields of the same names, so this binding keeps every
    // view bind passes.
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

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, the outermost LinearLayoutCompat, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static FragmentDRunBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and its layout_ attributes have no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDRunBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the layout params for the root; false keeps LayoutInflater from
    // attaching, so the call returns the root itself.
    View root = inflater.inflate(com.calverex.R.layout.fragment_d_run, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked and needs parent to be non-null, otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDRunBinding bind(@NonNull View rootView) {
    // Each findViewById searches rootView's subtree and yields null for an absent id; that value
    // goes into the constructor unchanged. Assigning to the declared type casts the result, so a
    // view of another class under the id throws ClassCastException here.
    com.calverex.global.custom.view.DirectionView dirOne = rootView.findViewById(com.calverex.R.id.dirOne);
    android.widget.ImageView iconOne = rootView.findViewById(com.calverex.R.id.iconOne);
    androidx.appcompat.widget.AppCompatTextView labelOne = rootView.findViewById(com.calverex.R.id.labelOne);
    android.widget.ImageView iconTwo = rootView.findViewById(com.calverex.R.id.iconTwo);
    android.widget.ImageView iconThree = rootView.findViewById(com.calverex.R.id.iconThree);
    androidx.appcompat.widget.AppCompatTextView labelTwo = rootView.findViewById(com.calverex.R.id.labelTwo);
    com.calverex.tool.customview.MyScrollView scrollView = rootView.findViewById(com.calverex.R.id.scrollView);
    com.calverex.global.custom.view.DirectionView dirTwo = rootView.findViewById(com.calverex.R.id.dirTwo);
    android.widget.ImageView iconFour = rootView.findViewById(com.calverex.R.id.iconFour);
    androidx.appcompat.widget.AppCompatTextView labelThree = rootView.findViewById(com.calverex.R.id.labelThree);
    com.calverex.global.custom.view.DirectionView dirThree = rootView.findViewById(com.calverex.R.id.dirThree);
    android.widget.ImageView iconFive = rootView.findViewById(com.calverex.R.id.iconFive);
    androidx.appcompat.widget.AppCompatTextView labelFour = rootView.findViewById(com.calverex.R.id.labelFour);
    android.widget.ImageView iconSix = rootView.findViewById(com.calverex.R.id.iconSix);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout = rootView.findViewById(com.calverex.R.id.swipeLayout);
    com.calverex.global.custom.view.DirectionView dirFour = rootView.findViewById(com.calverex.R.id.dirFour);
    android.widget.ImageView iconSeven = rootView.findViewById(com.calverex.R.id.iconSeven);
    androidx.appcompat.widget.AppCompatTextView labelFive = rootView.findViewById(com.calverex.R.id.labelFive);
    com.calverex.global.custom.view.DirectionView dirFive = rootView.findViewById(com.calverex.R.id.dirFive);
    android.widget.ImageView iconEight = rootView.findViewById(com.calverex.R.id.iconEight);
    androidx.appcompat.widget.AppCompatTextView labelSix = rootView.findViewById(com.calverex.R.id.labelSix);
    com.calverex.global.custom.view.DirectionView dirSix = rootView.findViewById(com.calverex.R.id.dirSix);
    android.widget.ImageView iconNine = rootView.findViewById(com.calverex.R.id.iconNine);
    androidx.appcompat.widget.AppCompatTextView labelSeven = rootView.findViewById(com.calverex.R.id.labelSeven);
    android.widget.ImageView iconTen = rootView.findViewById(com.calverex.R.id.iconTen);
    com.calverex.global.custom.view.DirectionView dirSeven = rootView.findViewById(com.calverex.R.id.dirSeven);
    android.widget.ImageView iconEleven = rootView.findViewById(com.calverex.R.id.iconEleven);
    androidx.appcompat.widget.AppCompatTextView labelEight = rootView.findViewById(com.calverex.R.id.labelEight);
    com.calverex.tool.customview.CustomStateLayout stateLayout = rootView.findViewById(com.calverex.R.id.stateLayout);
    android.widget.TextView textOne = rootView.findViewById(com.calverex.R.id.textOne);
    android.widget.TextView textTwo = rootView.findViewById(com.calverex.R.id.textTwo);
    android.widget.TextView textThree = rootView.findViewById(com.calverex.R.id.textThree);
    android.widget.TextView textFour = rootView.findViewById(com.calverex.R.id.textFour);
    android.widget.TextView textFive = rootView.findViewById(com.calverex.R.id.textFive);
    android.widget.TextView textSix = rootView.findViewById(com.calverex.R.id.textSix);
    android.widget.TextView textSeven = rootView.findViewById(com.calverex.R.id.textSeven);
    android.widget.TextView textEight = rootView.findViewById(com.calverex.R.id.textEight);
    // The variable names match both the ids looked up and the constructor's parameter names, in
    // the same order, so each field holds the view with the id of its own name. For example,
    // argument 16, swipeLayout, is the view with id swipeLayout. Several parameters share a type,
    // such as the eleven ImageViews, so a reordering would still compile but move views into other
    // fields.
    FragmentDRunBinding binding = new FragmentDRunBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, dirOne, iconOne, labelOne, iconTwo, iconThree, labelTwo, scrollView, dirTwo, iconFour, labelThree, dirThree, iconFive, labelFour, iconSix, swipeLayout, dirFour, iconSeven, labelFive, dirFive, iconEight, labelSix, dirSix, iconNine, labelSeven, iconTen, dirSeven, iconEleven, labelEight, stateLayout, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight);
    return binding;
  }
}
