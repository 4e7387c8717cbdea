package atcommand;

import packet.PacketUtils;

/**
 * The handshake into the module's AT command mode: the discovery text, the module's answer, then
 * "+ok". started with notify, it reports through the command's handler (1 entered, 2 failed).
 */
public class ATCommandEnterCmdTask implements Runnable {

    private static final long WAIT_MILLIS = 1500;
    private final ATCommand command;
    private boolean notify;

    public ATCommandEnterCmdTask(ATCommand command) {
        this.command = command;
    }

    public void start(boolean notify) {
        this.notify = notify;
        new Thread(this, "at-enter-cmd").start();
    }

    @Override
    public void run() {
        boolean entered = handshake();
        if (notify) {
            command.handler.sendEmptyMessage(entered ? 1 : 2);
        }
    }

    /** Blocking; true when the module answered the discovery text and took "+ok". */
    public boolean handshake() {
        command.response = null;
        if (!command.udpUnicast.send(PacketUtils.SCAN_MESSAGE)) {
            return false;
        }
        command.waitResponse(WAIT_MILLIS, null);
        return command.response != null && command.udpUnicast.send("+ok");
    }
}
