/*
 * Binds the user-data layout into fields: an avatar CircleView, rows for name, birthday, gender,
 * height and weight with their text and edit views, an arrow image and a button. Both inflate
 * overloads build the tree and pass its root to bind. bind searches for each required id in a
 * fixed order and constructs the binding only if every one is found; otherwise it throws, naming
 * the first missing id. getRoot returns the root LinearLayoutCompat.
 */
package com.calverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calverex.R;
import com.calverex.tool.customview.CircleView;

public final class ActivityUserDataBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat rootLayout;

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
    public final AppCompatEditText nameText;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatTextView genderText;

    @NonNull
    public final AppCompatEditText et_height;

    @NonNull
    public final AppCompatEditText et_weight;

    /**
     * Stores the views exactly as passed and checks nothing itself; bind is what makes sure they
     * are non-null and come from one inflated tree.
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
            @NonNull AppCompatEditText nameText,
            @NonNull Button button,
            @NonNull AppCompatTextView genderText,
            @NonNull AppCompatEditText et_height,
            @NonNull AppCompatEditText et_weight) {
        this.rootView = rootView;
        // The root carries the id root_layout, so it is bound under that name too.
        this.rootLayout = rootView;
        this.avatarView = avatarView;
        this.birthdayRow = birthdayRow;
        this.birthdayText = birthdayText;
        this.ivArrow = ivArrow;
        this.genderRow = genderRow;
        this.heightRow = heightRow;
        this.nameRow = nameRow;
        this.weightRow = weightRow;
        this.nameText = nameText;
        this.button = button;
        this.genderText = genderText;
        this.et_height = et_height;
        this.et_weight = et_weight;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // Always inflates with attach false and attaches by hand afterwards, so inflate returns
        // the layout's own root for bind rather than the parent. Passing parent still lets the
        // root's XML layout parameters be built for that parent type.
        View root = inflater.inflate(R.layout.activity_user_data, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDataBinding bind(@NonNull View rootView) {
        // Records the id being looked up. Each step sets it before searching, so after a break it
        // still names the view that was not found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path
        // below. The block ends in a return, so it never completes normally.
        missingId: {
            id = R.id.avatar_view;
            // findChildViewById looks only at descendants of rootView. It yields null when none of
            // them has the id, or when rootView is not a ViewGroup.
            CircleView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.birthday_row;
            RelativeLayout birthdayRow = ViewBindings.findChildViewById(rootView, id);
            if (birthdayRow == null) {
                break missingId;
            }
            id = R.id.birthday_text;
            AppCompatTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
            if (birthdayText == null) {
                break missingId;
            }
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
            id = R.id.gender_row;
            RelativeLayout genderRow = ViewBindings.findChildViewById(rootView, id);
            if (genderRow == null) {
                break missingId;
            }
            id = R.id.height_row;
            RelativeLayout heightRow = ViewBindings.findChildViewById(rootView, id);
            if (heightRow == null) {
                break missingId;
            }
            id = R.id.name_row;
            RelativeLayout nameRow = ViewBindings.findChildViewById(rootView, id);
            if (nameRow == null) {
                break missingId;
            }
            id = R.id.weight_row;
            RelativeLayout weightRow = ViewBindings.findChildViewById(rootView, id);
            if (weightRow == null) {
                break missingId;
            }
            id = R.id.name_text;
            AppCompatEditText nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.gender_text;
            AppCompatTextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }
            id = R.id.et_height;
            AppCompatEditText et_height = ViewBindings.findChildViewById(rootView, id);
            if (et_height == null) {
                break missingId;
            }
            id = R.id.et_weight;
            AppCompatEditText et_weight = ViewBindings.findChildViewById(rootView, id);
            if (et_weight == null) {
                break missingId;
            }
            // Reached only once all thirteen views are found; the cast requires the root to be a
            // LinearLayoutCompat, which also becomes rootLayout.
            return new ActivityUserDataBinding((LinearLayoutCompat) rootView, avatarView, birthdayRow, birthdayText, ivArrow, genderRow, heightRow, nameRow, weightRow, nameText, button, genderText, et_height, et_weight);
        }
        // Converts the failing id to its package:id/name form. For example, a tree lacking both
        // avatar_view and button reports avatar_view, because that id is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException with that name in its message, never
        // as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
