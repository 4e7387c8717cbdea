package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calverex.tool.customview.CustomStateLayout;

/**
 * Binds the root screen, which holds a spinner, a tab strip and a pager.
 */
public final class FragmentDRootBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomStateLayout stateLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ViewPager shows nothing until an adapter is set on it. The binding only holds the reference.
   */
  @NonNull
  public final ViewPager viewPager;

  // Some of the passed-in views are not kept.
  public FragmentDRootBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iconView,
      @NonNull Spinner spinner, @NonNull TextView textView, @NonNull ImageView imageView,
      @NonNull CustomStateLayout stateLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    // Of the eight arguments, iconView and textView get no field. Code that needs them has to look
    // them up from rootView.
    this.rootView = rootView;
    this.spinner = spinner;
    this.imageView = imageView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
