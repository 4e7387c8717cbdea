package com.calverex.stubs.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Wi-Fi module listening for SmartLink on loopback (the app sends to port 47777,
 * or calverex.module.smartlink.port):
 * it reads only packet lengths. 89 starts the payload, each length - 76 is a character, 86 ends
 * it (a NUL is 76 there), and 256 + L + 76 confirms its length L. The payload is "password[[NUL] ESC others]" (v3) or
 * "ssid NUL password[[NUL] ESC others]" (v7). Once decoded, it answers the sender "ip,mac,moduleId".
 */
public class SmartLinkReceiver implements Runnable {

    private final DatagramSocket socket;
    public volatile String ssid;
    public volatile String password;
    public volatile String others;

    public SmartLinkReceiver(int port) throws IOException {
        socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "smartlink-receiver");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[2048];
        StringBuilder payload = null;
        String candidate = null;
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                int length = packet.getLength();
                if (length == 89) {
                    if (payload == null || payload.length() > 0) {
                        payload = new StringBuilder();
                    }
                } else if (length == 86) {
                    if (payload != null && payload.length() > 0) {
                        candidate = payload.toString();
                    }
                    payload = null;
                } else if (length > 256 + 76) {
                    if (candidate != null && length - 256 - 76 == candidate.length()) {
                        decoded(candidate);
                        byte[] answer = ("127.0.0.1," + ModuleUdpFace.MAC + "," + ModuleUdpFace.MODULE_ID).getBytes(StandardCharsets.UTF_8);
                        socket.send(new DatagramPacket(answer, answer.length, packet.getAddress(), packet.getPort()));
                        candidate = null;
                    }
                } else if (length >= 76 && payload != null) {
                    payload.append((char) (length - 76));
                }
            } catch (IOException e) {
                break;
            }
        }
    }

    private void decoded(String text) {
        int escape = text.indexOf('\033');
        String credentials = escape >= 0 ? text.substring(0, escape) : text;
        others = escape >= 0 ? text.substring(escape + 1) : null;
        if (escape >= 0 && credentials.endsWith("\0") && credentials.indexOf('\0') < credentials.length() - 1) {
            credentials = credentials.substring(0, credentials.length() - 1);
        }
        int nul = credentials.indexOf('\0');
        ssid = nul >= 0 ? credentials.substring(0, nul) : null;
        password = nul >= 0 ? credentials.substring(nul + 1) : credentials;
    }

    public void close() {
        socket.close();
    }
}
