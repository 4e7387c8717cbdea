/*
 * Holds typed references to a ConstraintLayout root, an icon, three text inputs and two text
 * views. inflate builds R.layout.activity_reset_password with no parent and passes the root to
 * bind, which finds each view by id and passes them to the constructor in its parameter order.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter order is icon, formLayout, then the password, code and confirm inputs, then hintText
   * and statusText; formLayout is not stored. Because the three inputs share a type, swapping two
   * of them in bind's call would still compile and wire each field to the wrong input.
   */
  public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout formLayout,
      @NonNull EditText passwordInput, @NonNull EditText codeInput,
      @NonNull EditText confirmInput, @NonNull TextView hintText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.confirmInput = confirmInput;
    this.hintText = hintText;
    this.statusText = statusText;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_reset_password, null, false));
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    return new ActivityResetPasswordBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iconImage), rootView.findViewById(R.id.formLayout),
        rootView.findViewById(R.id.passwordInput), rootView.findViewById(R.id.codeInput),
        rootView.findViewById(R.id.confirmInput), rootView.findViewById(R.id.hintText),
        rootView.findViewById(R.id.statusText));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
