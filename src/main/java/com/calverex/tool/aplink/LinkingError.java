/*
 * Failure kinds reported through OnLinkListener.onError; the activity displays the constant's
 * name.
 */
package com.calverex.tool.aplink;

public enum LinkingError {
    NO_VALID_WIFI_CONNECTION,
    AP_NOT_FOUND,
    AP_CONNECT_FAILED,
    AP_CONFIG_FAILED,
    AP_RESTART_FAILED,
    CONNECT_ORIGINAL_AP_FAILED,
    FIND_DEVICE_FAILED
}
