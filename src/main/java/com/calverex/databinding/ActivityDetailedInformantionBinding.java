/*
 * Binds the activity_detailed_informantion layout, whose LinearLayoutCompat root holds a title, a
 * header image, a scroll view, a refresh layout, and numbered value texts, row layouts and block
 * layouts. inflate builds the view tree from the resource and passes the root to bind. bind looks
 * up every view with findViewById and hands them all, by position, to one constructor. No lookup
 * is checked, so a missing id produces a null field instead of an exception. The constructor
 * stores the views named by the final fields, and getRoot returns the root.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.tool.customview.MyScrollView;

/**
 * Every field is final and assigned once in the constructor. bind is the only caller shown, so
 * each field holds whatever findViewById found under the R.id of the same name.
 */
public final class ActivityDetailedInformantionBinding implements ViewBinding {
  /**
   * Cast from bind's rootView argument; a root of any other class throws ClassCastException in
   * bind before the constructor runs.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Declared as a plain TextView while the value fields are AppCompatTextView. bind's local
   * variable types must match these so the constructor call compiles.
   */
  @NonNull
  public final TextView titleText;

  /**
   * From R.id.headerImage; holds null when that id is absent from the inflated tree.
   */
  @NonNull
  public final ImageView headerImage;

  /**
   * rowLayout1 to rowLayout17 are RelativeLayout fields, each bound from the R.id of the same
   * name. For example, rowLayout14 comes from R.id.rowLayout14 and is passed as the constructor's
   * rowLayout14 argument.
   */
  @NonNull
  public final RelativeLayout rowLayout1;

  /**
   * valueText1 to valueText33 are AppCompatTextView fields bound the same way, with the number in
   * each name matching the number in its id.
   */
  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final RelativeLayout rowLayout2;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final AppCompatTextView valueText4;

  /**
   * blockLayout1 to blockLayout7 are LinearLayoutCompat fields from the ids with the same names.
   */
  @NonNull
  public final LinearLayoutCompat blockLayout1;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final AppCompatTextView valueText6;

  @NonNull
  public final AppCompatTextView valueText7;

  @NonNull
  public final AppCompatTextView valueText8;

  @NonNull
  public final AppCompatTextView valueText9;

  @NonNull
  public final AppCompatTextView valueText10;

  @NonNull
  public final AppCompatTextView valueText11;

  @NonNull
  public final RelativeLayout rowLayout3;

  @NonNull
  public final RelativeLayout rowLayout4;

  @NonNull
  public final RelativeLayout rowLayout5;

  @NonNull
  public final RelativeLayout rowLayout6;

  @NonNull
  public final RelativeLayout rowLayout7;

  @NonNull
  public final RelativeLayout rowLayout8;

  @NonNull
  public final RelativeLayout rowLayout9;

  @NonNull
  public final RelativeLayout rowLayout10;

  @NonNull
  public final RelativeLayout rowLayout11;

  @NonNull
  public final RelativeLayout rowLayout12;

  @NonNull
  public final RelativeLayout rowLayout13;

  @NonNull
  public final LinearLayoutCompat blockLayout2;

  @NonNull
  public final AppCompatTextView valueText12;

  @NonNull
  public final AppCompatTextView valueText13;

  @NonNull
  public final AppCompatTextView valueText14;

  @NonNull
  public final RelativeLayout rowLayout14;

  @NonNull
  public final AppCompatTextView valueText15;

  @NonNull
  public final LinearLayoutCompat blockLayout3;

  /**
   * A MyScrollView; bind assigns the findViewById result to this type, so a different view class
   * under R.id.scrollView throws ClassCastException there.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final AppCompatTextView valueText16;

  @NonNull
  public final AppCompatTextView valueText17;

  @NonNull
  public final AppCompatTextView valueText18;

  @NonNull
  public final RelativeLayout rowLayout15;

  @NonNull
  public final AppCompatTextView valueText19;

  @NonNull
  public final LinearLayoutCompat blockLayout4;

  @NonNull
  public final AppCompatTextView valueText20;

  @NonNull
  public final AppCompatTextView valueText21;

  @NonNull
  public final AppCompatTextView valueText22;

  @NonNull
  public final RelativeLayout rowLayout16;

  @NonNull
  public final AppCompatTextView valueText23;

  @NonNull
  public final LinearLayoutCompat blockLayout5;

  @NonNull
  public final AppCompatTextView valueText24;

  @NonNull
  public final AppCompatTextView valueText25;

  @NonNull
  public final LinearLayoutCompat blockLayout6;

  @NonNull
  public final AppCompatTextView valueText26;

  @NonNull
  public final AppCompatTextView valueText27;

  @NonNull
  public final AppCompatTextView valueText28;

  @NonNull
  public final AppCompatTextView valueText29;

  @NonNull
  public final RelativeLayout rowLayout17;

  @NonNull
  public final AppCompatTextView valueText30;

  @NonNull
  public final LinearLayoutCompat blockLayout7;

  /**
   * The SwipeRefreshLayout from R.id.refreshLayout, stored like the others without a presence
   * check.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView valueText31;

  @NonNull
  public final AppCompatTextView valueText32;

  @NonNull
  public final AppCompatTextView valueText33;

  /**
   * Every parameter is positional, and long runs share a type. valueText5 to valueText11 are seven
   * AppCompatTextView parameters in a row, and rowLayout8 to rowLayout13 are consecutive
   * RelativeLayouts. A swap in either run compiles and binds two fields to each other's views.
   */
  public ActivityDetailedInformantionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView titleText,
      @NonNull ImageView headerImage, @NonNull ConstraintLayout spareLayout,
      @NonNull RelativeLayout rowLayout1, @NonNull AppCompatTextView valueText1,
      @NonNull RelativeLayout spareLayoutTwo, @NonNull AppCompatTextView valueText2,
      @NonNull RelativeLayout rowLayout2, @NonNull AppCompatTextView valueText3,
      @NonNull RelativeLayout spareLayoutThree, @NonNull AppCompatTextView valueText4,
      @NonNull LinearLayoutCompat blockLayout1, @NonNull AppCompatTextView valueText5,
      @NonNull AppCompatTextView valueText6, @NonNull AppCompatTextView valueText7,
      @NonNull AppCompatTextView valueText8, @NonNull AppCompatTextView valueText9,
      @NonNull AppCompatTextView valueText10, @NonNull AppCompatTextView valueText11,
      @NonNull RelativeLayout spareLayoutFour, @NonNull RelativeLayout rowLayout3,
      @NonNull RelativeLayout rowLayout4, @NonNull RelativeLayout rowLayout5,
      @NonNull RelativeLayout spareLayoutFive, @NonNull RelativeLayout rowLayout6,
      @NonNull RelativeLayout rowLayout7, @NonNull RelativeLayout spareLayoutSix,
      @NonNull RelativeLayout spareLayoutSeven, @NonNull RelativeLayout rowLayout8,
      @NonNull RelativeLayout rowLayout9, @NonNull RelativeLayout rowLayout10,
      @NonNull RelativeLayout rowLayout11, @NonNull RelativeLayout rowLayout12,
      @NonNull RelativeLayout rowLayout13, @NonNull LinearLayoutCompat blockLayout2,
      @NonNull AppCompatTextView valueText12, @NonNull RelativeLayout spareLayoutTen,
      @NonNull AppCompatTextView valueText13, @NonNull RelativeLayout spareLayoutEleven,
      @NonNull AppCompatTextView valueText14, @NonNull RelativeLayout rowLayout14,
      @NonNull AppCompatTextView valueText15, @NonNull LinearLayoutCompat blockLayout3,
      @NonNull MyScrollView scrollView, @NonNull AppCompatTextView valueText16,
      @NonNull RelativeLayout spareLayoutTwelve, @NonNull RelativeLayout spareLayoutThirteen,
      @NonNull AppCompatTextView valueText17, @NonNull RelativeLayout spareLayoutFourteen,
      @NonNull AppCompatTextView valueText18, @NonNull RelativeLayout rowLayout15,
      @NonNull AppCompatTextView valueText19, @NonNull LinearLayoutCompat blockLayout4,
      @NonNull AppCompatTextView valueText20, @NonNull RelativeLayout spareLayoutSixteen,
      @NonNull RelativeLayout spareLayoutSeventeen, @NonNull AppCompatTextView valueText21,
      @NonNull RelativeLayout spareLayoutEighteen, @NonNull AppCompatTextView valueText22,
      @NonNull RelativeLayout rowLayout16, @NonNull AppCompatTextView valueText23,
      @NonNull LinearLayoutCompat blockLayout5, @NonNull AppCompatTextView valueText24,
      @NonNull RelativeLayout spareLayoutNineteen, @NonNull AppCompatTextView valueText25,
      @NonNull LinearLayoutCompat blockLayout6, @NonNull AppCompatTextView valueText26,
      @NonNull AppCompatTextView valueText27, @NonNull RelativeLayout spareLayoutTwenty,
      @NonNull AppCompatTextView valueText28, @NonNull RelativeLayout spareLayoutTwentyOne,
      @NonNull AppCompatTextView valueText29, @NonNull RelativeLayout rowLayout17,
      @NonNull AppCompatTextView valueText30, @NonNull LinearLayoutCompat blockLayout7,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView valueText31,
      @NonNull AppCompatTextView valueText32, @NonNull AppCompatTextView valueText33,
      @NonNull AppCompatTextView spareTextView) {
    // Assigns each field from its like-named parameter; nothing is checked, so null arguments pass
    // straight into the fields.
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerImage = headerImage;
    this.rowLayout1 = rowLayout1;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.rowLayout2 = rowLayout2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.blockLayout1 = blockLayout1;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.rowLayout6 = rowLayout6;
    this.rowLayout7 = rowLayout7;
    this.rowLayout8 = rowLayout8;
    this.rowLayout9 = rowLayout9;
    this.rowLayout10 = rowLayout10;
    this.rowLayout11 = rowLayout11;
    this.rowLayout12 = rowLayout12;
    this.rowLayout13 = rowLayout13;
    this.blockLayout2 = blockLayout2;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.rowLayout14 = rowLayout14;
    this.valueText15 = valueText15;
    this.blockLayout3 = blockLayout3;
    this.scrollView = scrollView;
    this.valueText16 = valueText16;
    this.valueText17 = valueText17;
    this.valueText18 = valueText18;
    this.rowLayout15 = rowLayout15;
    this.valueText19 = valueText19;
    this.blockLayout4 = blockLayout4;
    this.valueText20 = valueText20;
    this.valueText21 = valueText21;
    this.valueText22 = valueText22;
    this.rowLayout16 = rowLayout16;
    this.valueText23 = valueText23;
    this.blockLayout5 = blockLayout5;
    this.valueText24 = valueText24;
    this.valueText25 = valueText25;
    this.blockLayout6 = blockLayout6;
    this.valueText26 = valueText26;
    this.valueText27 = valueText27;
    this.valueText28 = valueText28;
    this.valueText29 = valueText29;
    this.rowLayout17 = rowLayout17;
    this.valueText30 = valueText30;
    this.blockLayout7 = blockLayout7;
    this.refreshLayout = refreshLayout;
    this.valueText31 = valueText31;
    this.valueText32 = valueText32;
    this.valueText33 = valueText33;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityDetailedInformantionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding from R.layout.activity_detailed_informantion; the root returned by the
   * inflater is what bind casts and stores.
   */
  @NonNull
  public static ActivityDetailedInformantionBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the root's
    // layout params. Attaching happens in the next step.
    View root = inflater.inflate(com.calverex.R.layout.activity_detailed_informantion, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants and returns the first view with that
   * id, or null. bind never checks the results, so a missing id becomes a null field rather than
   * the NullPointerException the labeled-block bindings throw.
   */
  @NonNull
  public static ActivityDetailedInformantionBinding bind(@NonNull View rootView) {
    // The lookups run in field order, but each is independent, so their order changes nothing;
    // only the argument order of the constructor call matters.
    android.widget.TextView titleText = rootView.findViewById(com.calverex.R.id.titleText);
    android.widget.ImageView headerImage = rootView.findViewById(com.calverex.R.id.headerImage);
    android.widget.RelativeLayout rowLayout1 = rootView.findViewById(com.calverex.R.id.rowLayout1);
    androidx.appcompat.widget.AppCompatTextView valueText1 = rootView.findViewById(com.calverex.R.id.valueText1);
    androidx.appcompat.widget.AppCompatTextView valueText2 = rootView.findViewById(com.calverex.R.id.valueText2);
    android.widget.RelativeLayout rowLayout2 = rootView.findViewById(com.calverex.R.id.rowLayout2);
    androidx.appcompat.widget.AppCompatTextView valueText3 = rootView.findViewById(com.calverex.R.id.valueText3);
    androidx.appcompat.widget.AppCompatTextView valueText4 = rootView.findViewById(com.calverex.R.id.valueText4);
    androidx.appcompat.widget.LinearLayoutCompat blockLayout1 = rootView.findViewById(com.calverex.R.id.blockLayout1);
    androidx.appcompat.widget.AppCompatTextView valueText5 = rootView.findViewById(com.calverex.R.id.valueText5);
    androidx.appcompat.widget.AppCompatTextView valueText6 = rootView.findViewById(com.calverex.R.id.valueText6);
    androidx.appcompat.widget.AppCompatTextView valueText7 = rootView.findViewById(com.calverex.R.id.valueText7);
    androidx.appcompat.widget.AppCompatTextView valueText8 = rootView.findViewById(com.calverex.R.id.valueText8);
    androidx.appcompat.widget.AppCompatTextView valueText9 = rootView.findViewById(com.calverex.R.id.valueText9);
    androidx.appcompat.widget.AppCompatTextView valueText10 = rootView.findViewById(com.calverex.R.id.valueText10);
    androidx.appcompat.widget.AppCompatTextView valueText11 = rootView.findViewById(com.calverex.R.id.valueText11);
    android.widget.RelativeLayout rowLayout3 = rootView.findViewById(com.calverex.R.id.rowLayout3);
    android.widget.RelativeLayout rowLayout4 = rootView.findViewById(com.calverex.R.id.rowLayout4);
    android.widget.RelativeLayout rowLayout5 = rootView.findViewById(com.calverex.R.id.rowLayout5);
    android.widget.RelativeLayout rowLayout6 = rootView.findViewById(com.calverex.R.id.rowLayout6);
    android.widget.RelativeLayout rowLayout7 = rootView.findViewById(com.calverex.R.id.rowLayout7);
    android.widget.RelativeLayout rowLayout8 = rootView.findViewById(com.calverex.R.id.rowLayout8);
    android.widget.RelativeLayout rowLayout9 = rootView.findViewById(com.calverex.R.id.rowLayout9);
    android.widget.RelativeLayout rowLayout10 = rootView.findViewById(com.calverex.R.id.rowLayout10);
    android.widget.RelativeLayout rowLayout11 = rootView.findViewById(com.calverex.R.id.rowLayout11);
    android.widget.RelativeLayout rowLayout12 = rootView.findViewById(com.calverex.R.id.rowLayout12);
    android.widget.RelativeLayout rowLayout13 = rootView.findViewById(com.calverex.R.id.rowLayout13);
    androidx.appcompat.widget.LinearLayoutCompat blockLayout2 = rootView.findViewById(com.calverex.R.id.blockLayout2);
    androidx.appcompat.widget.AppCompatTextView valueText12 = rootView.findViewById(com.calverex.R.id.valueText12);
    androidx.appcompat.widget.AppCompatTextView valueText13 = rootView.findViewById(com.calverex.R.id.valueText13);
    androidx.appcompat.widget.AppCompatTextView valueText14 = rootView.findViewById(com.calverex.R.id.valueText14);
    android.widget.RelativeLayout rowLayout14 = rootView.findViewById(com.calverex.R.id.rowLayout14);
    androidx.appcompat.widget.AppCompatTextView valueText15 = rootView.findViewById(com.calverex.R.id.valueText15);
    androidx.appcompat.widget.LinearLayoutCompat blockLayout3 = rootView.findViewById(com.calverex.R.id.blockLayout3);
    com.calverex.tool.customview.MyScrollView scrollView = rootView.findViewById(com.calverex.R.id.scrollView);
    androidx.appcompat.widget.AppCompatTextView valueText16 = rootView.findViewById(com.calverex.R.id.valueText16);
    androidx.appcompat.widget.AppCompatTextView valueText17 = rootView.findViewById(com.calverex.R.id.valueText17);
    androidx.appcompat.widget.AppCompatTextView valueText18 = rootView.findViewById(com.calverex.R.id.valueText18);
    android.widget.RelativeLayout rowLayout15 = rootView.findViewById(com.calverex.R.id.rowLayout15);
    androidx.appcompat.widget.AppCompatTextView valueText19 = rootView.findViewById(com.calverex.R.id.valueText19);
    androidx.appcompat.widget.LinearLayoutCompat blockLayout4 = rootView.findViewById(com.calverex.R.id.blockLayout4);
    androidx.appcompat.widget.AppCompatTextView valueText20 = rootView.findViewById(com.calverex.R.id.valueText20);
    androidx.appcompat.widget.AppCompatTextView valueText21 = rootView.findViewById(com.calverex.R.id.valueText21);
    androidx.appcompat.widget.AppCompatTextView valueText22 = rootView.findViewById(com.calverex.R.id.valueText22);
    android.widget.RelativeLayout rowLayout16 = rootView.findViewById(com.calverex.R.id.rowLayout16);
    androidx.appcompat.widget.AppCompatTextView valueText23 = rootView.findViewById(com.calverex.R.id.valueText23);
    androidx.appcompat.widget.LinearLayoutCompat blockLayout5 = rootView.findViewById(com.calverex.R.id.blockLayout5);
    androidx.appcompat.widget.AppCompatTextView valueText24 = rootView.findViewById(com.calverex.R.id.valueText24);
    androidx.appcompat.widget.AppCompatTextView valueText25 = rootView.findViewById(com.calverex.R.id.valueText25);
    androidx.appcompat.widget.LinearLayoutCompat blockLayout6 = rootView.findViewById(com.calverex.R.id.blockLayout6);
    androidx.appcompat.widget.AppCompatTextView valueText26 = rootView.findViewById(com.calverex.R.id.valueText26);
    androidx.appcompat.widget.AppCompatTextView valueText27 = rootView.findViewById(com.calverex.R.id.valueText27);
    androidx.appcompat.widget.AppCompatTextView valueText28 = rootView.findViewById(com.calverex.R.id.valueText28);
    androidx.appcompat.widget.AppCompatTextView valueText29 = rootView.findViewById(com.calverex.R.id.valueText29);
    android.widget.RelativeLayout rowLayout17 = rootView.findViewById(com.calverex.R.id.rowLayout17);
    androidx.appcompat.widget.AppCompatTextView valueText30 = rootView.findViewById(com.calverex.R.id.valueText30);
    androidx.appcompat.widget.LinearLayoutCompat blockLayout7 = rootView.findViewById(com.calverex.R.id.blockLayout7);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(com.calverex.R.id.refreshLayout);
    androidx.appcompat.widget.AppCompatTextView valueText31 = rootView.findViewById(com.calverex.R.id.valueText31);
    androidx.appcompat.widget.AppCompatTextView valueText32 = rootView.findViewById(com.calverex.R.id.valueText32);
    androidx.appcompat.widget.AppCompatTextView valueText33 = rootView.findViewById(com.calverex.R.id.valueText33);
    // The spare views are looked up last yet passed at their own positions. For example,
    // spareLayout is the fourth argument, right after headerImage.
    androidx.constraintlayout.widget.ConstraintLayout spareLayout = rootView.findViewById(com.calverex.R.id.spareLayout);
    android.widget.RelativeLayout spareLayoutTwo = rootView.findViewById(com.calverex.R.id.spareLayoutTwo);
    android.widget.RelativeLayout spareLayoutThree = rootView.findViewById(com.calverex.R.id.spareLayoutThree);
    android.widget.RelativeLayout spareLayoutFour = rootView.findViewById(com.calverex.R.id.spareLayoutFour);
    android.widget.RelativeLayout spareLayoutFive = rootView.findViewById(com.calverex.R.id.spareLayoutFive);
    android.widget.RelativeLayout spareLayoutSix = rootView.findViewById(com.calverex.R.id.spareLayoutSix);
    android.widget.RelativeLayout spareLayoutSeven = rootView.findViewById(com.calverex.R.id.spareLayoutSeven);
    android.widget.RelativeLayout spareLayoutTen = rootView.findViewById(com.calverex.R.id.spareLayoutTen);
    android.widget.RelativeLayout spareLayoutEleven = rootView.findViewById(com.calverex.R.id.spareLayoutEleven);
    android.widget.RelativeLayout spareLayoutTwelve = rootView.findViewById(com.calverex.R.id.spareLayoutTwelve);
    android.widget.RelativeLayout spareLayoutThirteen = rootView.findViewById(com.calverex.R.id.spareLayoutThirteen);
    android.widget.RelativeLayout spareLayoutFourteen = rootView.findViewById(com.calverex.R.id.spareLayoutFourteen);
    android.widget.RelativeLayout spareLayoutSixteen = rootView.findViewById(com.calverex.R.id.spareLayoutSixteen);
    android.widget.RelativeLayout spareLayoutSeventeen = rootView.findViewById(com.calverex.R.id.spareLayoutSeventeen);
    android.widget.RelativeLayout spareLayoutEighteen = rootView.findViewById(com.calverex.R.id.spareLayoutEighteen);
    android.widget.RelativeLayout spareLayoutNineteen = rootView.findViewById(com.calverex.R.id.spareLayoutNineteen);
    android.widget.RelativeLayout spareLayoutTwenty = rootView.findViewById(com.calverex.R.id.spareLayoutTwenty);
    android.widget.RelativeLayout spareLayoutTwentyOne = rootView.findViewById(com.calverex.R.id.spareLayoutTwentyOne);
    androidx.appcompat.widget.AppCompatTextView spareTextView = rootView.findViewById(com.calverex.R.id.spareTextView);
    // Casts the root to LinearLayoutCompat. The argument list must follow the constructor
    // signature position by position, including every spare view.
    ActivityDetailedInformantionBinding binding = new ActivityDetailedInformantionBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, titleText, headerImage, spareLayout, rowLayout1, valueText1, spareLayoutTwo, valueText2, rowLayout2, valueText3, spareLayoutThree, valueText4, blockLayout1, valueText5, valueText6, valueText7, valueText8, valueText9, valueText10, valueText11, spareLayoutFour, rowLayout3, rowLayout4, rowLayout5, spareLayoutFive, rowLayout6, rowLayout7, spareLayoutSix, spareLayoutSeven, rowLayout8, rowLayout9, rowLayout10, rowLayout11, rowLayout12, rowLayout13, blockLayout2, valueText12, spareLayoutTen, valueText13, spareLayoutEleven, valueText14, rowLayout14, valueText15, blockLayout3, scrollView, valueText16, spareLayoutTwelve, spareLayoutThirteen, valueText17, spareLayoutFourteen, valueText18, rowLayout15, valueText19, blockLayout4, valueText20, spareLayoutSixteen, spareLayoutSeventeen, valueText21, spareLayoutEighteen, valueText22, rowLayout16, valueText23, blockLayout5, valueText24, spareLayoutNineteen, valueText25, blockLayout6, valueText26, valueText27, spareLayoutTwenty, valueText28, spareLayoutTwentyOne, valueText29, rowLayout17, valueText30, blockLayout7, refreshLayout, valueText31, valueText32, valueText33, spareTextView);
    return binding;
  }
}
