/*
 * Holds typed references to a screen's root, icon and list, with the root reachable as both
 * rootView and rootLayout. inflate builds R.layout.activity_multi_language with no parent and
 * passes the root to bind, which looks up the icon and list by id.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calverex.R;

public final class ActivityMultiLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The same view as rootView, under the name of its id.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ListView listView;

  /**
   * Takes only the root, icon and list; rootLayout is filled from rootView, so it is never a
   * separate view.
   */
  public ActivityMultiLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView iconImage, @NonNull ListView listView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.listView = listView;
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_multi_language, null, false));
  }

  @NonNull
  public static ActivityMultiLanguageBinding bind(@NonNull View rootView) {
    return new ActivityMultiLanguageBinding((LinearLayoutCompat) rootView,
        rootView.findViewById(R.id.iconImage), rootView.findViewById(R.id.listView));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
