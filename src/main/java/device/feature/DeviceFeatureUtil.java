/*
 * Answers device-feature questions through PackageManager and stores each lookup in a static
 * Boolean. After the first check, later calls reuse the stored value. isChinaDevice builds on
 * isWatch and returns true only for watches.
 */
package device.feature;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.PlatformVersion;

public final class DeviceFeatureUtil {
    @Nullable
    public static Boolean watchFeatureCache;

    @Nullable
    public static Boolean chinaGoogleFeatureCache;

    @Nullable
    public static Boolean extraFeatureCache;

    @Nullable
    public static Boolean spareFeatureCache;


    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static boolean isWatch(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        // null means not yet checked. The first caller's Context fills the cache, and later
        // contexts are used only to fetch the package manager.
        if (watchFeatureCache == null) {
            watchFeatureCache = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH);
        }

        return watchFeatureCache;
    }


    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isChinaDevice(@NonNull Context context) {
        boolean result = false;
        if (isWatch(context)) {
            // Since isAtLeastO must be false, a watch qualifies only below N, or on N and N_MR1
            // when it has the "cn.google" feature.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (chinaGoogleFeatureCache == null) {
                    PackageManager packageManager = context.getPackageManager();
                    chinaGoogleFeatureCache = packageManager.hasSystemFeature("cn.google");
                }

                // Only the feature check is cached. isAtLeastO is evaluated on every call, so the
                // result can change between calls.
                result = chinaGoogleFeatureCache && !PlatformVersion.isAtLeastO();
            } else {
                // Watches below Android N always count
                result = true;
            }
        }

        return result;
    }
}
