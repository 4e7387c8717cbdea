/*
 * A daemon thread started by the constructor answers each datagram on a loopback socket bound to a
 * free port, replying to the sender's address and port; tests read ssid, password and restarts
 * afterwards. close() ends the loop, since receive then throws an IOException, while other
 * failures on a datagram are printed and skipped.
 */
package com.calverex.stubs.device;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Wi-Fi module's soft-AP link endpoint (UDP on loopback): each datagram is
 * Base64 of AES-128-CBC (key = IV = "AES_KEY_16_BYTES", zero padded) JSON. CID 30005 with
 * PL.SSID/PL.Password stores the home network and answers {"CID":30006,"RC":0,"PL":{"MAC":…}};
 * CID 30007 (restart) answers {"CID":30008,"RC":0}; anything else RC 2 (unsupported).
 */
public class ApLinkEndpoint implements Runnable {

    private static final byte[] KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.US_ASCII);
    private final DatagramSocket socket;
    public volatile String ssid;
    public volatile String password;
    public volatile int restarts;

    public ApLinkEndpoint() throws IOException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "aplink-endpoint");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                JsonObject request = JsonParser.parseString(crypt(Cipher.DECRYPT_MODE,
                        new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8))).getAsJsonObject();
                JsonObject reply = new JsonObject();
                int id = request.get("CID").getAsInt();
                if (id == 30005) {
                    JsonObject payload = request.getAsJsonObject("PL");
                    ssid = payload.get("SSID").getAsString();
                    password = payload.has("Password") ? payload.get("Password").getAsString() : "";
                    reply.addProperty("CID", 30006);
                    reply.addProperty("RC", 0);
                    JsonObject mac = new JsonObject();
                    mac.addProperty("MAC", ModuleUdpFace.MAC);
                    reply.add("PL", mac);
                } else if (id == 30007) {
                    restarts++;
                    reply.addProperty("CID", 30008);
                    reply.addProperty("RC", 0);
                } else {
                    reply.addProperty("CID", id + 1);
                    reply.addProperty("RC", 2);
                }
                byte[] data = crypt(Cipher.ENCRYPT_MODE, reply.toString()).getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(data, data.length, packet.getAddress(), packet.getPort()));
            } catch (IOException e) {
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(KEY));
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            return Base64.getEncoder().encodeToString(cipher.doFinal(Arrays.copyOf(plain, (plain.length + 15) / 16 * 16)));
        }
        byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(text.trim()));
        int end = plain.length;
        while (end > 0 && plain[end - 1] == 0) {
            end--;
        }
        return new String(plain, 0, end, StandardCharsets.UTF_8);
    }

    public void close() {
        socket.close();
    }
}
