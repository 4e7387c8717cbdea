/*
 * Turns the set-password layout into typed view references. inflate builds the tree with no parent
 * and hands its root to bind. bind finds each child by id with findViewById and passes the views
 * to the constructor. The constructor keeps the image, the confirm button, both password fields
 * and the hint text, and holds each password field under two names. getRoot returns the root
 * ConstraintLayout.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calverex.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final TextView hintText;

    /**
     * passwordInput and confirmPasswordInput under the names of their ids (et_password,
     * et_confirm_password).
     */
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etConfirmPassword;

    public ActivitySetPasswordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout outerLayout,
            @NonNull ImageView imageView,
            @NonNull Button confirmButton,
            @NonNull ConstraintLayout inputLayout,
            @NonNull EditText passwordInput,
            @NonNull EditText confirmPasswordInput,
            @NonNull ImageView iconView,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.confirmButton = confirmButton;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.hintText = hintText;
        this.etPassword = passwordInput;
        this.etConfirmPassword = confirmPasswordInput;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attach false leaves the new tree attached to nothing, and
        // without a parent the root's XML layout parameters are not turned into layout params.
        return bind(inflater.inflate(R.layout.activity_set_password, null, false));
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException. Each lookup goes to the constructor unchecked, so an id missing from
        // the layout leaves that field null rather than failing here.
        return new ActivitySetPasswordBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.outerLayout),
                rootView.findViewById(R.id.imageView),
                rootView.findViewById(R.id.confirmButton),
                rootView.findViewById(R.id.inputLayout),
                rootView.findViewById(R.id.et_password),
                rootView.findViewById(R.id.et_confirm_password),
                rootView.findViewById(R.id.iconView),
                rootView.findViewById(R.id.hintText));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
