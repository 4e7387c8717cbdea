/*
 * ViewBinding with no fields and no inflate or bind methods; getRoot returns null.
 */
package com.calverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCollectorListItemBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
