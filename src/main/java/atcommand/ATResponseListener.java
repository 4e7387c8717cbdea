/*
 * Stores each UDP reply as the command's response, then wakes any thread blocked in
 * ATCommand.waitResponse.
 */
package atcommand;

import udp.UdpUnicast;

/**
 * Hands the module's replies to the waiting ATCommand.
 */
public class ATResponseListener implements UdpUnicast.OnReceiveListener {

    private final ATCommand command;

    public ATResponseListener(ATCommand command) {
        this.command = command;
    }

    @Override
    public void onReceived(String text) {
        // Locks the ATCommand itself, the monitor that waitResponse waits on.
        synchronized (command) {
            command.response = text;
            command.notifyAll();
        }
    }
}
