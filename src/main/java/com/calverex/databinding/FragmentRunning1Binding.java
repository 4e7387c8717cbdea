package com.calverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Satisfies ViewBinding with no views, lookup or inflate method; getRoot always returns null.
 */
public final class FragmentRunning1Binding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
