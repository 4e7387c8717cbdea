/*
 * Binds the fragment_set2 layout through one of two constructors. inflate and bind go through the
 * private constructor. There, bind looks up eleven ids in array order, throws NullPointerException
 * naming the first one not found, and casts the results into the mutable fields; every final view
 * field except rootView is set to null. The public constructor instead fills the final fields and
 * leaves the mutable ones null, so which fields are usable depends on how the instance was made.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.R;

import com.calverex.tool.customview.CustomStateLayout;
import com.calverex.tool.customview.MySwitch;

public final class FragmentSet2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set only by the public constructor; a binding from bind has this and every other final view
   * field except rootView as null.
   */
  @NonNull
  public final TextView titleText;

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
   * Typed MySwitch like setSwitch, but filled only by the public constructor, never from id
   * set_switch.
   */
  @NonNull
  public final MySwitch switchControl;

  @NonNull
  public final TextView captionSix;

  @NonNull
  public final TextView captionSeven;

  // The views of the local settings page (LocalRemoteSet2Fragment), set by bind.
  public TextView baseSet;

  /**
   * bind fills it from id set_work.
   */
  public TextView setWork;

  /**
   * bind fills it from id set_restart_wifi, the third entry of its id array.
   */
  public TextView setRegister178;

  /**
   * bind fills it from id set_restart_device.
   */
  public TextView setRestartDevice;

  /**
   * bind fills it from id set_jihuodianchi.
   */
  public TextView setJihuodianchi;

  /**
   * bind fills it from id set_shutdown.
   */
  public TextView setShutdown;

  /**
   * bind casts the view under id set_switch to MySwitch, so another type there throws
   * ClassCastException.
   */
  public MySwitch setSwitch;

  /**
   * bind fills it from id tv_set_time.
   */
  public TextView setSyncTime;

  /**
   * hiddenOptionFirst, hiddenOptionSecond and hiddenOptionThird come from set_first_item,
   * set_second_item and set_third_item. They are kept as plain View, so bind casts nothing for
   * them and callers must cast to reach subclass methods.
   */
  public View hiddenOptionFirst;

  public View hiddenOptionSecond;

  public View hiddenOptionThird;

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
    // Stores only rootView, titleText, the two buttons, the seven captions and switchControl; the
    // mutable local-page fields keep their default null.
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

  /**
   * Called only by bind, with views in the order of bind's id array.
   */
  private FragmentSet2Binding(@NonNull FrameLayout rootView, @NonNull TextView baseSet,
      @NonNull TextView setWork, @NonNull TextView setRegister178,
      @NonNull TextView setRestartDevice, @NonNull TextView setJihuodianchi,
      @NonNull TextView setShutdown, @NonNull MySwitch setSwitch, @NonNull TextView setSyncTime,
      @NonNull View hiddenOptionFirst, @NonNull View hiddenOptionSecond,
      @NonNull View hiddenOptionThird) {
    // The local page has none of the cloud page's views above.
    this.rootView = rootView;
    this.titleText = null;
    this.firstButton = null;
    this.secondButton = null;
    this.captionOne = null;
    this.captionTwo = null;
    this.captionThree = null;
    this.captionFour = null;
    this.captionFive = null;
    this.switchControl = null;
    this.captionSix = null;
    this.captionSeven = null;
    this.baseSet = baseSet;
    this.setWork = setWork;
    this.setRegister178 = setRegister178;
    this.setRestartDevice = setRestartDevice;
    this.setJihuodianchi = setJihuodianchi;
    this.setShutdown = setShutdown;
    this.setSwitch = setSwitch;
    this.setSyncTime = setSyncTime;
    this.hiddenOptionFirst = hiddenOptionFirst;
    this.hiddenOptionSecond = hiddenOptionSecond;
    this.hiddenOptionThird = hiddenOptionThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and attaches manually when asked, so parent only supplies
   * LayoutParams. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentSet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSet2Binding bind(@NonNull View rootView) {
    // Array order must match the private constructor's parameters: views[i] becomes parameter i+1.
    // So base_set feeds baseSet and set_restart_wifi feeds setRegister178.
    int[] ids = {R.id.base_set, R.id.set_work, R.id.set_restart_wifi, R.id.set_restart_device,
        R.id.set_jihuodianchi, R.id.set_shutdown, R.id.set_switch, R.id.tv_set_time,
        R.id.set_first_item, R.id.set_second_item, R.id.set_third_item};
    View[] views = new View[ids.length];
    // Stops at the first id not found, before any cast runs. For example, a missing set_third_item
    // is reported only when the ten ids before it all exist.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts throw ClassCastException if rootView is not a FrameLayout or a found view is not the
    // expected TextView or MySwitch.
    return new FragmentSet2Binding((FrameLayout) rootView, (TextView) views[0],
        (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
        (TextView) views[5], (MySwitch) views[6], (TextView) views[7], views[8], views[9],
        views[10]);
  }
}
