package com.calverex.stubs.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Wi-Fi module's UDP face on port 48899 (here any loopback port): it answers the
 * discovery text "HF-A11ASSISTHREAD" with "ip,mac,moduleId", enters the AT command mode on "+ok",
 * answers "AT+" with "+ok" while in that mode, and restarts on "AT+Z" (answered "+ok", the mode
 * ends). {@code answering} false makes it silent.
 */
public class ModuleUdpFace implements Runnable {

    public static final String MAC = "ACCF23FF8888";
    public static final String MODULE_ID = "HF-LPB100";

    public final DatagramSocket socket;
    public volatile boolean answering = true;
    public volatile boolean commandMode;
    public volatile int restarts;
    /** The discovery answer; a test may set another (e.g. a bad IP or MAC). */
    public volatile String discoveryAnswer;

    public ModuleUdpFace(int port) throws IOException {
        socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        discoveryAnswer = "127.0.0.1," + MAC + "," + MODULE_ID;
        Thread thread = new Thread(this, "module-udp");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!answering) {
                    continue;
                }
                String reply = null;
                if (text.equals("HF-A11ASSISTHREAD")) {
                    reply = discoveryAnswer;
                } else if (text.equals("+ok")) {
                    commandMode = true;
                } else if (commandMode && text.equals("AT+\r")) {
                    reply = "+ok\r\n\r\n";
                } else if (commandMode && text.equals("AT+Z\r")) {
                    commandMode = false;
                    restarts++;
                    reply = "+ok\r\n\r\n";
                } else if (commandMode && text.startsWith("AT+")) {
                    reply = "+ERR=-2\r\n\r\n";
                }
                if (reply != null) {
                    byte[] data = reply.getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(data, data.length, packet.getAddress(), packet.getPort()));
                }
            } catch (IOException e) {
                break;
            }
        }
    }

    public void close() {
        socket.close();
    }
}
