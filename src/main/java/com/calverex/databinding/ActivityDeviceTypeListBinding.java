package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root, list, refresh and icon views. All are final and fixed at construction.
 */
public final class ActivityDeviceTypeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Unlike the device list binding, iconImage is the last argument here. Copying a call from that
   * class would put views in the wrong slots.
   */
  public ActivityDeviceTypeListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ListView listView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
