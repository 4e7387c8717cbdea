package com.calverex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.tool.customview.MyScrollView;

/**
 * Holds direct references to the views of one inflated layout, so callers can reach them without
 * looking each one up by id. Every field is final and set once in the constructor, so a field
 * never switches to another view.
 */
public final class FragmentDDetailsNBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final RelativeLayout relativeLayout14;

  @NonNull
  public final RelativeLayout relativeLayout15;

  @NonNull
  public final RelativeLayout relativeLayout16;

  @NonNull
  public final RelativeLayout relativeLayout17;

  @NonNull
  public final RelativeLayout relativeLayout18;

  @NonNull
  public final RelativeLayout relativeLayout19;

  @NonNull
  public final LinearLayoutCompat linearLayout2;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final RelativeLayout relativeLayout22;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final LinearLayoutCompat linearLayout3;

  /**
   * Declared as the project's MyScrollView rather than a plain ScrollView, so callers can use its
   * own members without a cast.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final LinearLayoutCompat linearLayout4;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final LinearLayoutCompat linearLayout5;

  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView textView25;

  @NonNull
  public final LinearLayoutCompat linearLayout6;

  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final AppCompatTextView textView27;

  @NonNull
  public final AppCompatTextView textView28;

  @NonNull
  public final AppCompatTextView textView29;

  @NonNull
  public final RelativeLayout relativeLayout34;

  @NonNull
  public final AppCompatTextView textView30;

  @NonNull
  public final LinearLayoutCompat linearLayout7;

  /**
   * After a refresh, callers must call setRefreshing(false) on this SwipeRefreshLayout. The widget
   * does not stop its spinner by itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView textView31;

  @NonNull
  public final AppCompatTextView textView32;

  @NonNull
  public final AppCompatTextView textView33;

  // Some of the passed-in views are not kept.
  public FragmentDDetailsNBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatTextView textView,
      @NonNull RelativeLayout relativeLayout2, @NonNull AppCompatTextView textView2,
      @NonNull RelativeLayout relativeLayout3, @NonNull AppCompatTextView textView3,
      @NonNull RelativeLayout relativeLayout4, @NonNull AppCompatTextView textView4,
      @NonNull LinearLayoutCompat linearLayout, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
      @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8,
      @NonNull RelativeLayout relativeLayout9, @NonNull RelativeLayout relativeLayout10,
      @NonNull RelativeLayout relativeLayout11, @NonNull RelativeLayout relativeLayout12,
      @NonNull RelativeLayout relativeLayout13, @NonNull RelativeLayout relativeLayout14,
      @NonNull RelativeLayout relativeLayout15, @NonNull RelativeLayout relativeLayout16,
      @NonNull RelativeLayout relativeLayout17, @NonNull RelativeLayout relativeLayout18,
      @NonNull RelativeLayout relativeLayout19, @NonNull LinearLayoutCompat linearLayout2,
      @NonNull AppCompatTextView textView12, @NonNull RelativeLayout relativeLayout20,
      @NonNull AppCompatTextView textView13, @NonNull RelativeLayout relativeLayout21,
      @NonNull AppCompatTextView textView14, @NonNull RelativeLayout relativeLayout22,
      @NonNull AppCompatTextView textView15, @NonNull LinearLayoutCompat linearLayout3,
      @NonNull MyScrollView scrollView, @NonNull AppCompatTextView textView16,
      @NonNull RelativeLayout relativeLayout23, @NonNull RelativeLayout relativeLayout24,
      @NonNull AppCompatTextView textView17, @NonNull RelativeLayout relativeLayout25,
      @NonNull AppCompatTextView textView18, @NonNull RelativeLayout relativeLayout26,
      @NonNull AppCompatTextView textView19, @NonNull LinearLayoutCompat linearLayout4,
      @NonNull AppCompatTextView textView20, @NonNull RelativeLayout relativeLayout27,
      @NonNull RelativeLayout relativeLayout28, @NonNull AppCompatTextView textView21,
      @NonNull RelativeLayout relativeLayout29, @NonNull AppCompatTextView textView22,
      @NonNull RelativeLayout relativeLayout30, @NonNull AppCompatTextView textView23,
      @NonNull LinearLayoutCompat linearLayout5, @NonNull AppCompatTextView textView24,
      @NonNull RelativeLayout relativeLayout31, @NonNull AppCompatTextView textView25,
      @NonNull LinearLayoutCompat linearLayout6, @NonNull AppCompatTextView textView26,
      @NonNull AppCompatTextView textView27, @NonNull RelativeLayout relativeLayout32,
      @NonNull AppCompatTextView textView28, @NonNull RelativeLayout relativeLayout33,
      @NonNull AppCompatTextView textView29, @NonNull RelativeLayout relativeLayout34,
      @NonNull AppCompatTextView textView30, @NonNull LinearLayoutCompat linearLayout7,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull AppCompatTextView textView31,
      @NonNull AppCompatTextView textView32, @NonNull AppCompatTextView textView33,
      @NonNull AppCompatTextView textView34) {
    // Arguments are matched by position only. Many of them share a type: most are
    // AppCompatTextView or RelativeLayout. Swapping two of the same type still compiles but binds
    // the wrong view. The numbers in the field names skip values (relativeLayout3 is followed by
    // relativeLayout6), so a number says nothing about a field's place in the argument list.
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.relativeLayout3 = relativeLayout3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout14 = relativeLayout14;
    this.relativeLayout15 = relativeLayout15;
    this.relativeLayout16 = relativeLayout16;
    this.relativeLayout17 = relativeLayout17;
    this.relativeLayout18 = relativeLayout18;
    this.relativeLayout19 = relativeLayout19;
    // linearLayout2 is the first LinearLayoutCompat kept after the root. The parameter named
    // linearLayout is given no field, so code has to reach it through the root.
    this.linearLayout2 = linearLayout2;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.relativeLayout22 = relativeLayout22;
    this.textView15 = textView15;
    this.linearLayout3 = linearLayout3;
    this.scrollView = scrollView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.linearLayout4 = linearLayout4;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.linearLayout5 = linearLayout5;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.linearLayout6 = linearLayout6;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.relativeLayout34 = relativeLayout34;
    this.textView30 = textView30;
    this.linearLayout7 = linearLayout7;
    // swipeLayout comes late in the argument list even though it is a container. The order of the
    // arguments follows the parameter list, not the nesting of the views.
    this.swipeLayout = swipeLayout;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
  }

  /**
   * Returns the same rootView instance on every call. No new view is created, so the result can be
   * compared by reference.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
