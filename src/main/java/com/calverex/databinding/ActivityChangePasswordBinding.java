package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the back image, submit button and both password fields; getRoot returns the rootView
 * argument.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText oldPasswordEdit;

  @NonNull
  public final EditText newPasswordEdit;

  /**
   * rootView and rootLayout are both ConstraintLayout, and the two password EditTexts share a
   * type, so swapped arguments compile but bind the wrong views.
   */
  public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
      @NonNull LinearLayoutCompat spareLayout, @NonNull Button submitButton,
      @NonNull EditText oldPasswordEdit, @NonNull EditText newPasswordEdit) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.submitButton = submitButton;
    this.oldPasswordEdit = oldPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
