/*
 * Wraps the fragment_d_log layout, whose root is a ConstraintLayout, in a binding for a ListView,
 * a text view and a SwipeRefreshLayout. Both inflate forms end in bind, which finds three views by
 * id and passes them to the constructor by position. bind then stores the root, emptyText and
 * refreshLayout again in mutable fields under their id names.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FragmentDLogBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView,
      @NonNull AppCompatTextView tipText, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.tipText = tipText;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Views the screen's code names, bound by bind(View) below.
  public androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public androidx.appcompat.widget.AppCompatTextView emptyText;

  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public static FragmentDLogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDLogBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.calverex.R.layout.fragment_d_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDLogBinding bind(@NonNull View rootView) {
    androidx.appcompat.widget.AppCompatTextView emptyText = rootView.findViewById(com.calverex.R.id.emptyText);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(com.calverex.R.id.refreshLayout);
    android.widget.ListView listView = rootView.findViewById(com.calverex.R.id.listView);
    // By position, the view with id emptyText becomes tipText and the one with id refreshLayout
    // becomes swipeLayout, while listView keeps its id name. The root cast throws
    // ClassCastException if the root is not a ConstraintLayout.
    FragmentDLogBinding binding = new FragmentDLogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, listView, emptyText, refreshLayout);
    // rootLayout is the same object as rootView, and emptyText and refreshLayout are the same as
    // tipText and swipeLayout, so each pair names one view.
    binding.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
    binding.emptyText = emptyText;
    binding.refreshLayout = refreshLayout;
    return binding;
  }
}
