package utils;

import android.content.Context;

import wifi.ModuleAddress;

/**
 * SmartLink settings: the host the packets go to (the broadcast address, or the module host set by
 * calverex.module.host) and whether a NUL separates the password from the extra data (default
 * preferences key "smartlink_null_separator").
 */
public class CacheUtils {

    public static String getTargetHost(Context context) {
        return ModuleAddress.hostOr("255.255.255.255");
    }

    public static boolean useNullSeparator(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("smartlink_null_separator", false);
    }
}
