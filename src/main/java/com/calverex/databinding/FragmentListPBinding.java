package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with two button and list view pairs, a refresh layout and a type spinner.
 */
public final class FragmentListPBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button button01;

  @NonNull
  public final ListView lv01;

  @NonNull
  public final Button button02;

  @NonNull
  public final ListView lv02;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final Spinner spinnerType;

  /**
   * button01 with lv01 and button02 with lv02 are same-typed neighbours, so swapped arguments
   * still compile.
   */
  public FragmentListPBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button01,
      @NonNull ListView lv01, @NonNull Button button02, @NonNull ListView lv02,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull Spinner spinnerType) {
    this.rootView = rootView;
    this.button01 = button01;
    this.lv01 = lv01;
    this.button02 = button02;
    this.lv02 = lv02;
    this.layoutSwipe = layoutSwipe;
    this.spinnerType = spinnerType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
