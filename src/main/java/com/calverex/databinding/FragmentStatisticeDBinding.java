/*
 * Gathers the views of the fragment_statistice_d layout into one object, including a bar chart, a
 * line chart, spinners, toggle buttons and a custom scroll view. inflate builds the tree and hands
 * its root to bind. bind finds every view by id, passes the views positionally to the constructor,
 * then sets the non-final id-named fields. Several views end up in two or three fields, one final
 * and the others id-named. The root must be a LinearLayoutCompat because bind casts it.
 */
package com.calverex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calverex.tool.customview.MyScrollView;

/**
 * Usually obtained from inflate or bind. A direct constructor call leaves every id-named field
 * null and must follow the positional order bind uses.
 */
public final class FragmentStatisticeDBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayoutCompat; getRoot returns it.
     */
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * The view with id spinner, the second argument.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Spinner spinner2;

    /**
     * Holds fraBarChart, so chart setup through either field affects the same chart.
     */
    @NonNull
    public final BarChart barChart;

    /**
     * The view with id appCompatImageView, which arrives through the constructor parameter named
     * imageView.
     */
    @NonNull
    public final AppCompatImageView appCompatImageView;

    /**
     * The view with id appCompatImageView2, which arrives through the parameter named
     * appCompatImageView; the names are shifted by one here.
     */
    @NonNull
    public final AppCompatImageView appCompatImageView2;

    /**
     * Holds fraLineChart, so both fields point to the same chart.
     */
    @NonNull
    public final LineChart lineChart;

    /**
     * The view with id imageView, a plain ImageView rather than an AppCompatImageView, which
     * arrives as imageView2.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The MyScrollView with id scrollView.
     */
    @NonNull
    public final MyScrollView scrollView;

    /**
     * appCompatTextView through appCompatTextView6 each hold the view whose id matches the field
     * name.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final AppCompatTextView appCompatTextView2;

    @NonNull
    public final AppCompatTextView appCompatTextView3;

    @NonNull
    public final AppCompatTextView appCompatTextView4;

    @NonNull
    public final AppCompatTextView appCompatTextView5;

    @NonNull
    public final AppCompatTextView appCompatTextView6;

    /**
     * Holds fraStatSpinner, passed in the twenty-first slot, so it is the same object as the field
     * fraStatSpinner.
     */
    @NonNull
    public final Spinner spinner3;

    /**
     * The view with id textView.
     */
    @NonNull
    public final TextView textView;

    /**
     * The SwipeRefreshLayout found by id swipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds lineUnitTextView, so this field, lineUnitTextView and lineUnitText are three names for
     * one view.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView7;

    /**
     * Holds the TextView with id fragmentOverviewEnergyChartTimeEditText, the same object as that
     * id-named field.
     */
    @NonNull
    public final TextView textView2;

    /**
     * The view with id toggleButton, which arrives through the parameter toggleButton5.
     * toggleButton2 and toggleButton3 follow through toggleButton6 and toggleButton7.
     */
    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final ToggleButton toggleButton2;

    @NonNull
    public final ToggleButton toggleButton3;

    /**
     * appCompatImageView3 and appCompatImageView4 match their ids and are passed as imageView3 and
     * imageView4.
     */
    @NonNull
    public final AppCompatImageView appCompatImageView3;

    @NonNull
    public final AppCompatImageView appCompatImageView4;

    /**
     * The view with id appCompatTextView8, which arrives through the parameter named textView3.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView8;

    /**
     * toggleButton4 to toggleButton8 hold the views with those ids. They are passed through the
     * parameters toggleButton8 to toggleButton12, whose numbers are four higher than the field
     * numbers.
     */
    @NonNull
    public final ToggleButton toggleButton4;

    @NonNull
    public final ToggleButton toggleButton5;

    @NonNull
    public final ToggleButton toggleButton6;

    @NonNull
    public final ToggleButton toggleButton7;

    @NonNull
    public final ToggleButton toggleButton8;

    /**
     * The view with id textView3, which arrives as the last argument, textView4.
     */
    @NonNull
    public final TextView textView3;

    /**
     * Returns root, the same view bind was given.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Pairs arguments with fields by position under names that often differ: for example, spinner3
     * receives the fraStatSpinner view and appCompatTextView7 receives lineUnitTextView. Views of
     * the same type can trade places without a compile error, so any new argument must keep the
     * order bind passes.
     */
    public FragmentStatisticeDBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull Spinner spinner,
            @NonNull Spinner spinner2,
            @NonNull BarChart barChart,
            @NonNull ToggleButton button,
            @NonNull ToggleButton button2,
            @NonNull ToggleButton button3,
            @NonNull ToggleButton button4,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull LineChart lineChart,
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull ImageView imageView2,
            @NonNull MyScrollView scrollView,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull AppCompatTextView appCompatTextView4,
            @NonNull AppCompatTextView appCompatTextView5,
            @NonNull AppCompatTextView appCompatTextView6,
            @NonNull Spinner spinner3,
            @NonNull TextView textView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AppCompatTextView appCompatTextView7,
            @NonNull TextView textView2,
            @NonNull ToggleButton toggleButton5,
            @NonNull ToggleButton toggleButton6,
            @NonNull ToggleButton toggleButton7,
            @NonNull AppCompatImageView imageView3,
            @NonNull AppCompatImageView imageView4,
            @NonNull AppCompatTextView textView3,
            @NonNull ToggleButton toggleButton8,
            @NonNull ToggleButton toggleButton9,
            @NonNull ToggleButton toggleButton10,
            @NonNull ToggleButton toggleButton11,
            @NonNull ToggleButton toggleButton12,
            @NonNull TextView textView4) {
        this.root = rootView;
        this.spinner = spinner;
        this.spinner2 = spinner2;
        this.barChart = barChart;
        this.appCompatImageView = imageView;
        this.appCompatImageView2 = appCompatImageView;
        this.lineChart = lineChart;
        this.imageView = imageView2;
        this.scrollView = scrollView;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.appCompatTextView6 = appCompatTextView6;
        this.spinner3 = spinner3;
        this.textView = textView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.appCompatTextView7 = appCompatTextView7;
        this.textView2 = textView2;
        this.toggleButton = toggleButton5;
        this.toggleButton2 = toggleButton6;
        this.toggleButton3 = toggleButton7;
        this.appCompatImageView3 = imageView3;
        this.appCompatImageView4 = imageView4;
        this.appCompatTextView8 = textView3;
        this.toggleButton4 = toggleButton8;
        this.toggleButton5 = toggleButton9;
        this.toggleButton6 = toggleButton10;
        this.toggleButton7 = toggleButton11;
        this.toggleButton8 = toggleButton12;
        this.textView3 = textView4;
    }

  // Views the screen's code names, bound by bind(View) below.
  public android.widget.Spinner fraStatSpinner;

  /**
   * Same object as textView2.
   */
  public android.widget.TextView fragmentOverviewEnergyChartTimeEditText;

  /**
   * Same object as barChart.
   */
  public com.github.mikephil.charting.charts.BarChart fraBarChart;

  /**
   * Found by id fraTvDate and passed to no constructor slot, so this is its only field in the
   * class.
   */
  public android.widget.TextView fraTvDate;

  /**
   * Same object as appCompatTextView7.
   */
  public androidx.appcompat.widget.AppCompatTextView lineUnitTextView;

  /**
   * Same object as lineChart.
   */
  public com.github.mikephil.charting.charts.LineChart fraLineChart;

  /** The same view as {@link #lineUnitTextView}, under the name other code uses. */
  public androidx.appcompat.widget.AppCompatTextView lineUnitText;

  /**
   * Null parent and false mean the root gets no parent LayoutParams and is returned unattached.
   */
  @NonNull
  public static FragmentStatisticeDBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentStatisticeDBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(com.calverex.R.layout.fragment_statistice_d, parent, false);
    if (attachToParent) {
      // Adding the view by hand attaches it while the binding still refers to the inflated root.
      parent.addView(root);
    }
    // Both factories route through bind, so callers get the same wiring whichever entry they use.
    return bind(root);
  }

  /**
   * Looks up each view by id under rootView. findViewById returns null for an id the tree lacks,
   * which leaves that field null. The order of these lookups is free because they only read the
   * tree; only the argument order of the constructor call matters.
   */
  @NonNull
  public static FragmentStatisticeDBinding bind(@NonNull View rootView) {
    android.widget.ImageView imageView = rootView.findViewById(com.calverex.R.id.imageView);
    android.widget.TextView textView = rootView.findViewById(com.calverex.R.id.textView);
    android.widget.Spinner fraStatSpinner = rootView.findViewById(com.calverex.R.id.fraStatSpinner);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(com.calverex.R.id.swipeRefreshLayout);
    // findViewById infers its target type from this declaration, so a view of another class under
    // this id throws ClassCastException here.
    com.calverex.tool.customview.MyScrollView scrollView = rootView.findViewById(com.calverex.R.id.scrollView);
    androidx.appcompat.widget.AppCompatTextView appCompatTextView = rootView.findViewById(com.calverex.R.id.appCompatTextView);
    androidx.appcompat.widget.AppCompatTextView appCompatTextView2 = rootView.findViewById(com.calverex.R.id.appCompatTextView2);
    androidx.appcompat.widget.AppCompatTextView appCompatTextView3 = rootView.findViewById(com.calverex.R.id.appCompatTextView3);
    android.widget.ToggleButton toggleButton3 = rootView.findViewById(com.calverex.R.id.toggleButton3);
    android.widget.ToggleButton toggleButton5 = rootView.findViewById(com.calverex.R.id.toggleButton5);
    android.widget.ToggleButton toggleButton2 = rootView.findViewById(com.calverex.R.id.toggleButton2);
    android.widget.ToggleButton toggleButton4 = rootView.findViewById(com.calverex.R.id.toggleButton4);
    androidx.appcompat.widget.AppCompatImageView appCompatImageView3 = rootView.findViewById(com.calverex.R.id.appCompatImageView3);
    android.widget.TextView fragmentOverviewEnergyChartTimeEditText = rootView.findViewById(com.calverex.R.id.fragmentOverviewEnergyChartTimeEditText);
    androidx.appcompat.widget.AppCompatImageView appCompatImageView4 = rootView.findViewById(com.calverex.R.id.appCompatImageView4);
    android.widget.Spinner spinner = rootView.findViewById(com.calverex.R.id.spinner);
    androidx.appcompat.widget.AppCompatTextView appCompatTextView4 = rootView.findViewById(com.calverex.R.id.appCompatTextView4);
    com.github.mikephil.charting.charts.BarChart fraBarChart = rootView.findViewById(com.calverex.R.id.fraBarChart);
    androidx.appcompat.widget.AppCompatImageView appCompatImageView2 = rootView.findViewById(com.calverex.R.id.appCompatImageView2);
    android.widget.TextView fraTvDate = rootView.findViewById(com.calverex.R.id.fraTvDate);
    androidx.appcompat.widget.AppCompatImageView appCompatImageView = rootView.findViewById(com.calverex.R.id.appCompatImageView);
    android.widget.Spinner spinner2 = rootView.findViewById(com.calverex.R.id.spinner2);
    android.widget.ToggleButton toggleButton = rootView.findViewById(com.calverex.R.id.toggleButton);
    android.widget.ToggleButton toggleButton8 = rootView.findViewById(com.calverex.R.id.toggleButton8);
    android.widget.ToggleButton toggleButton6 = rootView.findViewById(com.calverex.R.id.toggleButton6);
    android.widget.ToggleButton toggleButton7 = rootView.findViewById(com.calverex.R.id.toggleButton7);
    androidx.appcompat.widget.AppCompatTextView appCompatTextView5 = rootView.findViewById(com.calverex.R.id.appCompatTextView5);
    androidx.appcompat.widget.AppCompatTextView appCompatTextView6 = rootView.findViewById(com.calverex.R.id.appCompatTextView6);
    android.widget.TextView textView3 = rootView.findViewById(com.calverex.R.id.textView3);
    // Feeds three fields: appCompatTextView7 through the constructor, then lineUnitTextView and
    // lineUnitText below.
    androidx.appcompat.widget.AppCompatTextView lineUnitTextView = rootView.findViewById(com.calverex.R.id.lineUnitTextView);
    com.github.mikephil.charting.charts.LineChart fraLineChart = rootView.findViewById(com.calverex.R.id.fraLineChart);
    android.widget.ToggleButton button = rootView.findViewById(com.calverex.R.id.button);
    android.widget.ToggleButton button2 = rootView.findViewById(com.calverex.R.id.button2);
    android.widget.ToggleButton button3 = rootView.findViewById(com.calverex.R.id.button3);
    android.widget.ToggleButton button4 = rootView.findViewById(com.calverex.R.id.button4);
    androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat = rootView.findViewById(com.calverex.R.id.linearLayoutCompat);
    androidx.appcompat.widget.AppCompatTextView appCompatTextView8 = rootView.findViewById(com.calverex.R.id.appCompatTextView8);
    // rootView is cast to LinearLayoutCompat first, which throws ClassCastException for a root of
    // another class. Each later argument lands in the constructor slot at the same index; for
    // example, fraStatSpinner in slot twenty-one becomes spinner3.
    FragmentStatisticeDBinding binding = new FragmentStatisticeDBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, spinner, spinner2, fraBarChart, button, button2, button3, button4, appCompatImageView, appCompatImageView2, fraLineChart, linearLayoutCompat, imageView, scrollView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, fraStatSpinner, textView, swipeRefreshLayout, lineUnitTextView, fragmentOverviewEnergyChartTimeEditText, toggleButton, toggleButton2, toggleButton3, appCompatImageView3, appCompatImageView4, appCompatTextView8, toggleButton4, toggleButton5, toggleButton6, toggleButton7, toggleButton8, textView3);
    // The id-named fields are set after construction and refer to views already held in final
    // fields, except fraTvDate.
    binding.fraStatSpinner = fraStatSpinner;
    binding.fragmentOverviewEnergyChartTimeEditText = fragmentOverviewEnergyChartTimeEditText;
    binding.fraBarChart = fraBarChart;
    binding.fraTvDate = fraTvDate;
    binding.lineUnitTextView = lineUnitTextView;
    binding.fraLineChart = fraLineChart;
    // lineUnitText gets the same view as lineUnitTextView, so setting text through either name
    // changes one widget.
    binding.lineUnitText = lineUnitTextView;
    return binding;
  }
}
