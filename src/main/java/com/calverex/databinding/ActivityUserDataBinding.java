package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calverex.tool.customview.CircleView;

/**
 * Binding for the user data screen. Each row layout and the text or edit view showing its value
 * are separate fields.
 */
public final class ActivityUserDataBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CircleView avatarView;

    @NonNull
    public final RelativeLayout birthdayRow;

    @NonNull
    public final AppCompatTextView birthdayText;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout genderRow;

    @NonNull
    public final RelativeLayout heightRow;

    @NonNull
    public final RelativeLayout nameRow;

    @NonNull
    public final RelativeLayout weightRow;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatTextView genderText;

    @NonNull
    public final AppCompatEditText et_height;

    @NonNull
    public final AppCompatEditText et_weight;

    /**
     * Many arguments share a type: four RelativeLayout rows, two AppCompatEditText and two
     * AppCompatTextView. The call site must pass them in exactly this order, because a swap still
     * compiles.
     */
    public ActivityUserDataBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull CircleView avatarView,
            @NonNull RelativeLayout birthdayRow,
            @NonNull AppCompatTextView birthdayText,
            @NonNull ImageView ivArrow,
            @NonNull RelativeLayout genderRow,
            @NonNull RelativeLayout heightRow,
            @NonNull RelativeLayout nameRow,
            @NonNull RelativeLayout weightRow,
            @NonNull Button button,
            @NonNull AppCompatTextView genderText,
            @NonNull AppCompatEditText et_height,
            @NonNull AppCompatEditText et_weight) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.birthdayRow = birthdayRow;
        this.birthdayText = birthdayText;
        this.ivArrow = ivArrow;
        this.genderRow = genderRow;
        this.heightRow = heightRow;
        this.nameRow = nameRow;
        this.weightRow = weightRow;
        this.button = button;
        this.genderText = genderText;
        this.et_height = et_height;
        this.et_weight = et_weight;
    }

    /**
     * This is the same LinearLayoutCompat passed as the first constructor argument, returned on
     * every call.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
