/*
 * Implements ViewBinding around a ConstraintLayout root for a form made of buttons, text labels,
 * edit fields and two ReSpinner views. The constructor receives all of those views but keeps only
 * the root, so through this binding they can be reached only under the view getRoot returns.
 * Instances come only from calling the constructor with every view supplied.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.ext.ReSpinner;

public final class ActivityDischargeSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Buttons and EditTexts alternate from actionButton7 to valueInput14, so a caller has to keep
   * that pairing order; swapping two arguments of the same type still compiles.
   */
  public ActivityDischargeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull Button actionButton1, @NonNull TextView labelText1,
      @NonNull TextView labelText2, @NonNull Button actionButton2, @NonNull EditText valueInput1,
      @NonNull Button actionButton3, @NonNull EditText valueInput2, @NonNull TextView labelText3,
      @NonNull TextView labelText4, @NonNull ReSpinner optionSpinner1,
      @NonNull Button actionButton4, @NonNull Button actionButton5,
      @NonNull ConstraintLayout contentLayout, @NonNull Button actionButton6,
      @NonNull TextView labelText5, @NonNull TextView labelText6, @NonNull TextView labelText7,
      @NonNull TextView labelText8, @NonNull TextView labelText9, @NonNull TextView labelText10,
      @NonNull Button actionButton7, @NonNull EditText valueInput3,
      @NonNull Button actionButton8, @NonNull EditText valueInput4,
      @NonNull Button actionButton9, @NonNull EditText valueInput5,
      @NonNull Button actionButton10, @NonNull EditText valueInput6,
      @NonNull Button actionButton11, @NonNull EditText valueInput7,
      @NonNull Button actionButton12, @NonNull EditText valueInput8,
      @NonNull Button actionButton13, @NonNull EditText valueInput9,
      @NonNull Button actionButton14, @NonNull EditText valueInput10,
      @NonNull Button actionButton15, @NonNull EditText valueInput11,
      @NonNull Button actionButton16, @NonNull EditText valueInput12,
      @NonNull Button actionButton17, @NonNull EditText valueInput13,
      @NonNull Button actionButton18, @NonNull EditText valueInput14,
      @NonNull TextView labelText11, @NonNull TextView labelText12, @NonNull TextView labelText13,
      @NonNull TextView labelText14, @NonNull TextView labelText15, @NonNull TextView labelText16,
      @NonNull ReSpinner optionSpinner2, @NonNull Button actionButton19,
      @NonNull Button actionButton20, @NonNull Button actionButton21,
      @NonNull Button actionButton22, @NonNull Button actionButton23,
      @NonNull Button actionButton24) {
    // Only this field is assigned, so the binding holds no reference to any other argument once
    // the constructor returns.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
