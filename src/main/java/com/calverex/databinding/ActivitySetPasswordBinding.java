package com.calverex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the set-password screen. It holds non-null references to the confirm button,
 * both password inputs and the hint text, all of which sit under rootView.
 */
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
     * Arguments are positional, and three are ConstraintLayout and two are EditText. Swapping two
     * arguments of the same type still compiles but binds the wrong views.
     */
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
        // Fields keep the passed references as they are, so the binding points at the live views
        // inside rootView.
        this.rootView = rootView;
        this.imageView = imageView;
        this.confirmButton = confirmButton;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
