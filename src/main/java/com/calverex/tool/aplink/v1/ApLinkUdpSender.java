/*
 * Carries one request and reply exchange with the module over UDP. The request is serialized to
 * JSON, encrypted by the given IApLinkEncrypter and sent as one datagram, and the reply is
 * decrypted and parsed into the requested type. init must run before send, because send uses the
 * socket that init creates; destroy closes that socket. One socket serves several sends in turn.
 */
package com.calverex.tool.aplink.v1;

import com.calverex.tool.aplink.IApLinkEncrypter;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import json.JsonConverter;
import wifi.ModuleAddress;

/**
 * Sends ApLink requests to the module's soft-AP (ModuleAddress host, port calverex.module.aplink.port,
 * default 48899) as encrypted JSON datagrams and reads the encrypted JSON reply; three tries of
 * three seconds each.
 */
class ApLinkUdpSender implements IApLinkSender {

    private final IApLinkEncrypter encrypter;
    private DatagramSocket socket;

    ApLinkUdpSender(IApLinkEncrypter encrypter) {
        this.encrypter = encrypter;
    }

    @Override
    public void init() throws SocketException {
        socket = new DatagramSocket();
        // Each receive waits at most three seconds and then throws SocketTimeoutException, which
        // send treats as a lost reply.
        socket.setSoTimeout(3000);
    }

    @Override
    public void destroy() {
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public <T> T send(Object request, Class<T> responseType) throws IOException, InterruptedException {
        byte[] body = encrypter.encrypt(JsonConverter.toJSONString(request)).getBytes(StandardCharsets.UTF_8);
        InetAddress address = InetAddress.getByName(ModuleAddress.host());
        DatagramPacket packet = new DatagramPacket(body, body.length, address, ModuleAddress.port("aplink", 48899));
        // A datagram longer than 1024 bytes is cut to the buffer size, so decryption sees only its
        // first 1024 bytes.
        byte[] buffer = new byte[1024];
        for (int i = 0; i < 3; i++) {
            // This check runs before every try, so a stop() that interrupts the worker ends the
            // loop between tries; interrupted() also clears the flag.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            socket.send(packet);
            try {
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                socket.receive(reply);
                String json = encrypter.decrypt(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                // The first reply that arrives ends the loop even when it decrypts to null; three
                // timeouts in a row also end in null.
                return json == null ? null : JsonConverter.parseObject(json, responseType);
            } catch (SocketTimeoutException e) {
                // try again
            }
        }
        return null;
    }
}
