/*
 * Binds the activity_charge_record layout. inflate builds the view tree, and bind looks up a back
 * image, a title, a refresh layout, a list and a text view by id, then also stores the root as
 * rootLayout. The lookups use plain findViewById, and no result is checked for presence before the
 * binding is built.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityChargeRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ListView recordList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Positional: bind's call passes backImage, recordList, titleText, refreshLayout and
   * spareTextView in exactly this signature's order.
   */
  public ActivityChargeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage,
      @NonNull ListView recordList, @NonNull AppCompatTextView titleText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView spareTextView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.recordList = recordList;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Views the screen's code names, bound by bind(View) below.
  public androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public static ActivityChargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, when given, only shapes the root's layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(com.calverex.R.layout.activity_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeRecordBinding bind(@NonNull View rootView) {
    // findViewById returns null for an absent id, and that null is stored as is. A view of another
    // type under one of these ids throws ClassCastException at the assignment.
    android.widget.ImageView backImage = rootView.findViewById(com.calverex.R.id.backImage);
    androidx.appcompat.widget.AppCompatTextView titleText = rootView.findViewById(com.calverex.R.id.titleText);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(com.calverex.R.id.refreshLayout);
    android.widget.ListView recordList = rootView.findViewById(com.calverex.R.id.recordList);
    android.widget.TextView spareTextView = rootView.findViewById(com.calverex.R.id.spareTextView);
    ActivityChargeRecordBinding binding = new ActivityChargeRecordBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImage, recordList, titleText, refreshLayout, spareTextView);
    // Set after construction because the constructor has no rootLayout parameter; it refers to the
    // same object as rootView.
    binding.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
    return binding;
  }
}
