package com.calverex.view.root.fragment.other;

import android.widget.Toast;

/**
 * Posted from the poll thread when a connect fails before the read_04 request.
 */
public class ConnectFailureToast implements Runnable {
    public final LocalDetailMonitorActivity activity;

    public ConnectFailureToast(LocalDetailMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, 2131820731, Toast.LENGTH_LONG).show();
    }
}
