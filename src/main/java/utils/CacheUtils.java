package utils;

import android.content.Context;

import wifi.ModuleAddress;

/**
 * SmartLink settings: the host the packets go to (the broadcast address, or the module host set by
 * calverex.module.host).
 */
public class CacheUtils {

    public static String getTargetHost(Context context) {
        return ModuleAddress.hostOr("255.255.255.255");
    }
}
