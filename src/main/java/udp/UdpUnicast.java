/*
 * Holds one module's endpoint. The caller fills socket and address; send writes UTF-8 datagrams to
 * address and port, and a ReceiveThread reads the same socket until it is closed or a receive
 * fails.
 */
package udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * A UDP conversation with one module: the caller opens {@code socket}, resolves {@code address}
 * and starts a ReceiveThread, which hands each datagram's text to the listener.
 */
public class UdpUnicast {

    public interface OnReceiveListener {
        void onReceived(String text);
    }

    public String ip;
    public int port;
    public InetAddress address;
    public DatagramSocket socket;
    /**
     * Volatile so the receive thread sees a listener set or cleared from another thread.
     */
    public volatile OnReceiveListener listener;

    public UdpUnicast(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * Returns false instead of throwing when socket is unset or the send fails.
     */
    public boolean send(String text) {
        try {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, address, port));
            return true;
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    public class ReceiveThread implements Runnable {
        /**
         * Created but not started; the caller must start this thread.
         */
        public final Thread thread = new Thread(this, "udp-unicast");

        @Override
        public void run() {
            // One buffer is reused, so each datagram's text is decoded before the next receive. A
            // datagram longer than 1024 bytes is cut to that length.
            byte[] buffer = new byte[1024];
            while (socket != null && !socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    OnReceiveListener current = listener;
                    if (current != null) {
                        current.onReceived(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    // Closing the socket from another thread ends the loop here.
                    break;
                }
            }
        }
    }
}
