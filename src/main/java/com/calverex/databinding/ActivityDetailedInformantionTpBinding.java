/*
 * Binds a screen layout's views to typed fields so code can reach them without repeated lookups.
 * inflate builds the view tree from R.layout.activity_detailed_informantion_tp, may add it to a
 * parent, and hands the inflated root to bind. bind finds each view by id under that root and
 * passes them, in one fixed order, to the constructor. The constructor keeps the root, title,
 * icon, detailText1 through detailText58, infoLayout, scrollView and refreshLayout in final
 * fields, and drops the header, row, section and label views it is given. bind then fills the one
 * mutable field, contentLayout, after construction.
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
 * Each final field points into the single view tree found under rootView, so one instance belongs
 * to one inflated layout; binding another tree means calling bind again to get a new instance.
 * Declared types must match the widgets in the layout, because bind assigns findViewById results
 * to these types and a mismatch throws ClassCastException during bind, not later.
 */
public final class ActivityDetailedInformantionTpBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind gets it by casting the View it was given, so the
   * layout's top element has to be a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Typed as a plain TextView, so any TextView subclass in the layout fits here, while the detail
   * fields need AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found by id iconImage anywhere under the root; any ImageView subclass in the layout satisfies
   * this type.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Each detailTextN field holds the view whose id is R.id.detailTextN with the same number, for N
   * from 1 to 58. The numbering follows the id, so detailText36, for example, is the view with id
   * detailText36 wherever it sits in the layout.
   */
  @NonNull
  public final AppCompatTextView detailText1;

  @NonNull
  public final AppCompatTextView detailText2;

  @NonNull
  public final AppCompatTextView detailText3;

  @NonNull
  public final AppCompatTextView detailText4;

  @NonNull
  public final AppCompatTextView detailText5;

  @NonNull
  public final AppCompatTextView detailText6;

  @NonNull
  public final AppCompatTextView detailText7;

  @NonNull
  public final AppCompatTextView detailText8;

  @NonNull
  public final AppCompatTextView detailText9;

  @NonNull
  public final AppCompatTextView detailText10;

  @NonNull
  public final AppCompatTextView detailText11;

  @NonNull
  public final AppCompatTextView detailText12;

  @NonNull
  public final AppCompatTextView detailText13;

  @NonNull
  public final AppCompatTextView detailText14;

  @NonNull
  public final AppCompatTextView detailText15;

  @NonNull
  public final AppCompatTextView detailText16;

  @NonNull
  public final AppCompatTextView detailText17;

  @NonNull
  public final AppCompatTextView detailText18;

  @NonNull
  public final AppCompatTextView detailText19;

  @NonNull
  public final AppCompatTextView detailText20;

  @NonNull
  public final AppCompatTextView detailText21;

  @NonNull
  public final AppCompatTextView detailText22;

  @NonNull
  public final AppCompatTextView detailText23;

  @NonNull
  public final AppCompatTextView detailText24;

  @NonNull
  public final AppCompatTextView detailText25;

  @NonNull
  public final AppCompatTextView detailText26;

  @NonNull
  public final AppCompatTextView detailText27;

  @NonNull
  public final AppCompatTextView detailText28;

  @NonNull
  public final AppCompatTextView detailText29;

  @NonNull
  public final AppCompatTextView detailText30;

  @NonNull
  public final AppCompatTextView detailText31;

  @NonNull
  public final AppCompatTextView detailText32;

  @NonNull
  public final AppCompatTextView detailText33;

  @NonNull
  public final AppCompatTextView detailText34;

  @NonNull
  public final AppCompatTextView detailText35;

  /**
   * Of the LinearLayoutCompat containers handed to the constructor, this is the one stored as a
   * final field; sectionLayout1 through sectionLayout5 are passed in and dropped, and
   * contentLayout is reachable only through the field bind sets afterwards.
   */
  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final AppCompatTextView detailText36;

  @NonNull
  public final AppCompatTextView detailText37;

  @NonNull
  public final AppCompatTextView detailText38;

  @NonNull
  public final AppCompatTextView detailText39;

  @NonNull
  public final AppCompatTextView detailText40;

  @NonNull
  public final AppCompatTextView detailText41;

  @NonNull
  public final AppCompatTextView detailText42;

  @NonNull
  public final AppCompatTextView detailText43;

  @NonNull
  public final AppCompatTextView detailText44;

  @NonNull
  public final AppCompatTextView detailText45;

  @NonNull
  public final AppCompatTextView detailText46;

  /**
   * Typed as the app's MyScrollView, so the layout element with id scrollView must be that class
   * or a subclass; a stock ScrollView there would make bind throw ClassCastException.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final AppCompatTextView detailText47;

  @NonNull
  public final AppCompatTextView detailText48;

  @NonNull
  public final AppCompatTextView detailText49;

  @NonNull
  public final AppCompatTextView detailText50;

  @NonNull
  public final AppCompatTextView detailText51;

  @NonNull
  public final AppCompatTextView detailText52;

  @NonNull
  public final AppCompatTextView detailText53;

  @NonNull
  public final AppCompatTextView detailText54;

  @NonNull
  public final AppCompatTextView detailText55;

  @NonNull
  public final AppCompatTextView detailText56;

  /**
   * bind looks this up by id refreshLayout anywhere under the root, so it need not be a direct
   * child of the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * detailText57 and detailText58 come last in both the constructor and bind's argument list,
   * right after labelText3, which the constructor does not keep.
   */
  @NonNull
  public final AppCompatTextView detailText57;

  @NonNull
  public final AppCompatTextView detailText58;

  /**
   * Parameters follow a fixed sequence that bind reproduces argument for argument. Many
   * neighbouring parameters share a type, such as detailText10 and detailText11 or rowLayout33 and
   * rowLayout34, so passing two of them in swapped order still compiles and wires each field to
   * the other view. Header, row, section and label parameters are accepted only to fill that
   * sequence; no field stores them.
   */
  public ActivityDetailedInformantionTpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout headerLayout, @NonNull RelativeLayout rowLayout1,
      @NonNull RelativeLayout rowLayout2, @NonNull AppCompatTextView detailText1,
      @NonNull RelativeLayout rowLayout3, @NonNull AppCompatTextView detailText2,
      @NonNull RelativeLayout rowLayout4, @NonNull AppCompatTextView detailText3,
      @NonNull RelativeLayout rowLayout5, @NonNull AppCompatTextView detailText4,
      @NonNull RelativeLayout rowLayout6, @NonNull AppCompatTextView detailText5,
      @NonNull RelativeLayout rowLayout7, @NonNull AppCompatTextView detailText6,
      @NonNull RelativeLayout rowLayout8, @NonNull AppCompatTextView detailText7,
      @NonNull RelativeLayout rowLayout9, @NonNull AppCompatTextView detailText8,
      @NonNull RelativeLayout rowLayout10, @NonNull AppCompatTextView detailText9,
      @NonNull RelativeLayout rowLayout11, @NonNull AppCompatTextView detailText10,
      @NonNull AppCompatTextView detailText11, @NonNull RelativeLayout rowLayout12,
      @NonNull RelativeLayout rowLayout13, @NonNull AppCompatTextView detailText12,
      @NonNull RelativeLayout rowLayout14, @NonNull AppCompatTextView detailText13,
      @NonNull RelativeLayout rowLayout15, @NonNull AppCompatTextView detailText14,
      @NonNull RelativeLayout rowLayout16, @NonNull AppCompatTextView detailText15,
      @NonNull RelativeLayout rowLayout17, @NonNull AppCompatTextView detailText16,
      @NonNull AppCompatTextView detailText17, @NonNull RelativeLayout rowLayout18,
      @NonNull AppCompatTextView detailText18, @NonNull RelativeLayout rowLayout19,
      @NonNull AppCompatTextView detailText19, @NonNull RelativeLayout rowLayout20,
      @NonNull AppCompatTextView detailText20, @NonNull RelativeLayout rowLayout21,
      @NonNull AppCompatTextView detailText21, @NonNull RelativeLayout rowLayout22,
      @NonNull AppCompatTextView detailText22, @NonNull RelativeLayout rowLayout23,
      @NonNull AppCompatTextView detailText23, @NonNull RelativeLayout rowLayout24,
      @NonNull AppCompatTextView detailText24, @NonNull LinearLayoutCompat sectionLayout1,
      @NonNull AppCompatTextView labelText1, @NonNull AppCompatTextView detailText25,
      @NonNull AppCompatTextView detailText26, @NonNull AppCompatTextView detailText27,
      @NonNull RelativeLayout rowLayout25, @NonNull AppCompatTextView detailText28,
      @NonNull RelativeLayout rowLayout26, @NonNull AppCompatTextView detailText29,
      @NonNull RelativeLayout rowLayout27, @NonNull AppCompatTextView detailText30,
      @NonNull RelativeLayout rowLayout28, @NonNull AppCompatTextView detailText31,
      @NonNull RelativeLayout rowLayout29, @NonNull AppCompatTextView detailText32,
      @NonNull RelativeLayout rowLayout30, @NonNull AppCompatTextView detailText33,
      @NonNull RelativeLayout rowLayout31, @NonNull AppCompatTextView detailText34,
      @NonNull RelativeLayout rowLayout32, @NonNull AppCompatTextView detailText35,
      @NonNull LinearLayoutCompat infoLayout, @NonNull AppCompatTextView detailText36,
      @NonNull RelativeLayout rowLayout33, @NonNull RelativeLayout rowLayout34,
      @NonNull AppCompatTextView detailText37, @NonNull AppCompatTextView detailText38,
      @NonNull RelativeLayout rowLayout35, @NonNull AppCompatTextView detailText39,
      @NonNull RelativeLayout rowLayout36, @NonNull AppCompatTextView detailText40,
      @NonNull RelativeLayout rowLayout37, @NonNull AppCompatTextView detailText41,
      @NonNull RelativeLayout rowLayout38, @NonNull AppCompatTextView detailText42,
      @NonNull RelativeLayout rowLayout39, @NonNull AppCompatTextView detailText43,
      @NonNull RelativeLayout rowLayout40, @NonNull AppCompatTextView detailText44,
      @NonNull RelativeLayout rowLayout41, @NonNull AppCompatTextView detailText45,
      @NonNull RelativeLayout rowLayout42, @NonNull AppCompatTextView detailText46,
      @NonNull LinearLayoutCompat sectionLayout2, @NonNull MyScrollView scrollView,
      @NonNull RelativeLayout rowLayout43, @NonNull AppCompatTextView detailText47,
      @NonNull RelativeLayout rowLayout44, @NonNull AppCompatTextView detailText48,
      @NonNull RelativeLayout rowLayout45, @NonNull AppCompatTextView detailText49,
      @NonNull LinearLayoutCompat sectionLayout3, @NonNull RelativeLayout rowLayout46,
      @NonNull AppCompatTextView detailText50, @NonNull RelativeLayout rowLayout47,
      @NonNull AppCompatTextView detailText51, @NonNull RelativeLayout rowLayout48,
      @NonNull AppCompatTextView detailText52, @NonNull LinearLayoutCompat sectionLayout4,
      @NonNull AppCompatTextView labelText2, @NonNull RelativeLayout rowLayout49,
      @NonNull AppCompatTextView detailText53, @NonNull RelativeLayout rowLayout50,
      @NonNull AppCompatTextView detailText54, @NonNull RelativeLayout rowLayout51,
      @NonNull AppCompatTextView detailText55, @NonNull RelativeLayout rowLayout52,
      @NonNull AppCompatTextView detailText56, @NonNull LinearLayoutCompat sectionLayout5,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView labelText3,
      @NonNull AppCompatTextView detailText57, @NonNull AppCompatTextView detailText58) {
    // The assignments in this body alone decide what the binding exposes; exposing a dropped view
    // such as a row layout takes both a new field and an assignment here.
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
    this.detailText19 = detailText19;
    this.detailText20 = detailText20;
    this.detailText21 = detailText21;
    this.detailText22 = detailText22;
    this.detailText23 = detailText23;
    this.detailText24 = detailText24;
    this.detailText25 = detailText25;
    this.detailText26 = detailText26;
    this.detailText27 = detailText27;
    this.detailText28 = detailText28;
    this.detailText29 = detailText29;
    this.detailText30 = detailText30;
    this.detailText31 = detailText31;
    this.detailText32 = detailText32;
    this.detailText33 = detailText33;
    this.detailText34 = detailText34;
    this.detailText35 = detailText35;
    this.infoLayout = infoLayout;
    this.detailText36 = detailText36;
    this.detailText37 = detailText37;
    this.detailText38 = detailText38;
    this.detailText39 = detailText39;
    this.detailText40 = detailText40;
    this.detailText41 = detailText41;
    this.detailText42 = detailText42;
    this.detailText43 = detailText43;
    this.detailText44 = detailText44;
    this.detailText45 = detailText45;
    this.detailText46 = detailText46;
    // scrollView arrives between sectionLayout2 and rowLayout43 in the parameter list and is
    // stored, while both of those neighbours are dropped.
    this.scrollView = scrollView;
    this.detailText47 = detailText47;
    this.detailText48 = detailText48;
    this.detailText49 = detailText49;
    this.detailText50 = detailText50;
    this.detailText51 = detailText51;
    this.detailText52 = detailText52;
    this.detailText53 = detailText53;
    this.detailText54 = detailText54;
    this.detailText55 = detailText55;
    this.detailText56 = detailText56;
    this.refreshLayout = refreshLayout;
    this.detailText57 = detailText57;
    this.detailText58 = detailText58;
  }

  /**
   * Returns the root stored by the constructor; when inflate was called with attachToParent true,
   * this is still the inflated root, not the parent it was added to.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Views the screen's code names, bound by bind(View) below.
  public androidx.appcompat.widget.LinearLayoutCompat contentLayout;

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static ActivityDetailedInformantionTpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityDetailedInformantionTpBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent while leaving the root unattached, so the inflated root, not the parent, is
    // what this call returns and what bind receives.
    View root = inflater.inflate(com.calverex.R.layout.activity_detailed_informantion_tp, parent, false);
    // Attaching happens here with addView and not through inflate, so the layout params already
    // built from parent are used and bind still gets the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the views are already in the parent's hierarchy when the
    // binding is built; bind only reads the tree and stores references.
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's LinearLayoutCompat root, since the constructor call casts
   * it; a view of another class throws ClassCastException there, and a view without these ids
   * below it leaves the matching fields null.
   */
  @NonNull
  public static ActivityDetailedInformantionTpBinding bind(@NonNull View rootView) {
    // Each findViewById searches rootView and everything under it and returns the first view with
    // a matching id, or null when no view carries that id; results are passed on as they come.
    android.widget.TextView titleText = rootView.findViewById(com.calverex.R.id.titleText);
    android.widget.ImageView iconImage = rootView.findViewById(com.calverex.R.id.iconImage);
    // The variable's declared type is what findViewById's generic result is cast to, so the cast
    // happens at this assignment, one view at a time; the first widget whose class does not fit
    // stops bind with ClassCastException.
    androidx.appcompat.widget.AppCompatTextView detailText1 = rootView.findViewById(com.calverex.R.id.detailText1);
    androidx.appcompat.widget.AppCompatTextView detailText2 = rootView.findViewById(com.calverex.R.id.detailText2);
    androidx.appcompat.widget.AppCompatTextView detailText3 = rootView.findViewById(com.calverex.R.id.detailText3);
    androidx.appcompat.widget.AppCompatTextView detailText4 = rootView.findViewById(com.calverex.R.id.detailText4);
    androidx.appcompat.widget.AppCompatTextView detailText5 = rootView.findViewById(com.calverex.R.id.detailText5);
    androidx.appcompat.widget.AppCompatTextView detailText6 = rootView.findViewById(com.calverex.R.id.detailText6);
    androidx.appcompat.widget.AppCompatTextView detailText7 = rootView.findViewById(com.calverex.R.id.detailText7);
    androidx.appcompat.widget.AppCompatTextView detailText8 = rootView.findViewById(com.calverex.R.id.detailText8);
    androidx.appcompat.widget.AppCompatTextView detailText9 = rootView.findViewById(com.calverex.R.id.detailText9);
    androidx.appcompat.widget.AppCompatTextView detailText10 = rootView.findViewById(com.calverex.R.id.detailText10);
    androidx.appcompat.widget.AppCompatTextView detailText11 = rootView.findViewById(com.calverex.R.id.detailText11);
    androidx.appcompat.widget.AppCompatTextView detailText12 = rootView.findViewById(com.calverex.R.id.detailText12);
    androidx.appcompat.widget.AppCompatTextView detailText13 = rootView.findViewById(com.calverex.R.id.detailText13);
    androidx.appcompat.widget.AppCompatTextView detailText14 = rootView.findViewById(com.calverex.R.id.detailText14);
    androidx.appcompat.widget.AppCompatTextView detailText15 = rootView.findViewById(com.calverex.R.id.detailText15);
    androidx.appcompat.widget.AppCompatTextView detailText16 = rootView.findViewById(com.calverex.R.id.detailText16);
    androidx.appcompat.widget.AppCompatTextView detailText17 = rootView.findViewById(com.calverex.R.id.detailText17);
    androidx.appcompat.widget.AppCompatTextView detailText18 = rootView.findViewById(com.calverex.R.id.detailText18);
    androidx.appcompat.widget.AppCompatTextView detailText19 = rootView.findViewById(com.calverex.R.id.detailText19);
    androidx.appcompat.widget.AppCompatTextView detailText20 = rootView.findViewById(com.calverex.R.id.detailText20);
    androidx.appcompat.widget.AppCompatTextView detailText21 = rootView.findViewById(com.calverex.R.id.detailText21);
    androidx.appcompat.widget.AppCompatTextView detailText22 = rootView.findViewById(com.calverex.R.id.detailText22);
    androidx.appcompat.widget.AppCompatTextView detailText23 = rootView.findViewById(com.calverex.R.id.detailText23);
    androidx.appcompat.widget.AppCompatTextView detailText24 = rootView.findViewById(com.calverex.R.id.detailText24);
    androidx.appcompat.widget.AppCompatTextView detailText25 = rootView.findViewById(com.calverex.R.id.detailText25);
    androidx.appcompat.widget.AppCompatTextView detailText26 = rootView.findViewById(com.calverex.R.id.detailText26);
    androidx.appcompat.widget.AppCompatTextView detailText27 = rootView.findViewById(com.calverex.R.id.detailText27);
    androidx.appcompat.widget.AppCompatTextView detailText28 = rootView.findViewById(com.calverex.R.id.detailText28);
    androidx.appcompat.widget.AppCompatTextView detailText29 = rootView.findViewById(com.calverex.R.id.detailText29);
    androidx.appcompat.widget.AppCompatTextView detailText30 = rootView.findViewById(com.calverex.R.id.detailText30);
    androidx.appcompat.widget.AppCompatTextView detailText31 = rootView.findViewById(com.calverex.R.id.detailText31);
    androidx.appcompat.widget.AppCompatTextView detailText32 = rootView.findViewById(com.calverex.R.id.detailText32);
    androidx.appcompat.widget.AppCompatTextView detailText33 = rootView.findViewById(com.calverex.R.id.detailText33);
    androidx.appcompat.widget.AppCompatTextView detailText34 = rootView.findViewById(com.calverex.R.id.detailText34);
    androidx.appcompat.widget.AppCompatTextView detailText35 = rootView.findViewById(com.calverex.R.id.detailText35);
    // infoLayout is looked up among the detail texts, matching its place in the constructor's
    // argument order; the lookup order itself has no effect, since findViewById does not change
    // the tree.
    androidx.appcompat.widget.LinearLayoutCompat infoLayout = rootView.findViewById(com.calverex.R.id.infoLayout);
    androidx.appcompat.widget.AppCompatTextView detailText36 = rootView.findViewById(com.calverex.R.id.detailText36);
    androidx.appcompat.widget.AppCompatTextView detailText37 = rootView.findViewById(com.calverex.R.id.detailText37);
    androidx.appcompat.widget.AppCompatTextView detailText38 = rootView.findViewById(com.calverex.R.id.detailText38);
    androidx.appcompat.widget.AppCompatTextView detailText39 = rootView.findViewById(com.calverex.R.id.detailText39);
    androidx.appcompat.widget.AppCompatTextView detailText40 = rootView.findViewById(com.calverex.R.id.detailText40);
    androidx.appcompat.widget.AppCompatTextView detailText41 = rootView.findViewById(com.calverex.R.id.detailText41);
    androidx.appcompat.widget.AppCompatTextView detailText42 = rootView.findViewById(com.calverex.R.id.detailText42);
    androidx.appcompat.widget.AppCompatTextView detailText43 = rootView.findViewById(com.calverex.R.id.detailText43);
    androidx.appcompat.widget.AppCompatTextView detailText44 = rootView.findViewById(com.calverex.R.id.detailText44);
    androidx.appcompat.widget.AppCompatTextView detailText45 = rootView.findViewById(com.calverex.R.id.detailText45);
    androidx.appcompat.widget.AppCompatTextView detailText46 = rootView.findViewById(com.calverex.R.id.detailText46);
    com.calverex.tool.customview.MyScrollView scrollView = rootView.findViewById(com.calverex.R.id.scrollView);
    androidx.appcompat.widget.AppCompatTextView detailText47 = rootView.findViewById(com.calverex.R.id.detailText47);
    androidx.appcompat.widget.AppCompatTextView detailText48 = rootView.findViewById(com.calverex.R.id.detailText48);
    androidx.appcompat.widget.AppCompatTextView detailText49 = rootView.findViewById(com.calverex.R.id.detailText49);
    androidx.appcompat.widget.AppCompatTextView detailText50 = rootView.findViewById(com.calverex.R.id.detailText50);
    androidx.appcompat.widget.AppCompatTextView detailText51 = rootView.findViewById(com.calverex.R.id.detailText51);
    androidx.appcompat.widget.AppCompatTextView detailText52 = rootView.findViewById(com.calverex.R.id.detailText52);
    androidx.appcompat.widget.AppCompatTextView detailText53 = rootView.findViewById(com.calverex.R.id.detailText53);
    androidx.appcompat.widget.AppCompatTextView detailText54 = rootView.findViewById(com.calverex.R.id.detailText54);
    androidx.appcompat.widget.AppCompatTextView detailText55 = rootView.findViewById(com.calverex.R.id.detailText55);
    androidx.appcompat.widget.AppCompatTextView detailText56 = rootView.findViewById(com.calverex.R.id.detailText56);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(com.calverex.R.id.refreshLayout);
    androidx.appcompat.widget.AppCompatTextView detailText57 = rootView.findViewById(com.calverex.R.id.detailText57);
    androidx.appcompat.widget.AppCompatTextView detailText58 = rootView.findViewById(com.calverex.R.id.detailText58);
    // contentLayout is looked up like the others but does not become constructor state; it goes
    // through the constructor in the sectionLayout1 position and is assigned to its field after
    // construction.
    androidx.appcompat.widget.LinearLayoutCompat contentLayout = rootView.findViewById(com.calverex.R.id.contentLayout);
    // headerLayout and every view looked up from here on, apart from contentLayout, only fill
    // constructor parameters that the constructor does not store.
    androidx.constraintlayout.widget.ConstraintLayout headerLayout = rootView.findViewById(com.calverex.R.id.headerLayout);
    // rowLayout1 through rowLayout52 are found by their numbered ids and handed on in the same
    // numbering, but in the argument list they are interleaved with the detail texts, for example
    // rowLayout1, rowLayout2, detailText1, rowLayout3, detailText2.
    android.widget.RelativeLayout rowLayout1 = rootView.findViewById(com.calverex.R.id.rowLayout1);
    android.widget.RelativeLayout rowLayout2 = rootView.findViewById(com.calverex.R.id.rowLayout2);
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
    android.widget.RelativeLayout rowLayout14 = rootView.findViewById(com.calverex.R.id.rowLayout14);
    android.widget.RelativeLayout rowLayout15 = rootView.findViewById(com.calverex.R.id.rowLayout15);
    android.widget.RelativeLayout rowLayout16 = rootView.findViewById(com.calverex.R.id.rowLayout16);
    android.widget.RelativeLayout rowLayout17 = rootView.findViewById(com.calverex.R.id.rowLayout17);
    android.widget.RelativeLayout rowLayout18 = rootView.findViewById(com.calverex.R.id.rowLayout18);
    android.widget.RelativeLayout rowLayout19 = rootView.findViewById(com.calverex.R.id.rowLayout19);
    android.widget.RelativeLayout rowLayout20 = rootView.findViewById(com.calverex.R.id.rowLayout20);
    android.widget.RelativeLayout rowLayout21 = rootView.findViewById(com.calverex.R.id.rowLayout21);
    android.widget.RelativeLayout rowLayout22 = rootView.findViewById(com.calverex.R.id.rowLayout22);
    android.widget.RelativeLayout rowLayout23 = rootView.findViewById(com.calverex.R.id.rowLayout23);
    android.widget.RelativeLayout rowLayout24 = rootView.findViewById(com.calverex.R.id.rowLayout24);
    // The labelTextN views are typed AppCompatTextView like the detail texts, so putting one in a
    // detail-text slot of the constructor call would compile and store a label in a detail field.
    androidx.appcompat.widget.AppCompatTextView labelText1 = rootView.findViewById(com.calverex.R.id.labelText1);
    android.widget.RelativeLayout rowLayout25 = rootView.findViewById(com.calverex.R.id.rowLayout25);
    android.widget.RelativeLayout rowLayout26 = rootView.findViewById(com.calverex.R.id.rowLayout26);
    android.widget.RelativeLayout rowLayout27 = rootView.findViewById(com.calverex.R.id.rowLayout27);
    android.widget.RelativeLayout rowLayout28 = rootView.findViewById(com.calverex.R.id.rowLayout28);
    android.widget.RelativeLayout rowLayout29 = rootView.findViewById(com.calverex.R.id.rowLayout29);
    android.widget.RelativeLayout rowLayout30 = rootView.findViewById(com.calverex.R.id.rowLayout30);
    android.widget.RelativeLayout rowLayout31 = rootView.findViewById(com.calverex.R.id.rowLayout31);
    android.widget.RelativeLayout rowLayout32 = rootView.findViewById(com.calverex.R.id.rowLayout32);
    android.widget.RelativeLayout rowLayout33 = rootView.findViewById(com.calverex.R.id.rowLayout33);
    android.widget.RelativeLayout rowLayout34 = rootView.findViewById(com.calverex.R.id.rowLayout34);
    android.widget.RelativeLayout rowLayout35 = rootView.findViewById(com.calverex.R.id.rowLayout35);
    android.widget.RelativeLayout rowLayout36 = rootView.findViewById(com.calverex.R.id.rowLayout36);
    android.widget.RelativeLayout rowLayout37 = rootView.findViewById(com.calverex.R.id.rowLayout37);
    android.widget.RelativeLayout rowLayout38 = rootView.findViewById(com.calverex.R.id.rowLayout38);
    android.widget.RelativeLayout rowLayout39 = rootView.findViewById(com.calverex.R.id.rowLayout39);
    android.widget.RelativeLayout rowLayout40 = rootView.findViewById(com.calverex.R.id.rowLayout40);
    android.widget.RelativeLayout rowLayout41 = rootView.findViewById(com.calverex.R.id.rowLayout41);
    android.widget.RelativeLayout rowLayout42 = rootView.findViewById(com.calverex.R.id.rowLayout42);
    // sectionLayout2 through sectionLayout5 have their own ids; sectionLayout1 is not looked up,
    // and its constructor slot receives contentLayout.
    androidx.appcompat.widget.LinearLayoutCompat sectionLayout2 = rootView.findViewById(com.calverex.R.id.sectionLayout2);
    android.widget.RelativeLayout rowLayout43 = rootView.findViewById(com.calverex.R.id.rowLayout43);
    android.widget.RelativeLayout rowLayout44 = rootView.findViewById(com.calverex.R.id.rowLayout44);
    android.widget.RelativeLayout rowLayout45 = rootView.findViewById(com.calverex.R.id.rowLayout45);
    androidx.appcompat.widget.LinearLayoutCompat sectionLayout3 = rootView.findViewById(com.calverex.R.id.sectionLayout3);
    android.widget.RelativeLayout rowLayout46 = rootView.findViewById(com.calverex.R.id.rowLayout46);
    android.widget.RelativeLayout rowLayout47 = rootView.findViewById(com.calverex.R.id.rowLayout47);
    android.widget.RelativeLayout rowLayout48 = rootView.findViewById(com.calverex.R.id.rowLayout48);
    androidx.appcompat.widget.LinearLayoutCompat sectionLayout4 = rootView.findViewById(com.calverex.R.id.sectionLayout4);
    androidx.appcompat.widget.AppCompatTextView labelText2 = rootView.findViewById(com.calverex.R.id.labelText2);
    android.widget.RelativeLayout rowLayout49 = rootView.findViewById(com.calverex.R.id.rowLayout49);
    android.widget.RelativeLayout rowLayout50 = rootView.findViewById(com.calverex.R.id.rowLayout50);
    android.widget.RelativeLayout rowLayout51 = rootView.findViewById(com.calverex.R.id.rowLayout51);
    android.widget.RelativeLayout rowLayout52 = rootView.findViewById(com.calverex.R.id.rowLayout52);
    androidx.appcompat.widget.LinearLayoutCompat sectionLayout5 = rootView.findViewById(com.calverex.R.id.sectionLayout5);
    androidx.appcompat.widget.AppCompatTextView labelText3 = rootView.findViewById(com.calverex.R.id.labelText3);
    // Argument order here must match the constructor parameter by parameter: for example
    // contentLayout sits where the constructor expects sectionLayout1, right after detailText24,
    // and infoLayout comes right after detailText35. The root is cast to LinearLayoutCompat at
    // this point, after all lookups have run.
    ActivityDetailedInformantionTpBinding binding = new ActivityDetailedInformantionTpBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, titleText, iconImage, headerLayout, rowLayout1, rowLayout2, detailText1, rowLayout3, detailText2, rowLayout4, detailText3, rowLayout5, detailText4, rowLayout6, detailText5, rowLayout7, detailText6, rowLayout8, detailText7, rowLayout9, detailText8, rowLayout10, detailText9, rowLayout11, detailText10, detailText11, rowLayout12, rowLayout13, detailText12, rowLayout14, detailText13, rowLayout15, detailText14, rowLayout16, detailText15, rowLayout17, detailText16, detailText17, rowLayout18, detailText18, rowLayout19, detailText19, rowLayout20, detailText20, rowLayout21, detailText21, rowLayout22, detailText22, rowLayout23, detailText23, rowLayout24, detailText24, contentLayout, labelText1, detailText25, detailText26, detailText27, rowLayout25, detailText28, rowLayout26, detailText29, rowLayout27, detailText30, rowLayout28, detailText31, rowLayout29, detailText32, rowLayout30, detailText33, rowLayout31, detailText34, rowLayout32, detailText35, infoLayout, detailText36, rowLayout33, rowLayout34, detailText37, detailText38, rowLayout35, detailText39, rowLayout36, detailText40, rowLayout37, detailText41, rowLayout38, detailText42, rowLayout39, detailText43, rowLayout40, detailText44, rowLayout41, detailText45, rowLayout42, detailText46, sectionLayout2, scrollView, rowLayout43, detailText47, rowLayout44, detailText48, rowLayout45, detailText49, sectionLayout3, rowLayout46, detailText50, rowLayout47, detailText51, rowLayout48, detailText52, sectionLayout4, labelText2, rowLayout49, detailText53, rowLayout50, detailText54, rowLayout51, detailText55, rowLayout52, detailText56, sectionLayout5, refreshLayout, labelText3, detailText57, detailText58);
    // Set after construction because the constructor takes contentLayout only in a parameter it
    // does not store; an instance made by calling the constructor directly keeps contentLayout
    // null until something assigns it.
    binding.contentLayout = contentLayout;
    return binding;
  }
}
