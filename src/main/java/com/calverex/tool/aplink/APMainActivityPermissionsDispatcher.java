/*
 * Gates APMainActivity.requestPermissions behind a fixed set of Wi-Fi, network, location, internet
 * and wake-lock permissions. requestPermissionsWithPermissionCheck calls it directly when every
 * permission is already held, and otherwise asks the system with request code 0.
 * onRequestPermissionsResult then routes a result with that code to requestPermissions,
 * onPermissionNeverAskAgain or showPermissionDenied.
 */
package com.calverex.tool.aplink;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permission.FragmentClickListener;

final class APMainActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTPERMISSIONS = 0;

  private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CHANGE_WIFI_STATE", "android.permission.CHANGE_NETWORK_STATE", "android.permission.INTERNET", "android.permission.WAKE_LOCK"};

  private APMainActivityPermissionsDispatcher() {
  }

  public static void requestPermissionsWithPermissionCheck(@NonNull APMainActivity target) {
    if (FragmentClickListener.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
      target.requestPermissions();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
    }
  }

  public static void onRequestPermissionsResult(@NonNull APMainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONS:
      if (FragmentClickListener.verifyPermissions(grantResults)) {
        target.requestPermissions();
      } else {
        // No rationale after a denial means the user chose never to be asked again; otherwise the
        // denial message is shown.
        if (!FragmentClickListener.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
          target.onPermissionNeverAskAgain();
        } else {
          target.showPermissionDenied();
        }
      }
      break;
      default:
      // Other request codes are ignored.
      break;
    }
  }
}
