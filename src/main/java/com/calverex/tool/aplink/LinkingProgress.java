/*
 * Linking steps reported through onProgress; CONNECT_AP and CONFIG_AP get special handling.
 */
package com.calverex.tool.aplink;

public enum LinkingProgress {
    SCAN_AP,
    CONNECT_AP,
    CONFIG_AP,
    RESTART_AP,
    CONNECT_ORIGINAL_AP,
    FIND_DEVICE
}
