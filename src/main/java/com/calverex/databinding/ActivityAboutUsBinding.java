/*
 * Binds the activity_about_us layout to fields. inflate builds the view tree from the resource and
 * hands its root to bind, which looks up three children by id in a fixed order and throws on the
 * first one that is absent. The binding keeps the root, cast to LinearLayoutCompat, and the logo
 * ImageView, and getRoot returns the root.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.R;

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

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // Inflates unattached and adds the root on the next line; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id at the first view not found. For
    // example, if R.id.useLogo is absent, the message names useLogo and not fra_about_us.
    missingId: {
      id = R.id.fra_about_us;
      ConstraintLayout spareLayout = ViewBindings.findChildViewById(rootView, id);
      if (spareLayout == null) {
        break missingId;
      }
      id = R.id.useLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.about_us_image;
      AppCompatImageView spareImage = ViewBindings.findChildViewById(rootView, id);
      if (spareImage == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; a root of another class throws
      // ClassCastException at this cast.
      return new ActivityAboutUsBinding((LinearLayoutCompat) rootView, spareLayout, logoImage, spareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
