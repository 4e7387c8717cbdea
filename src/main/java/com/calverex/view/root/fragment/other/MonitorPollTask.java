/*
 * Runs on its own thread while the activity's running flag stays true, sending two read requests
 * in a fixed order each cycle, read_04 then read_04_2. Each request is sent only after
 * tcpManager.initialize() succeeds, and each usable reply is handed to the UI thread through
 * runOnUiThread; a failed initialize() only bumps failedPollCount and sometimes posts a toast. The
 * loop returns once it sees running false.
 */
package com.calverex.view.root.fragment.other;

import com.calverex.protocol.tcp.TCP_PROTOCOL;

import packet.PacketEncoder;
import frame.ProtocolFrame;
import request.Read04ExtRequest;
import request.Read04Request;
import util.StringUtils;

public class MonitorPollTask implements Runnable {
    public final LocalDetailMonitorActivity activity;

    public MonitorPollTask(LocalDetailMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while(true) {
            if(this.activity.running) {
                if(this.activity.tcpManager.initialize()) {
                    ProtocolFrame frame = new Read04Request();
                    frame.datalogSn = this.activity.datalogSn;
                    PacketEncoder encoder = new PacketEncoder(TCP_PROTOCOL._01);
                    encoder.setFrame(frame);
                    String response = this.activity.tcpManager.sendCommand("read_04", encoder);
                    // Short or empty replies are dropped without counting as failures; the length
                    // check guards every charAt index MonitorDataUpdater reads.
                    if(!StringUtils.isEmpty(response) && response.length() > 161) {
                        this.activity.runOnUiThread(new MonitorDataUpdater(this.activity, response));
                    }
                } else {
                    // Only every fourth failed attempt shows a toast
                    if(this.activity.failedPollCount%4 == 1) {
                        this.activity.runOnUiThread(new ConnectFailureToast(this.activity));
                    }

                    ++this.activity.failedPollCount;
                }

                // Rechecked so the second request is skipped if the screen closed during the
                // first.
                if(this.activity.running) {
                    if(this.activity.tcpManager.initialize()) {
                        ProtocolFrame extFrame = new Read04ExtRequest();
                        extFrame.datalogSn = this.activity.datalogSn;
                        PacketEncoder extEncoder = new PacketEncoder(TCP_PROTOCOL._01);
                        extEncoder.setFrame(extFrame);
                        String extResponse = this.activity.tcpManager.sendCommand("read_04_2", extEncoder);
                        if(!StringUtils.isEmpty(extResponse) && extResponse.length() > 60) {
                            this.activity.runOnUiThread(new SecondaryDataUpdater(this.activity, extResponse));
                        }
                    } else {
                        // Both requests share the counter, so when both fail every cycle the
                        // values 1, 5, 9 land on this second request and this toast is the one
                        // shown, every second cycle.
                        if(this.activity.failedPollCount%4 == 1) {
                            this.activity.runOnUiThread(new SecondaryConnectFailureToast(this.activity));
                        }

                        ++this.activity.failedPollCount;
                    }
                }

                int seconds = 0;

                // Wait up to five seconds before the next poll, stopping early once the screen closes
                while(seconds < 5 && this.activity.running) {
                    // Sleeping in one-second steps lets the thread notice running going false
                    // within about a second instead of after the full wait.
                    StringUtils.sleep(1000L);
                    ++seconds;
                }
                continue;
            }

            return;
        }
    }
}
