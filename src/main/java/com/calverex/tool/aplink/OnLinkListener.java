/*
 * Callbacks a linker uses to report steps, errors, timeout, linked modules, completion and Wi-Fi
 * connectivity before linking; APMainActivity implements all six.
 */
package com.calverex.tool.aplink;

import android.net.wifi.WifiInfo;

public interface OnLinkListener {
    void onProgress(LinkingProgress progress);

    void onError(LinkingError error);

    void onTimeOut();

    void onLinked(LinkedModule linkedModule);

    void onFinished();

    void onWifiConnectivityChangedBeforeLink(boolean isWifiConnected, String wifiSSID, WifiInfo wifiInfo);
}
