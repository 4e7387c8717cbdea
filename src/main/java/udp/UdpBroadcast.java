/*
 * open creates the socket that each later send reuses, and close closes it. Each send starts its
 * own worker, which sends one datagram and then collects replies until the window ends or a
 * receive times out. It calls onReceived exactly once, with an empty list when the send itself
 * failed.
 */
package udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wifi.ModuleAddress;

/**
 * Module discovery: sends a text to UDP port 48899 of every host on the network (or of the module
 * host calverex.module.host names, port calverex.module.at.port), collects every reply for two
 * seconds and hands them to onReceived on its worker thread.
 */
public abstract class UdpBroadcast {

    /**
     * The window is counted from the moment the text has been sent.
     */
    private static final int WINDOW_MILLIS = 2000;
    private DatagramSocket socket;

    public abstract void onReceived(List<DatagramPacket> packets);

    /**
     * If this fails, socket stays null; send then hits a NullPointerException, which is caught,
     * and onReceived gets an empty list.
     */
    public void open() {
        try {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    public void send(final String text) {
        // The worker keeps the socket current at call time, even if open is called again.
        final DatagramSocket current = socket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DatagramPacket> packets = new ArrayList<>();
                try {
                    byte[] data = text.getBytes(StandardCharsets.UTF_8);
                    current.send(new DatagramPacket(data, data.length,
                            InetAddress.getByName(ModuleAddress.hostOr("255.255.255.255")), ModuleAddress.port("at", 48899)));
                    long end = System.currentTimeMillis() + WINDOW_MILLIS;
                    long left;
                    // The receive timeout is the time left in the window, for example 1500 ms when
                    // 500 ms have passed. This keeps the whole wait within two seconds, and the
                    // cast cannot overflow.
                    while ((left = end - System.currentTimeMillis()) > 0) {
                        current.setSoTimeout((int) left);
                        byte[] buffer = new byte[512];
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        try {
                            current.receive(packet);
                        } catch (SocketTimeoutException e) {
                            break;
                        }
                        // copyOf trims each datagram's data to the bytes received, so a stored
                        // packet holds exactly its reply.
                        packets.add(new DatagramPacket(Arrays.copyOf(packet.getData(), packet.getLength()),
                                packet.getLength(), packet.getAddress(), packet.getPort()));
                    }
                } catch (IOException | NullPointerException e) {
                    // An error ends collection but keeps the replies already gathered; they are
                    // still delivered.
                    e.printStackTrace();
                }
                onReceived(packets);
            }
        }, "udp-broadcast").start();
    }

    /**
     * Closing while a worker collects makes its receive throw a SocketException, which ends that
     * window early.
     */
    public void close() {
        if (socket != null) {
            socket.close();
        }
    }
}
