/*
 * Binds views of R.layout.activity_run_record to fields. inflate builds the layout, may attach it
 * to a parent, and passes the inflated root to bind. bind looks up the header, icon, two text
 * views, refresh layout and list by id and builds the binding through the constructor. It then
 * sets the non-final rootLayout and headerLayout fields, which the constructor leaves unset.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRunRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * headerLayout is a parameter but is not assigned here, so the public headerLayout field stays
   * null unless bind or a caller sets it.
   */
  public ActivityRunRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout headerLayout,
      @NonNull ListView listView, @NonNull AppCompatTextView titleText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.listView = listView;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Views the screen's code names, bound by bind(View) below.
  public androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public static ActivityRunRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityRunRecordBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, so this call returns the inflated root itself, and that root is what gets bound.
    View root = inflater.inflate(com.calverex.R.layout.activity_run_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunRecordBinding bind(@NonNull View rootView) {
    androidx.constraintlayout.widget.ConstraintLayout headerLayout = rootView.findViewById(com.calverex.R.id.headerLayout);
    android.widget.ImageView iconImage = rootView.findViewById(com.calverex.R.id.iconImage);
    androidx.appcompat.widget.AppCompatTextView titleText = rootView.findViewById(com.calverex.R.id.titleText);
    androidx.appcompat.widget.AppCompatTextView emptyText = rootView.findViewById(com.calverex.R.id.emptyText);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(com.calverex.R.id.refreshLayout);
    android.widget.ListView listView = rootView.findViewById(com.calverex.R.id.listView);
    // Arguments follow the constructor's order, not the lookup order above; titleText and
    // emptyText share a type, so swapping them would compile. The cast requires the root to be a
    // ConstraintLayout.
    ActivityRunRecordBinding binding = new ActivityRunRecordBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iconImage, headerLayout, listView, titleText, refreshLayout, emptyText);
    // rootLayout ends up as the same object as rootView, cast again from the same View.
    binding.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
    binding.headerLayout = headerLayout;
    return binding;
  }
}
