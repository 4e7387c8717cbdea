/*
 * Drives a soft-AP provisioning run as a fixed series of steps on one worker thread. start spawns
 * the thread, link wraps runSteps, and each step posts a LinkingProgress to the listener on the
 * main looper before it begins. The first step that fails returns a LinkingError, which is posted
 * only while linking is still set; success posts onLinked, and onFinished is posted in every
 * outcome. ssid, password and apSsid must be set before start, because runSteps reads them
 * directly. The volatile linking flag is the shared stop signal: stop, the timeout and the end of
 * link clear it, and every polling loop checks it on each pass.
 */
package com.calverex.tool.aplink.v1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calverex.tool.aplink.LinkedModule;
import com.calverex.tool.aplink.LinkingError;
import com.calverex.tool.aplink.LinkingProgress;
import com.calverex.tool.aplink.OnLinkListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import packet.PacketUtils;
import wifi.ModuleAddress;

/**
 * Soft-AP link: finds the module's AP, waits while the user joins it, sends it the home network's
 * SSID and password (ApLinkConfigRequest), restarts it, waits for the phone to be back on the
 * home network and finds the module there by its MAC. Steps run on a worker thread; the listener
 * hears of them on the main thread.
 */
public class ApLinker {

    private static final String TAG = "ApLinker";
    /**
     * These are the waits for the phone to join the module's AP (two minutes) and to return to the
     * home network (one minute), and the whole-link limit armed by startTimeout (90 seconds).
     */
    private static final long CONNECT_AP_MILLIS = 120 * 1000;
    private static final long CONNECT_ORIGINAL_AP_MILLIS = 60 * 1000;
    private static final long LINK_TIMEOUT_MILLIS = 90 * 1000;

    /**
     * One shared instance per process, built from the first Context passed to getInstance; Context
     * arguments in later calls are ignored.
     */
    private static ApLinker instance;

    private final Context context;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLinkListener listener;
    private BroadcastReceiver receiver;
    private String ssid;
    private String password;
    private String apSsid;
    /**
     * Volatile because start, stop, the timeout and link's finally block write it, while the
     * worker thread reads it in its loops.
     */
    private volatile boolean linking;
    private Thread worker;
    /**
     * Runs on the main looper once startTimeout's delay has passed. It reports onTimeOut only if a
     * link is still in progress, and then stop clears the flag and interrupts the worker.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (linking) {
                if (listener != null) {
                    listener.onTimeOut();
                }
                stop();
            }
        }
    };

    private ApLinker(Context context) {
        // The application context is kept, so the long-lived singleton does not hold on to the
        // caller's Activity.
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized ApLinker getInstance(Context context) {
        if (instance == null) {
            instance = new ApLinker(context);
        }
        return instance;
    }

    public void init() {
        // Calling init twice still registers only one receiver; destroy sets it back to null, so
        // init can register again afterwards.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Connectivity changes are reported only outside a link; during a link the worker
                // polls the SSID itself.
                if (!linking && listener != null) {
                    WifiInfo wifiInfo = getConnectedWifi();
                    listener.onWifiConnectivityChangedBeforeLink(wifiInfo != null, getWifiSSID(), wifiInfo);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void destroy() {
        stop();
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        listener = null;
    }

    public void setOnLinkListener(OnLinkListener listener) {
        this.listener = listener;
    }

    public boolean isSmartLinking() {
        return linking;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setApSsid(String apSsid) {
        this.apSsid = apSsid;
    }

    /** The Wi-Fi the phone is connected to, or null without a Wi-Fi connection. */
    public WifiInfo getConnectedWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi == null || !wifi.isConnected()) {
            return null;
        }
        return wifiManager.getConnectionInfo();
    }

    /** The connected SSID without quotes, or null. */
    public String getWifiSSID() {
        WifiInfo wifiInfo = getConnectedWifi();
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return null;
        }
        String connected = wifiInfo.getSSID();
        // Android reports the SSID of a UTF-8 network in double quotes, so "\"Home\"" becomes Home
        // and can be compared with ssid and apSsid; the length check leaves a lone quote character
        // as it is.
        if (connected.length() > 1 && connected.startsWith("\"") && connected.endsWith("\"")) {
            connected = connected.substring(1, connected.length() - 1);
        }
        return connected;
    }

    public synchronized void start() throws Exception {
        // A second start during a link throws instead of spawning a second worker.
        if (linking) {
            throw new IllegalStateException("ApLinker is linking");
        }
        linking = true;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                link();
            }
        }, TAG);
        worker.start();
    }

    public synchronized void stop() {
        linking = false;
        // Removing the timeout keeps a stale onTimeOut from firing after a manual stop; the
        // interrupt wakes the worker from Thread.sleep or stops it at the sender's next
        // interrupted() check.
        handler.removeCallbacks(timeout);
        if (worker != null) {
            worker.interrupt();
        }
    }

    /** Ends the link with onTimeOut when it has not finished in time. */
    public void startTimeout() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, LINK_TIMEOUT_MILLIS);
    }

    private void link() {
        ApLinkUdpSender sender = new ApLinkUdpSender(new ApLinkAESEncrypter());
        try {
            LinkingError error = runSteps(sender);
            // An error found after stop or the timeout is dropped, because linking is already
            // false by then.
            if (error != null && linking) {
                post(error);
            }
        } catch (InterruptedException e) {
            Log.i(TAG, "link stopped");
        } catch (Exception e) {
            Log.w(TAG, "link failed", e);
        } finally {
            sender.destroy();
            synchronized (this) {
                // Only the current worker clears the state: if stop and a new start happened
                // meanwhile, worker points at the newer thread, and its linking flag must stay
                // set.
                if (worker == Thread.currentThread()) {
                    linking = false;
                    handler.removeCallbacks(timeout);
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFinished();
                    }
                }
            });
        }
    }

    /**
     * Returns null on success, or the error of the first step that failed. An IOException from the
     * sender becomes that step's error, while interrupts and other exceptions propagate to link.
     */
    private LinkingError runSteps(ApLinkUdpSender sender) throws Exception {
        // A Wi-Fi connection is required up front, because the later steps watch the connected
        // SSID.
        if (getConnectedWifi() == null) {
            return LinkingError.NO_VALID_WIFI_CONNECTION;
        }
        post(LinkingProgress.SCAN_AP);
        if (!findAp()) {
            return LinkingError.AP_NOT_FOUND;
        }
        post(LinkingProgress.CONNECT_AP);
        if (!waitForWifi(apSsid, CONNECT_AP_MILLIS)) {
            return LinkingError.AP_CONNECT_FAILED;
        }
        post(LinkingProgress.CONFIG_AP);
        ApLinkConfigLinkResponse configResponse;
        try {
            // The socket is created only here, once the phone is on the module's AP; link destroys
            // it when the run ends.
            sender.init();
            // The home ssid and password go in the payload; the other four arguments are passed as
            // two empty strings and two nulls.
            configResponse = sender.send(
                    new ApLinkConfigRequest(new ApLinkConfigPayload(ssid, password, "", "", null, null)),
                    ApLinkConfigLinkResponse.class);
        } catch (IOException e) {
            Log.w(TAG, "config failed", e);
            return LinkingError.AP_CONFIG_FAILED;
        }
        if (configResponse == null || !configResponse.isValid()) {
            return LinkingError.AP_CONFIG_FAILED;
        }
        // findDevice later matches this MAC on the home network, because the module's address
        // there is not known yet.
        String mac = configResponse.getMac();
        post(LinkingProgress.RESTART_AP);
        ApLinkRestartResponse restartResponse;
        try {
            // The restart request reuses the same sender and socket as the config request.
            restartResponse = sender.send(new ApLinkRestartRequest(), ApLinkRestartResponse.class);
        } catch (IOException e) {
            Log.w(TAG, "restart failed", e);
            return LinkingError.AP_RESTART_FAILED;
        }
        if (restartResponse == null || !restartResponse.isValid()) {
            return LinkingError.AP_RESTART_FAILED;
        }
        post(LinkingProgress.CONNECT_ORIGINAL_AP);
        // Nothing here switches networks: the step only polls until the phone's SSID equals ssid
        // or a minute passes.
        if (!waitForWifi(ssid, CONNECT_ORIGINAL_AP_MILLIS)) {
            return LinkingError.CONNECT_ORIGINAL_AP_FAILED;
        }
        post(LinkingProgress.FIND_DEVICE);
        final LinkedModule module = findDevice(mac);
        if (module == null) {
            return LinkingError.FIND_DEVICE_FAILED;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLinked(module);
                }
            }
        });
        return null;
    }

    private boolean findAp() throws InterruptedException {
        wifiManager.startScan();
        // Makes at most 10 checks of the scan results half a second apart, about five seconds in
        // all, after a single startScan; apSsid must be non-null for the equals call.
        for (int i = 0; i < 10 && linking; i++) {
            List<ScanResult> results = wifiManager.getScanResults();
            if (results != null) {
                for (ScanResult result : results) {
                    if (apSsid.equals(result.SSID)) {
                        return true;
                    }
                }
            }
            Thread.sleep(500);
        }
        return false;
    }

    private boolean waitForWifi(String wanted, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        // Polls every 500 ms, so a wait of 120000 ms is up to about 240 checks; it ends early once
        // linking is cleared.
        while (linking && System.currentTimeMillis() < deadline) {
            if (wanted.equals(getWifiSSID())) {
                return true;
            }
            Thread.sleep(500);
        }
        return false;
    }

    /** Asks the modules on the home network (discovery, port 48899) for the one with this MAC. */
    private LinkedModule findDevice(String mac) throws Exception {
        // A fresh broadcast socket, separate from the sender's, which is closed in finally
        // whatever the outcome.
        DatagramSocket socket = new DatagramSocket();
        try {
            socket.setBroadcast(true);
            socket.setSoTimeout(1000);
            byte[] scan = PacketUtils.scanMessage(context).getBytes(StandardCharsets.UTF_8);
            // The broadcast address is passed to ModuleAddress.hostOr, and the port comes from
            // ModuleAddress.port under the key at, with 48899 as its default.
            DatagramPacket packet = new DatagramPacket(scan, scan.length,
                    InetAddress.getByName(ModuleAddress.hostOr("255.255.255.255")), ModuleAddress.port("at", 48899));
            byte[] buffer = new byte[256];
            for (int i = 0; i < 10 && linking; i++) {
                socket.send(packet);
                try {
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    socket.receive(reply);
                    String[] parts = new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8).split(",");
                    // A reply from a different module, or a timeout, just leads to the next send;
                    // there are up to 10 sends with one-second waits.
                    if (parts.length >= 2 && parts[1].equalsIgnoreCase(mac)) {
                        return new LinkedModule(parts[1], parts[0]);
                    }
                } catch (SocketTimeoutException e) {
                    // ask again
                }
            }
            return null;
        } finally {
            socket.close();
        }
    }

    /**
     * Both post overloads hop to the main looper and check listener there, because destroy may
     * clear it before the Runnable runs.
     */
    private void post(final LinkingProgress progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    private void post(final LinkingError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
