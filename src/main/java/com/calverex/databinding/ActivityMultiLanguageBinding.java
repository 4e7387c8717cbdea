package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root, icon and list views. All three are final and fixed at construction.
 */
public final class ActivityMultiLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ListView listView;

  /**
   * Arguments bind by position: root, then icon, then list.
   */
  public ActivityMultiLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView iconImage, @NonNull ListView listView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
