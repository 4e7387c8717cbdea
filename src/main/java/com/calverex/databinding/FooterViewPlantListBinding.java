/*
 * A ViewBinding with no fields or factory methods; getRoot returns null.
 */
package com.calverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FooterViewPlantListBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
