/*
 * Holds typed references to a screen's root, list, refresh layout and icon, with the root
 * reachable under two names. inflate builds R.layout.activity_device_type_list with no parent and
 * passes the root to bind, which finds each view by id and calls the constructor.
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

public final class ActivityDeviceTypeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /** The root view under the name the screen uses. */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * headerLayout comes second and iconImage last here, and bind passes them in that order;
   * headerLayout is not stored.
   */
  public ActivityDeviceTypeListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ListView listView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    // rootLayout and rootView are the same object, so a change made through either name affects
    // one view.
    this.rootLayout = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.iconImage = iconImage;
  }

  @NonNull
  public static ActivityDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_device_type_list, null, false));
  }

  @NonNull
  public static ActivityDeviceTypeListBinding bind(@NonNull View rootView) {
    return new ActivityDeviceTypeListBinding((LinearLayoutCompat) rootView,
        rootView.findViewById(R.id.headerLayout), rootView.findViewById(R.id.listView),
        rootView.findViewById(R.id.refreshLayout), rootView.findViewById(R.id.iconImage));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
