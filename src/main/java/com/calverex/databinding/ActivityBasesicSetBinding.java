package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.ext.ReSpinner;

/**
 * Binding for a screen with many buttons, check boxes, spinners and text fields. Every field is
 * final and set once in the constructor, so a view cannot be rebound later.
 */
public final class ActivityBasesicSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button spareButton;

  @NonNull
  public final Button spareButtonTwo;

  @NonNull
  public final Button spareButtonThree;

  @NonNull
  public final Button spareButtonFour;

  @NonNull
  public final Button spareButtonFive;

  @NonNull
  public final Button spareButtonSix;

  @NonNull
  public final Button spareButtonSeven;

  @NonNull
  public final Button eighthButton;

  @NonNull
  public final Button ninthButton;

  @NonNull
  public final Button tenthButton;

  @NonNull
  public final Button eleventhButton;

  @NonNull
  public final Button twelfthButton;

  @NonNull
  public final Button thirteenthButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final ReSpinner firstSpinnerOne;

  @NonNull
  public final ReSpinner firstSpinnerTwo;

  @NonNull
  public final EditText eighthEditText;

  @NonNull
  public final EditText ninthEditText;

  @NonNull
  public final ReSpinner firstSpinnerThree;

  @NonNull
  public final ReSpinner firstSpinnerFour;

  @NonNull
  public final EditText tenthEditText;

  @NonNull
  public final EditText eleventhEditText;

  @NonNull
  public final EditText twelfthEditText;

  @NonNull
  public final EditText thirteenthEditText;

  @NonNull
  public final EditText fourteenthEditText;

  @NonNull
  public final EditText fifteenthEditText;

  /**
   * Arguments are positional, and many neighbours share a type (Button, EditText, ReSpinner,
   * LinearLayout). Swapping two of the same type still compiles but wires a field to the wrong
   * view, so change this list only together with its caller.
   */
  public ActivityBasesicSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage,
      @NonNull Button firstButton, @NonNull EditText firstEditText,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull Button secondButton, @NonNull ReSpinner firstSpinner, @NonNull Button thirdButton,
      @NonNull EditText secondEditText, @NonNull Button fourthButton,
      @NonNull EditText thirdEditText, @NonNull Button fifthButton,
      @NonNull EditText fourthEditText, @NonNull Button sixthButton,
      @NonNull EditText fifthEditText, @NonNull Button seventhButton,
      @NonNull EditText sixthEditText, @NonNull LinearLayout thirdLayout,
      @NonNull Button spareButton, @NonNull Button spareButtonTwo, @NonNull Button spareButtonThree,
      @NonNull Button spareButtonFour, @NonNull Button spareButtonFive,
      @NonNull Button spareButtonSix, @NonNull Button spareButtonSeven,
      @NonNull Button eighthButton, @NonNull Button ninthButton, @NonNull Button tenthButton,
      @NonNull Button eleventhButton, @NonNull Button twelfthButton,
      @NonNull Button thirteenthButton, @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox, @NonNull CheckBox thirdCheckBox,
      @NonNull ConstraintLayout spareLayout, @NonNull ImageView spareImage,
      @NonNull LinearLayout spareLayoutTwo,
      @NonNull TextView spareTextView, @NonNull ReSpinner firstSpinnerOne,
      @NonNull ReSpinner firstSpinnerTwo, @NonNull EditText eighthEditText,
      @NonNull EditText ninthEditText, @NonNull ReSpinner firstSpinnerThree,
      @NonNull ReSpinner firstSpinnerFour, @NonNull EditText tenthEditText,
      @NonNull EditText eleventhEditText, @NonNull EditText twelfthEditText,
      @NonNull EditText thirteenthEditText, @NonNull EditText fourteenthEditText,
      @NonNull EditText fifteenthEditText, @NonNull TextView spareTextViewOne) {
    // Each field takes the argument of the same name. A new final field needs an assignment here,
    // or compilation fails.
    this.rootView = rootView;
    this.backImage = backImage;
    this.spareButton = spareButton;
    this.spareButtonTwo = spareButtonTwo;
    this.spareButtonThree = spareButtonThree;
    this.spareButtonFour = spareButtonFour;
    this.spareButtonFive = spareButtonFive;
    this.spareButtonSix = spareButtonSix;
    this.spareButtonSeven = spareButtonSeven;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.eleventhButton = eleventhButton;
    this.twelfthButton = twelfthButton;
    this.thirteenthButton = thirteenthButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.firstSpinnerOne = firstSpinnerOne;
    this.firstSpinnerTwo = firstSpinnerTwo;
    this.eighthEditText = eighthEditText;
    this.ninthEditText = ninthEditText;
    this.firstSpinnerThree = firstSpinnerThree;
    this.firstSpinnerFour = firstSpinnerFour;
    this.tenthEditText = tenthEditText;
    this.eleventhEditText = eleventhEditText;
    this.twelfthEditText = twelfthEditText;
    this.thirteenthEditText = thirteenthEditText;
    this.fourteenthEditText = fourteenthEditText;
    this.fifteenthEditText = fifteenthEditText;
  }

  /**
   * Returns the rootView argument unchanged; callers attach this view, so it must be the layout's
   * outermost view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
