/*
 * Satisfies ViewBinding with no views, lookup or inflate method; getRoot always returns null.
 */
package com.calverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocalRunningBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
