package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds views from one inflated layout; getRoot hands back rootView, so it must be the layout's
 * outermost view.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView logoImage;

  public ActivityAboutUsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout spareLayout,
      @NonNull ImageView logoImage, @NonNull AppCompatImageView spareImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
