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
 * Holds direct references to the views of one inflated layout, so callers read them without
 * lookups. Every field is final and set once in the constructor, so a binding always points at the
 * view tree it was built with. A new tree needs a new binding.
 */
public final class ActivityDetailedInformantionTpBinding implements ViewBinding {
  /**
   * getRoot returns this same object, so it is the top of the tree these fields belong to.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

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
   * infoLayout sits between detailText35 and detailText36 because the fields follow the
   * constructor's parameter order, not grouping by type or number.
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
   * Typed as MyScrollView rather than a framework ScrollView, so code using this field can reach
   * the methods that class adds.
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
   * With SwipeRefreshLayout, once a refresh starts, the spinner keeps showing until the caller
   * sets refreshing back to false.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView detailText57;

  @NonNull
  public final AppCompatTextView detailText58;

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
    // Plain assignments only. No view is read, changed or tested for null here, so building the
    // binding has no effect on the layout itself.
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
    // Placed between detailText35 and detailText36 to mirror where infoLayout appears in the
    // parameter list; keeping both orders aligned makes a positional mix-up easier to spot.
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
    // scrollView likewise keeps its parameter-list slot, between detailText46 and detailText47.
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
    // refreshLayout keeps its slot before detailText57 and detailText58, the last two arguments.
    this.refreshLayout = refreshLayout;
    this.detailText57 = detailText57;
    this.detailText58 = detailText58;
  }

  /**
   * Returns the stored root, the same instance on every call. It is non-null as long as the
   * constructor was given a non-null root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
