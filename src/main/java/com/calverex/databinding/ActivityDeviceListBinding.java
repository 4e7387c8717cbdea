/*
 * Holds typed references to a screen's root, icon, list and refresh views. inflate builds
 * R.layout.activity_device_list with no parent and passes the root to bind, which looks up each
 * view by id and calls the constructor.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * headerLayout is accepted so the parameters match bind's argument order, but no field stores
   * it.
   */
  public ActivityDeviceListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout headerLayout,
      @NonNull ListView listView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_device_list, null, false));
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast to its parameter type at this call, and the root must be a
    // LinearLayoutCompat; otherwise ClassCastException is thrown.
    return new ActivityDeviceListBinding((LinearLayoutCompat) rootView,
        rootView.findViewById(R.id.iconImage), rootView.findViewById(R.id.headerLayout),
        rootView.findViewById(R.id.listView), rootView.findViewById(R.id.refreshLayout));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
