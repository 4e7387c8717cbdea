/*
 * Implements ViewBinding with no views or factory methods; getRoot just returns null.
 */
package com.calverex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceListItem2Binding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
