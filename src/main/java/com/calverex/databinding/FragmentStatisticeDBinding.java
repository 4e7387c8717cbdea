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
 * Holds final references to views in the layout, each assigned once by the constructor and never
 * replaced afterwards.
 */
public final class FragmentStatisticeDBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Spinner spinner2;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final AppCompatImageView appCompatImageView2;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MyScrollView scrollView;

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

    @NonNull
    public final Spinner spinner3;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppCompatTextView appCompatTextView7;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final ToggleButton toggleButton2;

    @NonNull
    public final ToggleButton toggleButton3;

    @NonNull
    public final AppCompatImageView appCompatImageView3;

    @NonNull
    public final AppCompatImageView appCompatImageView4;

    @NonNull
    public final AppCompatTextView appCompatTextView8;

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

    @NonNull
    public final TextView textView3;

    /**
     * Returns the rootView argument, typed as View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are matched to fields by position only. Many share the type Spinner, ToggleButton
     * or AppCompatTextView, so reordering them at a call site still compiles but binds the wrong
     * views.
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
        // The image fields are offset by one name: appCompatImageView takes imageView,
        // appCompatImageView2 takes appCompatImageView, and imageView takes the plain ImageView
        // imageView2.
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
        // ToggleButton fields trail their parameters by four: toggleButton takes toggleButton5,
        // and so on up to toggleButton8, which takes toggleButton12.
        this.toggleButton = toggleButton5;
        this.toggleButton2 = toggleButton6;
        this.toggleButton3 = toggleButton7;
        // The AppCompatImageView parameters imageView3 and imageView4 go to appCompatImageView3
        // and appCompatImageView4.
        this.appCompatImageView3 = imageView3;
        this.appCompatImageView4 = imageView4;
        // The parameter textView3 is an AppCompatTextView and goes to appCompatTextView8. The
        // TextView field textView3 takes textView4.
        this.appCompatTextView8 = textView3;
        this.toggleButton4 = toggleButton8;
        this.toggleButton5 = toggleButton9;
        this.toggleButton6 = toggleButton10;
        this.toggleButton7 = toggleButton11;
        this.toggleButton8 = toggleButton12;
        this.textView3 = textView4;
    }
}
