/*
 * Shows connect_failed as a long toast; MonitorPollTask posts it to the UI thread when
 * initialize() fails before a cycle's first request.
 */
package com.calverex.view.root.fragment.other;

import com.calverex.R;
import android.widget.Toast;

public class ConnectFailureToast implements Runnable {
    public final LocalDetailMonitorActivity activity;

    public ConnectFailureToast(LocalDetailMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, R.string.connect_failed, Toast.LENGTH_LONG).show();
    }
}
