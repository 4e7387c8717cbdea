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

/**
 * Binds a refreshable record list screen; every field is final and fixed at construction.
 */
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
   * Arguments are matched by position; each parameter's type is the only compile-time check on
   * their order.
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

}
