/*
 * Applies a cycle's second response on the UI thread, refreshing the timestamp and
 * loadVoltageValue, which MonitorDataUpdater also writes from chars 148 and 149; whichever
 * response runs later is shown.
 */
package com.calverex.view.root.fragment.other;

import java.util.Date;
import java.util.Objects;

import k4.DateUtils;
import util.StringUtils;

public class SecondaryDataUpdater implements Runnable {
    public final LocalDetailMonitorActivity activity;
    public final String data;

    public SecondaryDataUpdater(LocalDetailMonitorActivity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        this.activity.monitorTime.setText(DateUtils.dateTimeFormat.format(new Date()));
        Objects.requireNonNull(this.activity);
        // MonitorPollTask posts this only for responses longer than 60 chars, so index 43 exists.
        this.activity.loadVoltageValue.setText(StringUtils.toDecimal(this.data.charAt(42), this.data.charAt(43), 10) + " V");
    }
}
