package atcommand;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import udp.UdpUnicast;

/**
 * AT commands to one module over UDP. reset() blocks: it enters the command mode ("AT+" answered,
 * or the handshake), sends AT+Z and reports onReset on the main thread, true when the module
 * answered "+ok".
 */
public class ATCommand {

    private static final long WAIT_MILLIS = 1500;

    public ATCommandListener listener;
    public int item;
    public volatile String response;
    public final UdpUnicast udpUnicast;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null && (msg.what == 1 || msg.what == 2)) {
                listener.onEnterCMDMode(msg.what == 1);
            }
        }
    };

    public ATCommand(UdpUnicast udpUnicast) {
        this.udpUnicast = udpUnicast;
    }

    public void reset() {
        udpUnicast.listener = new ATResponseListener(this);
        boolean ok = enterCmdMode() && isOk(send("AT+Z\r"));
        final boolean success = ok;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReset(success);
                }
            }
        });
    }

    private boolean enterCmdMode() {
        if (isOk(send("AT+\r"))) {
            return true;
        }
        return new ATCommandEnterCmdTask(this).handshake();
    }

    private String send(String command) {
        response = null;
        if (!udpUnicast.send(command)) {
            return null;
        }
        waitResponse(WAIT_MILLIS, null);
        return response;
    }

    private static boolean isOk(String reply) {
        return reply != null && reply.trim().startsWith("+ok");
    }

    /** Waits up to ms until the response is no longer {@code lock} (the value it had before). */
    public synchronized void waitResponse(long ms, Object lock) {
        long end = System.currentTimeMillis() + ms;
        long left;
        while (response == lock && (left = end - System.currentTimeMillis()) > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
