/*
 * The volatile linking flag is the state all threads share: start sets it, stop and the receive
 * loop clear it, and isLinking lets the send tasks read it. A subclass supplies the send tasks
 * through createSendTasks. start opens a broadcast socket, builds the tasks, sets the flag, then
 * starts one thread per task and one receive thread. Each receive thread closes the socket it was
 * given when its loop ends.
 */
package linker;

import android.content.Context;

import com.hiflying.smartlink.SmartLinkedModule;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import smartlinker.SmartLinker;
import smartlinker.ViewClickListener;

/**
 * The SmartLink session every linker version shares: one UDP socket that the version's send tasks
 * send on and that receives the module's answer ("ip,mac[,moduleId]" once it has decoded the
 * credentials). The first answer gives onLinked and onCompleted, no answer within the timeout
 * gives onTimeOut; either ends the link.
 */
public abstract class BaseLinkSender implements SmartLinker, LinkController {

    public Context context;
    public DatagramSocket socket;
    public String others;
    public ViewClickListener listener;
    /**
     * Read once when a receive loop begins, so setTimeout during a running link only affects the
     * next start.
     */
    public int timeout = 60 * 1000;
    private volatile boolean linking;

    public abstract Runnable[] createSendTasks(String password, String ssid) throws UnknownHostException;

    @Override
    public void setOnSmartLinkListener(ViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTimeout(int timeoutMillis) {
        this.timeout = timeoutMillis;
    }

    @Override
    public void setSsidFilter(String filter) {
        this.others = filter;
    }

    @Override
    public boolean isLinking() {
        return linking;
    }

    @Override
    public synchronized void start(Context context, String password, String... ssid) throws Exception {
        // A start while a link runs is ignored, and its password and SSID are dropped.
        if (linking) {
            return;
        }
        this.context = context;
        // Each start opens a fresh socket; replacing the field makes an older receive loop fail
        // its session == socket check and exit.
        socket = new DatagramSocket();
        socket.setBroadcast(true);
        Runnable[] tasks;
        try {
            // Only the first SSID is used; with none, the tasks get "".
            tasks = createSendTasks(password, ssid.length > 0 ? ssid[0] : "");
        } catch (UnknownHostException e) {
            // The flag is still false here, so a later start can try again.
            socket.close();
            throw e;
        }
        // Set before any thread starts, so the send threads and the receive loop find the link
        // already running.
        linking = true;
        for (Runnable task : tasks) {
            new Thread(task, "smartlink-send").start();
        }
        // The receive thread keeps this session's socket even if a later start replaces the field.
        final DatagramSocket session = socket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                receiveAnswer(session);
            }
        }, "smartlink-receive").start();
    }

    private void receiveAnswer(DatagramSocket session) {
        long deadline = System.currentTimeMillis() + timeout;
        byte[] buffer = new byte[256];
        while (linking && session == socket) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                linking = false;
                ViewClickListener current = listener;
                if (current != null) {
                    current.onTimeOut();
                }
                break;
            }
            try {
                // Each wait is capped at 500 ms so a stop is noticed within about half a second;
                // with 1200 ms left the wait is 500, with 300 left it is 300.
                session.setSoTimeout((int) Math.min(left, 500));
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                session.receive(packet);
                String[] parts = new String(packet.getData(), 0, packet.getLength(), "UTF-8").trim().split(",");
                if (parts.length < 2) {
                    continue;
                }
                SmartLinkedModule module = new SmartLinkedModule();
                module.setIp(parts[0]);
                module.setMac(parts[1]);
                if (parts.length > 2) {
                    module.setMid(parts[2]);
                }
                // Cleared before the callbacks, so the loop ends at its next check.
                linking = false;
                ViewClickListener current = listener;
                if (current != null) {
                    current.onLinked(module);
                    current.onCompleted();
                }
            } catch (SocketTimeoutException e) {
                // no answer yet
            } catch (IOException e) {
                // the receive failed; the link ends without an answer
                if (linking && session == socket) {
                    // A failure after stop or after a newer start reports nothing.
                    linking = false;
                    ViewClickListener current = listener;
                    if (current != null) {
                        current.onTimeOut();
                    }
                }
                break;
            }
        }
        // The loop closes only its own session's socket; stop never closes it.
        session.close();
    }

    @Override
    public synchronized void stop() {
        // Only clears the flag: no callback is made, and the receive loop closes the socket on its
        // next check.
        linking = false;
    }
}
