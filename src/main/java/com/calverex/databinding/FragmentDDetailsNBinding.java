/*
 * Wraps the view tree of the fragment_d_details_n layout in one object that holds direct
 * references to its views. The one-argument inflate calls the three-argument one, which inflates
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind finds each view by id inside that root and hands a subset to the constructor by
 * position, which stores them in final fields. bind then stores the id-named lookups again in
 * public mutable fields, so one view is often reachable under two names, such as textView and
 * titleText. getRoot returns the root LinearLayoutCompat that bind received.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.tool.customview.MyScrollView;

public final class FragmentDDetailsNBinding implements ViewBinding {
  /**
   * The outermost view of the layout: the exact View object bind was given, cast to
   * LinearLayoutCompat, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the view bind found under id sectionOneLayout, because that lookup is the second
   * constructor argument; it is the same object as the sectionOneLayout field.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds the view with id titleText, the third argument in bind, so textView and titleText refer
   * to the same object.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * Holds the subtitleText view, passed fifth in bind.
   */
  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Holds the sectionThreeLayout view, the sixth argument in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Holds the firstLabel view; textView4 below likewise holds secondLabel. These are the seventh
   * and ninth arguments in bind.
   */
  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * textView5 through textView11 hold thirdLabel through ninthLabel in that order, since bind
   * passes the seven labels as arguments 11 to 17; for example textView8 is sixthLabel.
   */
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

  /**
   * relativeLayout6, 7 and 8 hold sectionSixLayout, sectionSevenLayout and sectionEightLayout,
   * arguments 19 to 21 in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  /**
   * relativeLayout10 and relativeLayout11 hold sectionTenLayout and sectionElevenLayout;
   * sectionNineLayout goes to the relativeLayout9 parameter, which the constructor does not store.
   */
  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout11;

  /**
   * relativeLayout14 to relativeLayout19 are looked up under ids of the same names, so unlike the
   * section fields they have no second name in the binding.
   */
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

  /**
   * Holds the contentLayout view, the 33rd argument in bind.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout2;

  /**
   * textView12, textView13 and textView14 hold paceText, amountText and quantityText. In bind's
   * call each of them follows a RelativeLayout argument, at positions 34, 36 and 38.
   */
  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  /**
   * Found under its own id, relativeLayout22, and passed to the parameter of that name.
   */
  @NonNull
  public final RelativeLayout relativeLayout22;

  /**
   * Holds the rateText view, argument 40 in bind.
   */
  @NonNull
  public final AppCompatTextView textView15;

  /**
   * Holds the detailLayout view, argument 41 in bind.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout3;

  /**
   * bind finds this under id scrollView and, like the relativeLayoutN fields, puts it in no
   * mutable field, so this is its only name in the binding.
   */
  @NonNull
  public final MyScrollView scrollView;

  /**
   * textView16 to textView19 hold discountText, endText, durationText and distanceText, which are
   * arguments 43, 46, 48 and 50.
   */
  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  /**
   * Holds the extraLayout view, argument 51 in bind.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout4;

  /**
   * textView20 to textView23 hold startText, pv1VoltageText, heartRateText and balanceText, which
   * are arguments 52, 55, 57 and 59.
   */
  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  /**
   * Holds the extraInfoLayout view, argument 60 in bind.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout5;

  /**
   * textView24 and textView25 hold totalText and resultText, arguments 61 and 63.
   */
  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView textView25;

  /**
   * Holds the mapLayout view, argument 64 in bind.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout6;

  /**
   * textView26 to textView29 hold altitudeText, cadenceText, elevationText and noteTextOne, which
   * are arguments 65, 66, 68 and 70.
   */
  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final AppCompatTextView textView27;

  @NonNull
  public final AppCompatTextView textView28;

  @NonNull
  public final AppCompatTextView textView29;

  /**
   * Found under its own id, relativeLayout34, which is argument 71 in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout34;

  /**
   * Holds the noteTextTwo view, argument 72.
   */
  @NonNull
  public final AppCompatTextView textView30;

  /**
   * Holds the calorieLayout view, argument 73 in bind.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout7;

  /**
   * Holds the view found under id refreshLayout, argument 74 in bind, so swipeLayout and the
   * mutable refreshLayout field name one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * textView31, textView32 and textView33 hold noteTextThree, stepText and priceText, arguments 75
   * to 77; the 78th argument, textView34, is not stored.
   */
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
    // Each assignment copies the parameter of the same name, so what a field holds depends only on
    // the argument position bind uses. The parameters left unstored are linearLayout, textView34,
    // and relativeLayout2, 4, 5, 9, 12, 13, 20, 21 and 23 to 33. Views passed into those slots,
    // such as headerLayout and sectionTwoLayout, stay reachable only through the mutable fields
    // below.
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
    this.swipeLayout = swipeLayout;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
  }

  /**
   * Meets the ViewBinding contract by returning the rootView field, the layout's outermost view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Views the screen's code names, bound by bind(View) below.
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * Holds the headerLayout view; the constructor drops the linearLayout parameter it receives, so
   * this field is the binding's only reference to it. Like every non-final field here, it is null
   * on an instance made with the constructor until something assigns it, as bind does.
   */
  public androidx.appcompat.widget.LinearLayoutCompat headerLayout;

  public androidx.appcompat.widget.LinearLayoutCompat contentLayout;

  public androidx.appcompat.widget.LinearLayoutCompat detailLayout;

  public androidx.appcompat.widget.LinearLayoutCompat extraLayout;

  public androidx.appcompat.widget.LinearLayoutCompat extraInfoLayout;

  public androidx.appcompat.widget.LinearLayoutCompat mapLayout;

  public androidx.appcompat.widget.LinearLayoutCompat calorieLayout;

  /**
   * listLayout, bottomLayout and footerLayout are looked up in bind but never passed to the
   * constructor, so these fields are their only references.
   */
  public androidx.appcompat.widget.LinearLayoutCompat listLayout;

  public androidx.appcompat.widget.LinearLayoutCompat bottomLayout;

  public androidx.appcompat.widget.LinearLayoutCompat footerLayout;

  public android.widget.RelativeLayout sectionOneLayout;

  /**
   * Holds the sectionTwoLayout view, which the constructor received as relativeLayout2 and did not
   * keep.
   */
  public android.widget.RelativeLayout sectionTwoLayout;

  public android.widget.RelativeLayout sectionThreeLayout;

  /**
   * sectionFourLayout and sectionFiveLayout, like sectionNineLayout below, went to constructor
   * parameters that are not stored, so these mutable fields are their only names. Sections One,
   * Three, Six to Eight, Ten and Eleven also appear in final relativeLayout fields.
   */
  public android.widget.RelativeLayout sectionFourLayout;

  public android.widget.RelativeLayout sectionFiveLayout;

  public android.widget.RelativeLayout sectionSixLayout;

  public android.widget.RelativeLayout sectionSevenLayout;

  public android.widget.RelativeLayout sectionEightLayout;

  public android.widget.RelativeLayout sectionNineLayout;

  public android.widget.RelativeLayout sectionTenLayout;

  public android.widget.RelativeLayout sectionElevenLayout;

  /**
   * titleText and the 32 text fields after it refer, in order, to the same objects as textView
   * through textView33; for example paceText is textView12 and priceText is textView33.
   */
  public androidx.appcompat.widget.AppCompatTextView titleText;

  public androidx.appcompat.widget.AppCompatTextView subtitleText;

  public androidx.appcompat.widget.AppCompatTextView firstLabel;

  public androidx.appcompat.widget.AppCompatTextView secondLabel;

  public androidx.appcompat.widget.AppCompatTextView thirdLabel;

  public androidx.appcompat.widget.AppCompatTextView fourthLabel;

  public androidx.appcompat.widget.AppCompatTextView fifthLabel;

  public androidx.appcompat.widget.AppCompatTextView sixthLabel;

  public androidx.appcompat.widget.AppCompatTextView seventhLabel;

  public androidx.appcompat.widget.AppCompatTextView eighthLabel;

  public androidx.appcompat.widget.AppCompatTextView ninthLabel;

  public androidx.appcompat.widget.AppCompatTextView paceText;

  public androidx.appcompat.widget.AppCompatTextView amountText;

  public androidx.appcompat.widget.AppCompatTextView quantityText;

  public androidx.appcompat.widget.AppCompatTextView rateText;

  public androidx.appcompat.widget.AppCompatTextView discountText;

  public androidx.appcompat.widget.AppCompatTextView endText;

  public androidx.appcompat.widget.AppCompatTextView durationText;

  public androidx.appcompat.widget.AppCompatTextView distanceText;

  public androidx.appcompat.widget.AppCompatTextView startText;

  public androidx.appcompat.widget.AppCompatTextView pv1VoltageText;

  public androidx.appcompat.widget.AppCompatTextView heartRateText;

  public androidx.appcompat.widget.AppCompatTextView balanceText;

  public androidx.appcompat.widget.AppCompatTextView totalText;

  public androidx.appcompat.widget.AppCompatTextView resultText;

  public androidx.appcompat.widget.AppCompatTextView altitudeText;

  public androidx.appcompat.widget.AppCompatTextView cadenceText;

  public androidx.appcompat.widget.AppCompatTextView elevationText;

  public androidx.appcompat.widget.AppCompatTextView noteTextOne;

  public androidx.appcompat.widget.AppCompatTextView noteTextTwo;

  public androidx.appcompat.widget.AppCompatTextView noteTextThree;

  public androidx.appcompat.widget.AppCompatTextView stepText;

  public androidx.appcompat.widget.AppCompatTextView priceText;

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from; the three-argument form with a parent resolves them.
   */
  @NonNull
  public static FragmentDDetailsNBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDDetailsNBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets LayoutInflater build layout params for the
    // root from parent without attaching it, so the call returns the root itself rather than the
    // parent.
    View root = inflater.inflate(com.calverex.R.layout.fragment_d_details_n, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true, parent must be
    // non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only inside root, so attaching it to the parent first does not change which
    // views it finds.
    return bind(root);
  }

  @NonNull
  public static FragmentDDetailsNBinding bind(@NonNull View rootView) {
    // Each findViewById searches rootView and its descendants and returns null when the id is
    // absent; that null is passed on as is. Assigning to the declared type casts the result, so a
    // view of another class under the id throws ClassCastException here.
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(com.calverex.R.id.refreshLayout);
    // scrollView is looked up here but gets no mutable field; it reaches the binding only through
    // the constructor.
    com.calverex.tool.customview.MyScrollView scrollView = rootView.findViewById(com.calverex.R.id.scrollView);
    androidx.appcompat.widget.LinearLayoutCompat headerLayout = rootView.findViewById(com.calverex.R.id.headerLayout);
    androidx.appcompat.widget.LinearLayoutCompat contentLayout = rootView.findViewById(com.calverex.R.id.contentLayout);
    androidx.appcompat.widget.LinearLayoutCompat detailLayout = rootView.findViewById(com.calverex.R.id.detailLayout);
    androidx.appcompat.widget.LinearLayoutCompat extraLayout = rootView.findViewById(com.calverex.R.id.extraLayout);
    androidx.appcompat.widget.LinearLayoutCompat extraInfoLayout = rootView.findViewById(com.calverex.R.id.extraInfoLayout);
    androidx.appcompat.widget.LinearLayoutCompat mapLayout = rootView.findViewById(com.calverex.R.id.mapLayout);
    androidx.appcompat.widget.LinearLayoutCompat calorieLayout = rootView.findViewById(com.calverex.R.id.calorieLayout);
    androidx.appcompat.widget.LinearLayoutCompat listLayout = rootView.findViewById(com.calverex.R.id.listLayout);
    androidx.appcompat.widget.LinearLayoutCompat bottomLayout = rootView.findViewById(com.calverex.R.id.bottomLayout);
    androidx.appcompat.widget.LinearLayoutCompat footerLayout = rootView.findViewById(com.calverex.R.id.footerLayout);
    android.widget.RelativeLayout sectionOneLayout = rootView.findViewById(com.calverex.R.id.sectionOneLayout);
    android.widget.RelativeLayout sectionTwoLayout = rootView.findViewById(com.calverex.R.id.sectionTwoLayout);
    android.widget.RelativeLayout sectionThreeLayout = rootView.findViewById(com.calverex.R.id.sectionThreeLayout);
    android.widget.RelativeLayout sectionFourLayout = rootView.findViewById(com.calverex.R.id.sectionFourLayout);
    android.widget.RelativeLayout sectionFiveLayout = rootView.findViewById(com.calverex.R.id.sectionFiveLayout);
    android.widget.RelativeLayout sectionSixLayout = rootView.findViewById(com.calverex.R.id.sectionSixLayout);
    android.widget.RelativeLayout sectionSevenLayout = rootView.findViewById(com.calverex.R.id.sectionSevenLayout);
    android.widget.RelativeLayout sectionEightLayout = rootView.findViewById(com.calverex.R.id.sectionEightLayout);
    android.widget.RelativeLayout sectionNineLayout = rootView.findViewById(com.calverex.R.id.sectionNineLayout);
    android.widget.RelativeLayout sectionTenLayout = rootView.findViewById(com.calverex.R.id.sectionTenLayout);
    android.widget.RelativeLayout sectionElevenLayout = rootView.findViewById(com.calverex.R.id.sectionElevenLayout);
    androidx.appcompat.widget.AppCompatTextView titleText = rootView.findViewById(com.calverex.R.id.titleText);
    androidx.appcompat.widget.AppCompatTextView subtitleText = rootView.findViewById(com.calverex.R.id.subtitleText);
    androidx.appcompat.widget.AppCompatTextView firstLabel = rootView.findViewById(com.calverex.R.id.firstLabel);
    androidx.appcompat.widget.AppCompatTextView secondLabel = rootView.findViewById(com.calverex.R.id.secondLabel);
    androidx.appcompat.widget.AppCompatTextView thirdLabel = rootView.findViewById(com.calverex.R.id.thirdLabel);
    androidx.appcompat.widget.AppCompatTextView fourthLabel = rootView.findViewById(com.calverex.R.id.fourthLabel);
    androidx.appcompat.widget.AppCompatTextView fifthLabel = rootView.findViewById(com.calverex.R.id.fifthLabel);
    androidx.appcompat.widget.AppCompatTextView sixthLabel = rootView.findViewById(com.calverex.R.id.sixthLabel);
    androidx.appcompat.widget.AppCompatTextView seventhLabel = rootView.findViewById(com.calverex.R.id.seventhLabel);
    androidx.appcompat.widget.AppCompatTextView eighthLabel = rootView.findViewById(com.calverex.R.id.eighthLabel);
    androidx.appcompat.widget.AppCompatTextView ninthLabel = rootView.findViewById(com.calverex.R.id.ninthLabel);
    androidx.appcompat.widget.AppCompatTextView paceText = rootView.findViewById(com.calverex.R.id.paceText);
    androidx.appcompat.widget.AppCompatTextView amountText = rootView.findViewById(com.calverex.R.id.amountText);
    androidx.appcompat.widget.AppCompatTextView quantityText = rootView.findViewById(com.calverex.R.id.quantityText);
    androidx.appcompat.widget.AppCompatTextView rateText = rootView.findViewById(com.calverex.R.id.rateText);
    androidx.appcompat.widget.AppCompatTextView discountText = rootView.findViewById(com.calverex.R.id.discountText);
    androidx.appcompat.widget.AppCompatTextView endText = rootView.findViewById(com.calverex.R.id.endText);
    androidx.appcompat.widget.AppCompatTextView durationText = rootView.findViewById(com.calverex.R.id.durationText);
    androidx.appcompat.widget.AppCompatTextView distanceText = rootView.findViewById(com.calverex.R.id.distanceText);
    androidx.appcompat.widget.AppCompatTextView startText = rootView.findViewById(com.calverex.R.id.startText);
    androidx.appcompat.widget.AppCompatTextView pv1VoltageText = rootView.findViewById(com.calverex.R.id.pv1VoltageText);
    androidx.appcompat.widget.AppCompatTextView heartRateText = rootView.findViewById(com.calverex.R.id.heartRateText);
    androidx.appcompat.widget.AppCompatTextView balanceText = rootView.findViewById(com.calverex.R.id.balanceText);
    androidx.appcompat.widget.AppCompatTextView totalText = rootView.findViewById(com.calverex.R.id.totalText);
    androidx.appcompat.widget.AppCompatTextView resultText = rootView.findViewById(com.calverex.R.id.resultText);
    androidx.appcompat.widget.AppCompatTextView altitudeText = rootView.findViewById(com.calverex.R.id.altitudeText);
    androidx.appcompat.widget.AppCompatTextView cadenceText = rootView.findViewById(com.calverex.R.id.cadenceText);
    androidx.appcompat.widget.AppCompatTextView elevationText = rootView.findViewById(com.calverex.R.id.elevationText);
    androidx.appcompat.widget.AppCompatTextView noteTextOne = rootView.findViewById(com.calverex.R.id.noteTextOne);
    androidx.appcompat.widget.AppCompatTextView noteTextTwo = rootView.findViewById(com.calverex.R.id.noteTextTwo);
    androidx.appcompat.widget.AppCompatTextView noteTextThree = rootView.findViewById(com.calverex.R.id.noteTextThree);
    androidx.appcompat.widget.AppCompatTextView stepText = rootView.findViewById(com.calverex.R.id.stepText);
    androidx.appcompat.widget.AppCompatTextView priceText = rootView.findViewById(com.calverex.R.id.priceText);
    // These lookups use ids named like the constructor parameters they feed. The lookups above use
    // other ids: sectionOneLayout feeds relativeLayout, and titleText feeds textView.
    android.widget.RelativeLayout relativeLayout12 = rootView.findViewById(com.calverex.R.id.relativeLayout12);
    android.widget.RelativeLayout relativeLayout13 = rootView.findViewById(com.calverex.R.id.relativeLayout13);
    android.widget.RelativeLayout relativeLayout14 = rootView.findViewById(com.calverex.R.id.relativeLayout14);
    android.widget.RelativeLayout relativeLayout15 = rootView.findViewById(com.calverex.R.id.relativeLayout15);
    android.widget.RelativeLayout relativeLayout16 = rootView.findViewById(com.calverex.R.id.relativeLayout16);
    android.widget.RelativeLayout relativeLayout17 = rootView.findViewById(com.calverex.R.id.relativeLayout17);
    android.widget.RelativeLayout relativeLayout18 = rootView.findViewById(com.calverex.R.id.relativeLayout18);
    android.widget.RelativeLayout relativeLayout19 = rootView.findViewById(com.calverex.R.id.relativeLayout19);
    android.widget.RelativeLayout relativeLayout20 = rootView.findViewById(com.calverex.R.id.relativeLayout20);
    android.widget.RelativeLayout relativeLayout21 = rootView.findViewById(com.calverex.R.id.relativeLayout21);
    android.widget.RelativeLayout relativeLayout22 = rootView.findViewById(com.calverex.R.id.relativeLayout22);
    android.widget.RelativeLayout relativeLayout23 = rootView.findViewById(com.calverex.R.id.relativeLayout23);
    android.widget.RelativeLayout relativeLayout24 = rootView.findViewById(com.calverex.R.id.relativeLayout24);
    android.widget.RelativeLayout relativeLayout25 = rootView.findViewById(com.calverex.R.id.relativeLayout25);
    android.widget.RelativeLayout relativeLayout26 = rootView.findViewById(com.calverex.R.id.relativeLayout26);
    android.widget.RelativeLayout relativeLayout27 = rootView.findViewById(com.calverex.R.id.relativeLayout27);
    android.widget.RelativeLayout relativeLayout28 = rootView.findViewById(com.calverex.R.id.relativeLayout28);
    android.widget.RelativeLayout relativeLayout29 = rootView.findViewById(com.calverex.R.id.relativeLayout29);
    android.widget.RelativeLayout relativeLayout30 = rootView.findViewById(com.calverex.R.id.relativeLayout30);
    android.widget.RelativeLayout relativeLayout31 = rootView.findViewById(com.calverex.R.id.relativeLayout31);
    android.widget.RelativeLayout relativeLayout32 = rootView.findViewById(com.calverex.R.id.relativeLayout32);
    android.widget.RelativeLayout relativeLayout33 = rootView.findViewById(com.calverex.R.id.relativeLayout33);
    android.widget.RelativeLayout relativeLayout34 = rootView.findViewById(com.calverex.R.id.relativeLayout34);
    androidx.appcompat.widget.AppCompatTextView textView34 = rootView.findViewById(com.calverex.R.id.textView34);
    // The constructor takes its arguments by position, and all RelativeLayout parameters share one
    // type, as do all AppCompatTextView ones. Swapping two arguments of the same type still
    // compiles but changes which view a field holds. Traced: argument 3, titleText, becomes field
    // textView, and argument 74, refreshLayout, becomes swipeLayout. The cast of rootView throws
    // ClassCastException if the layout's root is not a LinearLayoutCompat.
    FragmentDDetailsNBinding binding = new FragmentDDetailsNBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, sectionOneLayout, titleText, sectionTwoLayout, subtitleText, sectionThreeLayout, firstLabel, sectionFourLayout, secondLabel, headerLayout, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, sectionFiveLayout, sectionSixLayout, sectionSevenLayout, sectionEightLayout, sectionNineLayout, sectionTenLayout, sectionElevenLayout, relativeLayout12, relativeLayout13, relativeLayout14, relativeLayout15, relativeLayout16, relativeLayout17, relativeLayout18, relativeLayout19, contentLayout, paceText, relativeLayout20, amountText, relativeLayout21, quantityText, relativeLayout22, rateText, detailLayout, scrollView, discountText, relativeLayout23, relativeLayout24, endText, relativeLayout25, durationText, relativeLayout26, distanceText, extraLayout, startText, relativeLayout27, relativeLayout28, pv1VoltageText, relativeLayout29, heartRateText, relativeLayout30, balanceText, extraInfoLayout, totalText, relativeLayout31, resultText, mapLayout, altitudeText, cadenceText, relativeLayout32, elevationText, relativeLayout33, noteTextOne, relativeLayout34, noteTextTwo, calorieLayout, refreshLayout, noteTextThree, stepText, priceText, textView34);
    // The mutable fields are set only after construction, with the same objects the constructor
    // received, so binding.refreshLayout and binding.swipeLayout are the same SwipeRefreshLayout.
    // Reassigning one field later does not change the other.
    binding.refreshLayout = refreshLayout;
    binding.headerLayout = headerLayout;
    binding.contentLayout = contentLayout;
    binding.detailLayout = detailLayout;
    binding.extraLayout = extraLayout;
    binding.extraInfoLayout = extraInfoLayout;
    binding.mapLayout = mapLayout;
    binding.calorieLayout = calorieLayout;
    binding.listLayout = listLayout;
    binding.bottomLayout = bottomLayout;
    binding.footerLayout = footerLayout;
    binding.sectionOneLayout = sectionOneLayout;
    binding.sectionTwoLayout = sectionTwoLayout;
    binding.sectionThreeLayout = sectionThreeLayout;
    binding.sectionFourLayout = sectionFourLayout;
    binding.sectionFiveLayout = sectionFiveLayout;
    binding.sectionSixLayout = sectionSixLayout;
    binding.sectionSevenLayout = sectionSevenLayout;
    binding.sectionEightLayout = sectionEightLayout;
    binding.sectionNineLayout = sectionNineLayout;
    binding.sectionTenLayout = sectionTenLayout;
    binding.sectionElevenLayout = sectionElevenLayout;
    binding.titleText = titleText;
    binding.subtitleText = subtitleText;
    binding.firstLabel = firstLabel;
    binding.secondLabel = secondLabel;
    binding.thirdLabel = thirdLabel;
    binding.fourthLabel = fourthLabel;
    binding.fifthLabel = fifthLabel;
    binding.sixthLabel = sixthLabel;
    binding.seventhLabel = seventhLabel;
    binding.eighthLabel = eighthLabel;
    binding.ninthLabel = ninthLabel;
    binding.paceText = paceText;
    binding.amountText = amountText;
    binding.quantityText = quantityText;
    binding.rateText = rateText;
    binding.discountText = discountText;
    binding.endText = endText;
    binding.durationText = durationText;
    binding.distanceText = distanceText;
    binding.startText = startText;
    binding.pv1VoltageText = pv1VoltageText;
    binding.heartRateText = heartRateText;
    binding.balanceText = balanceText;
    binding.totalText = totalText;
    binding.resultText = resultText;
    binding.altitudeText = altitudeText;
    binding.cadenceText = cadenceText;
    binding.elevationText = elevationText;
    binding.noteTextOne = noteTextOne;
    binding.noteTextTwo = noteTextTwo;
    binding.noteTextThree = noteTextThree;
    binding.stepText = stepText;
    binding.priceText = priceText;
    return binding;
  }
}
