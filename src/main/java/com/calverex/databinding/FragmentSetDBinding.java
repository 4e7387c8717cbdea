package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to views in the layout, each assigned once by the constructor and never
 * replaced.
 */
public final class FragmentSetDBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final Button button5;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Returns the rootView argument, typed as View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are stored by position, not by name. Many share the type Button or RelativeLayout,
     * so swapping two at a call site still compiles but binds the wrong view.
     */
    public FragmentSetDBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull Switch button,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull Button button4,
            @NonNull Button button5,
            @NonNull Button button6,
            @NonNull Button button7,
            @NonNull Button button8,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout relativeLayout,
            @NonNull Button button9,
            @NonNull RelativeLayout relativeLayout2,
            @NonNull Switch button10,
            @NonNull AppCompatTextView textView,
            @NonNull TextView textView2,
            @NonNull Button button11,
            @NonNull Button button12,
            @NonNull Button button13,
            @NonNull RelativeLayout relativeLayout3,
            @NonNull Button button14,
            @NonNull RelativeLayout relativeLayout4,
            @NonNull TextView textView3,
            @NonNull RelativeLayout relativeLayout5,
            @NonNull TextView textView4,
            @NonNull EditText editText1,
            @NonNull EditText editText2,
            @NonNull EditText editText3,
            @NonNull EditText editText4,
            @NonNull EditText editText5,
            @NonNull EditText editText6,
            @NonNull EditText editText7,
            @NonNull EditText editText8,
            @NonNull EditText editText9,
            @NonNull LinearLayout linearLayout1,
            @NonNull TextView textView5) {
        this.root = rootView;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        // Field names are offset from parameter names: button takes button9, toggleSwitch takes
        // the Switch button10, and button2 through button4 take button11 through button13.
        this.button = button9;
        this.containerLayout = relativeLayout2;
        this.toggleSwitch = button10;
        this.titleText = textView;
        this.textView = textView2;
        this.button2 = button11;
        this.button3 = button12;
        this.button4 = button13;
        // relativeLayout2 through relativeLayout4 take relativeLayout3 through relativeLayout5,
        // and textView2 takes textView3.
        this.relativeLayout2 = relativeLayout3;
        this.button5 = button14;
        this.relativeLayout3 = relativeLayout4;
        this.textView2 = textView3;
        this.relativeLayout4 = relativeLayout5;
        this.linearLayout = linearLayout1;
    }
}
