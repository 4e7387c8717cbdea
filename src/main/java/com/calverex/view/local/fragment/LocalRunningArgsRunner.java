/*
 * Captures three arguments at construction and forwards them when run() is called. The constructor
 * used fixes the target: the String form sets the selector to 0 for
 * LocalRunningFragment.runWithValues, and the Map form sets 1 for WifiSetOtherActivity.applyMaps.
 * The fields are typed Object so one class can hold either set.
 */
package com.calverex.view.local.fragment;

import com.calverex.view.wifi.WifiSetOtherActivity;

import java.util.Map;

public final class LocalRunningArgsRunner implements Runnable {
    public final Object firstValue;
    public final Object owner;
    public final Object secondValue;
    // 0 runs the fragment task, any other value the wifi activity task
    public final int switching_field;

    public LocalRunningArgsRunner(String str, LocalRunningFragment localRunningFragment, String str2) {
        this.switching_field = 0;
        this.firstValue = str;
        this.owner = localRunningFragment;
        this.secondValue = str2;
    }

    public LocalRunningArgsRunner(Map map, Map map2, WifiSetOtherActivity wifiSetOtherActivity) {
        this.switching_field = 1;
        this.firstValue = map;
        this.secondValue = map2;
        this.owner = wifiSetOtherActivity;
    }

    @Override
    public final void run() {
        // The casts below rely on the selector matching the constructor that filled the fields;
        // all four fields are final and set only in those constructors, so they agree.
        switch (this.switching_field) {
            case 0:
                // The owner is passed between the two strings, not first or last.
                LocalRunningFragment.runWithValues((String) this.firstValue, (LocalRunningFragment) this.owner, (String) this.secondValue);
                return;
            default:
                // Here both maps come first and the activity last, unlike the fragment call above.
                WifiSetOtherActivity.applyMaps((Map) this.firstValue, (Map) this.secondValue, (WifiSetOtherActivity) this.owner);
                return;
        }
    }
}
