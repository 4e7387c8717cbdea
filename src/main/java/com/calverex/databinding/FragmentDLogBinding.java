package com.calverex.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout made of a list, a tip text and a swipe-refresh wrapper. Unlike the detail, root
 * and statistics bindings here, it keeps every argument it receives.
 */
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
    // listView and tipText are separate views. Showing one and hiding the other when the list is
    // empty is left to the calling code.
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
}
