/*
 * Binds the activity_basesic_set layout and exposes its views under two sets of names. inflate
 * passes the inflated root to bind. bind looks up a fixed list of ids, throws on the first one
 * missing, and hands the views by position to a private constructor. That constructor fills both
 * the final fields and the alias fields that point at the same views, so the button from R.id.btn1
 * is both spareButton and firstButton. The public constructor fills only the final fields and
 * leaves every alias field null.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.calverex.R;

import com.calverex.ext.ReSpinner;

public final class ActivityBasesicSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * spareButton through spareButtonSeven hold the views from R.id.btn1 to R.id.btn7 when bind
   * builds the binding.
   */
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

  /**
   * eighthButton through thirteenthButton hold R.id.btn8 to R.id.btn13, under matching ordinal
   * names.
   */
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

  /**
   * The three checkboxes come from R.id.c1, R.id.c2 and R.id.c3, in that order.
   */
  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  /**
   * firstSpinnerOne holds R.id.s1; bind reads the spinner ids in the order s1, s10, s2, s3.
   */
  @NonNull
  public final ReSpinner firstSpinnerOne;

  /**
   * firstSpinnerTwo holds R.id.s10, not R.id.s2, because s10 comes second among the spinner ids in
   * bind's list.
   */
  @NonNull
  public final ReSpinner firstSpinnerTwo;

  /**
   * eighthEditText and ninthEditText hold R.id.s4 and R.id.s5. The EditText ids start at s4
   * because s1 to s3 and s10 name spinners.
   */
  @NonNull
  public final EditText eighthEditText;

  @NonNull
  public final EditText ninthEditText;

  /**
   * firstSpinnerThree and firstSpinnerFour hold R.id.s2 and R.id.s3.
   */
  @NonNull
  public final ReSpinner firstSpinnerThree;

  @NonNull
  public final ReSpinner firstSpinnerFour;

  /**
   * tenthEditText through thirteenthEditText hold R.id.s6 to R.id.s9.
   */
  @NonNull
  public final EditText tenthEditText;

  @NonNull
  public final EditText eleventhEditText;

  @NonNull
  public final EditText twelfthEditText;

  @NonNull
  public final EditText thirteenthEditText;

  /**
   * fourteenthEditText and fifteenthEditText hold R.id.s12 and R.id.s13.
   */
  @NonNull
  public final EditText fourteenthEditText;

  @NonNull
  public final EditText fifteenthEditText;

  // The views LocalBasicSetActivity uses; bind sets them, and the fields above name the same views.
  public Button firstButton;

  public Button secondButton;

  public Button thirdButton;

  public Button fourthButton;

  public Button fifthButton;

  public Button sixthButton;

  public Button seventhButton;

  public ReSpinner firstSpinner;

  /**
   * secondSpinner is the view from R.id.s10, the same object as firstSpinnerTwo.
   */
  public ReSpinner secondSpinner;

  public ReSpinner thirdSpinner;

  public ReSpinner fourthSpinner;

  /**
   * s4 through s9, s12 and s13 hold the EditTexts from the ids with the same names. For example,
   * s4 is the view also stored in eighthEditText.
   */
  public EditText s4;

  public EditText s5;

  public EditText s6;

  public EditText s7;

  public EditText s8;

  public EditText s9;

  public EditText s12;

  public EditText s13;

  /**
   * Parameters are positional and many share a type, so a reordered Button or EditText argument
   * still compiles but puts the view in the wrong field.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parameter order matches bind's views array index by index, from backImage at views[0] to
   * s13 at views[28].
   */
  private ActivityBasesicSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      backImage, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button
      thirdButton, @NonNull Button fourthButton, @NonNull Button fifthButton, @NonNull Button
      sixthButton, @NonNull Button seventhButton, @NonNull Button eighthButton, @NonNull Button
      ninthButton, @NonNull Button tenthButton, @NonNull Button eleventhButton, @NonNull Button
      twelfthButton, @NonNull Button thirteenthButton, @NonNull CheckBox firstCheckBox, @NonNull
      CheckBox secondCheckBox, @NonNull CheckBox thirdCheckBox, @NonNull ReSpinner firstSpinner,
      @NonNull ReSpinner secondSpinner, @NonNull ReSpinner thirdSpinner, @NonNull ReSpinner
      fourthSpinner, @NonNull EditText s4, @NonNull EditText s5, @NonNull EditText s6, @NonNull
      EditText s7, @NonNull EditText s8, @NonNull EditText s9, @NonNull EditText s12, @NonNull
      EditText s13) {
    this.rootView = rootView;
    this.backImage = backImage;
    // btn1 to btn7 fill the spare buttons here and the ordinal aliases further down, so both names
    // reach one view.
    this.spareButton = firstButton;
    this.spareButtonTwo = secondButton;
    this.spareButtonThree = thirdButton;
    this.spareButtonFour = fourthButton;
    this.spareButtonFive = fifthButton;
    this.spareButtonSix = sixthButton;
    this.spareButtonSeven = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.eleventhButton = eleventhButton;
    this.twelfthButton = twelfthButton;
    this.thirteenthButton = thirteenthButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    // The spinners arrive in id-list order s1, s10, s2, s3 and fill firstSpinnerOne to
    // firstSpinnerFour in that order.
    this.firstSpinnerOne = firstSpinner;
    this.firstSpinnerTwo = secondSpinner;
    this.firstSpinnerThree = thirdSpinner;
    this.firstSpinnerFour = fourthSpinner;
    // The EditText arguments change names: s4 becomes eighthEditText, and so on up to s13, which
    // becomes fifteenthEditText.
    this.eighthEditText = s4;
    this.ninthEditText = s5;
    this.tenthEditText = s6;
    this.eleventhEditText = s7;
    this.twelfthEditText = s8;
    this.thirteenthEditText = s9;
    this.fourteenthEditText = s12;
    this.fifteenthEditText = s13;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.fourthSpinner = fourthSpinner;
    this.s4 = s4;
    this.s5 = s5;
    this.s6 = s6;
    this.s7 = s7;
    this.s8 = s8;
    this.s9 = s9;
    this.s12 = s12;
    this.s13 = s13;
  }

  @NonNull
  public static ActivityBasesicSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step; this class has no overload that takes a parent.
    return bind(inflater.inflate(R.layout.activity_basesic_set, null, false));
  }

  @NonNull
  public static ActivityBasesicSetBinding bind(@NonNull View rootView) {
    // The array order is the contract with the casts below. Index i of ids yields views[i], which
    // is cast to the type at that argument position, so inserting an id shifts every later cast.
    int[] ids = {R.id.backImageView, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
        R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13,
        R.id.c1, R.id.c2, R.id.c3, R.id.s1, R.id.s10, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s6,
        R.id.s7, R.id.s8, R.id.s9, R.id.s12, R.id.s13};
    View[] views = new View[ids.length];
    // Stops at the first id missing from the tree. For example, if btn3 is absent, views[3] is
    // null and the message names R.id.btn3 before s1 or any later id is tried.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts by position; a view whose class differs from the expected type throws
    // ClassCastException here, not in the loop.
    return new ActivityBasesicSetBinding((ConstraintLayout) rootView, (ImageView) views[0], (Button)
        views[1], (Button) views[2], (Button) views[3], (Button) views[4], (Button) views[5],
        (Button) views[6], (Button) views[7], (Button) views[8], (Button) views[9], (Button)
        views[10], (Button) views[11], (Button) views[12], (Button) views[13], (CheckBox) views[14],
        (CheckBox) views[15], (CheckBox) views[16], (ReSpinner) views[17], (ReSpinner) views[18],
        (ReSpinner) views[19], (ReSpinner) views[20], (EditText) views[21], (EditText) views[22],
        (EditText) views[23], (EditText) views[24], (EditText) views[25], (EditText) views[26],
        (EditText) views[27], (EditText) views[28]);
  }
}
