/*
 * ViewBinding implementation with no view fields; getRoot returns null, so callers receive no
 * view.
 */
package com.calverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LogChareItemBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
