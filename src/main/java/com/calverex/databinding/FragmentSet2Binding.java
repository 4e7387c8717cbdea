package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MySwitch;

/**
 * Unlike the other bindings here, its root is a FrameLayout, and getRoot returns that instance.
 */
public final class FragmentSet2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * firstButton and secondButton are kept while buttonOne to buttonNine are not. All of them are
   * Button, so passing them out of order compiles without error.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionFour;

  @NonNull
  public final TextView captionFive;

  /**
   * switchControl is the MySwitch argument. The plain Switch, toggleSwitch, is a different
   * argument and is not stored.
   */
  @NonNull
  public final MySwitch switchControl;

  @NonNull
  public final TextView captionSix;

  @NonNull
  public final TextView captionSeven;

  // Most views are accepted but not kept as fields
  public FragmentSet2Binding(@NonNull FrameLayout rootView, @NonNull ImageView imageOne,
      @NonNull TextView titleText, @NonNull Switch toggleSwitch, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull Button buttonThree, @NonNull Button buttonFour,
      @NonNull Button buttonFive, @NonNull Button buttonSix, @NonNull Button buttonSeven,
      @NonNull Button buttonEight, @NonNull TextView textOne,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText editOne,
      @NonNull ImageView imageTwo, @NonNull CustomStateLayout stateLayout,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull TextView textTwo,
      @NonNull Button buttonNine, @NonNull LinearLayoutCompat compatLayout,
      @NonNull Spinner spinner, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textThree, @NonNull LinearLayout linearLayoutOne,
      @NonNull TextView textFour, @NonNull EditText editTwo, @NonNull EditText editThree,
      @NonNull EditText editFour, @NonNull EditText editFive, @NonNull EditText editSix,
      @NonNull EditText editSeven, @NonNull EditText editEight, @NonNull EditText editNine,
      @NonNull EditText editTen, @NonNull TextView textFive, @NonNull TextView captionOne,
      @NonNull View viewOne, @NonNull View viewTwo, @NonNull TextView captionTwo,
      @NonNull TextView captionThree, @NonNull TextView captionFour,
      @NonNull TextView captionFive, @NonNull TextView textSix,
      @NonNull MySwitch switchControl, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull LinearLayout linearLayoutTwo,
      @NonNull TextView captionSix, @NonNull TextView textNine, @NonNull TextView captionSeven,
      @NonNull TextView textTen, @NonNull TextView textEleven) {
    // Only 12 of the 54 arguments are kept. Every EditText, the Switch and the spinner are
    // dropped, so their state cannot be read through this binding.
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.captionFive = captionFive;
    this.switchControl = switchControl;
    this.captionSix = captionSix;
    this.captionSeven = captionSeven;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
