/*
 * Wraps the fragment_d_root layout, whose root is a LinearLayoutCompat holding a spinner, an
 * image, a CustomStateLayout, a TabLayout and a ViewPager. inflate leads to bind, which finds
 * seven views by id and passes all of them to the constructor, which keeps five. bind then also
 * stores the spinner under its id name.
 */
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

  @NonNull
  public final ViewPager viewPager;

  // Some of the passed-in views are not kept.
  public FragmentDRootBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iconView,
      @NonNull Spinner spinner, @NonNull TextView textView, @NonNull ImageView imageView,
      @NonNull CustomStateLayout stateLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    // iconView and textView are the two parameters not stored, so after bind the views with ids
    // iconView and textView have no reference in the binding.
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

  // Views the screen's code names, bound by bind(View) below.
  public android.widget.Spinner fraDetailsSpinner;

  @NonNull
  public static FragmentDRootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDRootBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root; attaching happens in the next
    // step, which then needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(com.calverex.R.layout.fragment_d_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDRootBinding bind(@NonNull View rootView) {
    android.widget.Spinner fraDetailsSpinner = rootView.findViewById(com.calverex.R.id.fraDetailsSpinner);
    android.widget.ImageView imageView = rootView.findViewById(com.calverex.R.id.imageView);
    com.calverex.tool.customview.CustomStateLayout stateLayout = rootView.findViewById(com.calverex.R.id.stateLayout);
    com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(com.calverex.R.id.tabLayout);
    androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(com.calverex.R.id.viewPager);
    android.widget.ImageView iconView = rootView.findViewById(com.calverex.R.id.iconView);
    android.widget.TextView textView = rootView.findViewById(com.calverex.R.id.textView);
    // Arguments go by position: the second, iconView, and the fourth, textView, fill the unstored
    // parameters, and the view with id fraDetailsSpinner fills spinner.
    FragmentDRootBinding binding = new FragmentDRootBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, iconView, fraDetailsSpinner, textView, imageView, stateLayout, tabLayout, viewPager);
    // fraDetailsSpinner and spinner are the same Spinner object; the mutable field is null on an
    // instance made with the constructor until something assigns it.
    binding.fraDetailsSpinner = fraDetailsSpinner;
    return binding;
  }
}
