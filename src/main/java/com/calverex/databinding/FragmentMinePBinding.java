/*
 * Binds twelve required child views of the fragment_mine_p layout to final fields: six
 * RelativeLayout boxes, three AppCompatTextViews, a CircleView, a Button and an ImageView. There
 * is no bind method. inflate inflates the layout without a parent, finds each view by id, and
 * constructs the binding only when all of them are present. A missing view makes inflate throw a
 * NullPointerException naming the first absent id. getRoot returns the inflated root, cast to
 * LinearLayoutCompat.
 */
package com.calverex.databinding;

import com.calverex.R;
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

public final class FragmentMinePBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Found under id fra_about_us.
   */
  @NonNull
  public final RelativeLayout boxFirst;

  /**
   * Found under id fra_clear_cache.
   */
  @NonNull
  public final RelativeLayout boxSecond;

  /**
   * Found under id fra_img_head.
   */
  @NonNull
  public final CircleView home;

  /**
   * Found under id fra_language_tv.
   */
  @NonNull
  public final AppCompatTextView dateTitle;

  /**
   * Found under id fra_log_out.
   */
  @NonNull
  public final Button btnSignOut;

  /**
   * Found under id fra_multi_language.
   */
  @NonNull
  public final RelativeLayout boxThird;

  /**
   * Found under id fra_tv_user.
   */
  @NonNull
  public final AppCompatTextView numTitle;

  /**
   * Found under id fra_user_back.
   */
  @NonNull
  public final ImageView ivFirst;

  /**
   * Found under id fra_user_data.
   */
  @NonNull
  public final RelativeLayout boxFourth;

  /**
   * Found under id fra_version_check.
   */
  @NonNull
  public final RelativeLayout boxFifth;

  /**
   * Found under id fra_version_tip.
   */
  @NonNull
  public final AppCompatTextView thirdTitle;

  /**
   * Found under id fra_wifi_set.
   */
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
   * With no bind(View), a tree inflated elsewhere cannot be wrapped; lookups run only on the tree
   * inflated here.
   */
  @NonNull
  public static FragmentMinePBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent means the root is not attached and gets no LayoutParams from a container.
    @NonNull View root = layoutInflater.inflate(R.layout.fragment_mine_p, null, false);
    int id;
    // Ids are tried in alphabetical order of their names. A break leaves id set to the one that
    // failed, so the error reports the first missing view in that order.
    missingId: {
      id = R.id.fra_about_us;
      @Nullable RelativeLayout boxFirst = ViewBindings.findChildViewById(root, R.id.fra_about_us);
      if (boxFirst == null) {
        break missingId;
      }

      id = R.id.fra_clear_cache;
      @Nullable RelativeLayout boxSecond = ViewBindings.findChildViewById(root, R.id.fra_clear_cache);
      if (boxSecond == null) {
        break missingId;
      }

      id = R.id.fra_img_head;
      @Nullable CircleView home = ViewBindings.findChildViewById(root, R.id.fra_img_head);
      if (home == null) {
        break missingId;
      }

      id = R.id.fra_language_tv;
      @Nullable AppCompatTextView dateTitle = ViewBindings.findChildViewById(root, R.id.fra_language_tv);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.fra_log_out;
      @Nullable Button btnSignOut = ViewBindings.findChildViewById(root, R.id.fra_log_out);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.fra_multi_language;
      @Nullable RelativeLayout boxThird = ViewBindings.findChildViewById(root, R.id.fra_multi_language);
      if (boxThird == null) {
        break missingId;
      }

      id = R.id.fra_tv_user;
      @Nullable AppCompatTextView numTitle = ViewBindings.findChildViewById(root, R.id.fra_tv_user);
      if (numTitle == null) {
        break missingId;
      }

      id = R.id.fra_user_back;
      @Nullable ImageView ivFirst = ViewBindings.findChildViewById(root, R.id.fra_user_back);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.fra_user_data;
      @Nullable RelativeLayout boxFourth = ViewBindings.findChildViewById(root, R.id.fra_user_data);
      if (boxFourth == null) {
        break missingId;
      }

      id = R.id.fra_version_check;
      @Nullable RelativeLayout boxFifth = ViewBindings.findChildViewById(root, R.id.fra_version_check);
      if (boxFifth == null) {
        break missingId;
      }

      id = R.id.fra_version_tip;
      @Nullable AppCompatTextView thirdTitle = ViewBindings.findChildViewById(root, R.id.fra_version_tip);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.fra_wifi_set;
      @Nullable RelativeLayout boxSixth = ViewBindings.findChildViewById(root, R.id.fra_wifi_set);
      if (boxSixth == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the layout root is another type.
      return new FragmentMinePBinding((LinearLayoutCompat) root, boxFirst, boxSecond, home,
          dateTitle, btnSignOut, boxThird, numTitle, ivFirst, boxFourth, boxFifth, thirdTitle,
          boxSixth);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
