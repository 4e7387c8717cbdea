package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.tool.customview.CircleView;

/**
 * Its inflate method looks up twelve required child views and fails if any of them is absent.
 */
public final class FragmentMinePBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout boxFirst;

  @NonNull
  public final RelativeLayout boxSecond;

  @NonNull
  public final CircleView home;

  @NonNull
  public final AppCompatTextView dateTitle;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final RelativeLayout boxThird;

  @NonNull
  public final AppCompatTextView numTitle;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final RelativeLayout boxFourth;

  @NonNull
  public final RelativeLayout boxFifth;

  @NonNull
  public final AppCompatTextView thirdTitle;

  @NonNull
  public final RelativeLayout boxSixth;

  public FragmentMinePBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout boxFirst, @NonNull RelativeLayout boxSecond,
      @NonNull CircleView home, @NonNull AppCompatTextView dateTitle,
      @NonNull Button btnSignOut, @NonNull RelativeLayout boxThird,
      @NonNull AppCompatTextView numTitle, @NonNull ImageView ivFirst,
      @NonNull RelativeLayout boxFourth, @NonNull RelativeLayout boxFifth,
      @NonNull AppCompatTextView thirdTitle, @NonNull RelativeLayout boxSixth) {
    this.rootView = rootView;
    this.boxFirst = boxFirst;
    this.boxSecond = boxSecond;
    this.home = home;
    this.dateTitle = dateTitle;
    this.btnSignOut = btnSignOut;
    this.boxThird = boxThird;
    this.numTitle = numTitle;
    this.ivFirst = ivFirst;
    this.boxFourth = boxFourth;
    this.boxFifth = boxFifth;
    this.thirdTitle = thirdTitle;
    this.boxSixth = boxSixth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false. The root's layout parameters are therefore not
   * resolved against a parent, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMinePBinding inflate(@NonNull LayoutInflater layoutInflater) {
    @NonNull View root = layoutInflater.inflate(2131492989, null, false);
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error path. Reaching the
    // return means all twelve views were found.
    missingId: {
      // id is set before each lookup, so on failure it still holds the ID that was not found.
      // Lookups run in field order, so only the first missing view is reported. Each ID literal
      // appears twice, and changing one copy without the other reports the wrong ID.
      id = 2131296722;
      @Nullable RelativeLayout boxFirst = ViewBindings.findChildViewById(root, 2131296722);
      if (boxFirst == null) {
        break missingId;
      }

      id = 2131296741;
      @Nullable RelativeLayout boxSecond = ViewBindings.findChildViewById(root, 2131296741);
      if (boxSecond == null) {
        break missingId;
      }

      id = 2131296932;
      @Nullable CircleView home = ViewBindings.findChildViewById(root, 2131296932);
      if (home == null) {
        break missingId;
      }

      id = 2131296935;
      @Nullable AppCompatTextView dateTitle = ViewBindings.findChildViewById(root, 2131296935);
      if (dateTitle == null) {
        break missingId;
      }

      id = 2131296941;
      @Nullable Button btnSignOut = ViewBindings.findChildViewById(root, 2131296941);
      if (btnSignOut == null) {
        break missingId;
      }

      id = 2131296967;
      @Nullable RelativeLayout boxThird = ViewBindings.findChildViewById(root, 2131296967);
      if (boxThird == null) {
        break missingId;
      }

      id = 2131297017;
      @Nullable AppCompatTextView numTitle = ViewBindings.findChildViewById(root, 2131297017);
      if (numTitle == null) {
        break missingId;
      }

      id = 2131297018;
      @Nullable ImageView ivFirst = ViewBindings.findChildViewById(root, 2131297018);
      if (ivFirst == null) {
        break missingId;
      }

      id = 2131297019;
      @Nullable RelativeLayout boxFourth = ViewBindings.findChildViewById(root, 2131297019);
      if (boxFourth == null) {
        break missingId;
      }

      id = 2131297020;
      @Nullable RelativeLayout boxFifth = ViewBindings.findChildViewById(root, 2131297020);
      if (boxFifth == null) {
        break missingId;
      }

      id = 2131297021;
      @Nullable AppCompatTextView thirdTitle = ViewBindings.findChildViewById(root, 2131297021);
      if (thirdTitle == null) {
        break missingId;
      }

      id = 2131297022;
      @Nullable RelativeLayout boxSixth = ViewBindings.findChildViewById(root, 2131297022);
      if (boxSixth == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat. A layout whose top view is another type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentMinePBinding((LinearLayoutCompat) root, boxFirst, boxSecond, home,
          dateTitle, btnSignOut, boxThird, numTitle, ivFirst, boxFourth, boxFifth, thirdTitle,
          boxSixth);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
