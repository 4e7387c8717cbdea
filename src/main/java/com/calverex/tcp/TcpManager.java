package com.calverex.tcp;

import android.util.Log;

import com.calverex.global.bean.inverter.Inverter;

import java.io.DataInputStream;
import wifi.ModuleAddress;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import packet.PacketEncoder;
import util.StringUtils;

/**
 * The one TCP link to the inverter behind its Wi-Fi module, shared by the local screens and their
 * tasks: one request, one reply at a time. The module is at Version.LOCAL_TCP_IP, port 8899;
 * the system properties calverex.module.host and calverex.module.port point it elsewhere.
 */
public class TcpManager {
    public static final String PORT_PROPERTY = "calverex.module.port";
    public static final int DEFAULT_PORT = 8899;
    private static final int TIMEOUT_MILLIS = 3000;
    private static final String TAG = "TcpManager";
    private static final TcpManager instance = new TcpManager();

    private final Object lock = new Object();
    private volatile Socket socket;
    private volatile String datalogSn;
    private volatile Inverter inverter;

    private TcpManager() {
    }

    public static TcpManager getInstance() {
        return instance;
    }

    /** Connects unless connected; true when the link is up. Blocks: call it off the main thread. */
    public boolean initialize() {
        synchronized (lock) {
            Socket current = socket;
            if (current != null && !current.isClosed()) {
                return true;
            }
            Socket opened = new Socket();
            try {
                String host = ModuleAddress.host();
                int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)));
                opened.connect(new InetSocketAddress(host, port), TIMEOUT_MILLIS);
                opened.setSoTimeout(TIMEOUT_MILLIS);
                socket = opened;
                return true;
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "connect failed: " + e);
                closeQuietly(opened);
                return false;
            }
        }
    }

    /**
     * Sends the encoder's frame and returns the reply, one char per byte, or null when there is no
     * link, no reply in time, or the reply is not one to this request (see PacketEncoder.isReply).
     * A link that is closed or fails is opened again by the next command.
     */
    public String sendCommand(String key, PacketEncoder encoder) {
        synchronized (lock) {
            if (!initialize()) {
                return null;
            }
            Socket current = socket;
            try {
                OutputStream output = current.getOutputStream();
                output.write(encoder.toBytes());
                output.flush();
                DataInputStream input = new DataInputStream(current.getInputStream());
                byte[] header = new byte[PacketEncoder.HEADER_LENGTH];
                input.readFully(header);
                int length = PacketEncoder.HEADER_LENGTH + ((header[4] & 0xFF) << 8 | (header[5] & 0xFF));
                if (length != encoder.replyLength()) {
                    // The rest of this reply can't be told from the next one: start afresh.
                    Log.w(TAG, key + ": reply of " + length + " bytes, expected " + encoder.replyLength());
                    drop(current);
                    return null;
                }
                byte[] reply = new byte[length];
                System.arraycopy(header, 0, reply, 0, header.length);
                input.readFully(reply, header.length, length - header.length);
                String text = new String(reply, StandardCharsets.ISO_8859_1);
                if (!encoder.isReply(reply)) {
                    Log.w(TAG, key + ": rejected " + StringUtils.formatForLog(text));
                    return null;
                }
                return text;
            } catch (IOException e) {
                Log.w(TAG, key + " failed: " + e);
                drop(current);
                return null;
            }
        }
    }

    /** Closes the link; it may be called from any thread, and a later command reconnects. */
    public void close() {
        drop(socket);
    }

    private void drop(Socket closing) {
        if (closing == null) {
            return;
        }
        if (socket == closing) {
            socket = null;
        }
        closeQuietly(closing);
    }

    private static void closeQuietly(Socket closing) {
        try {
            closing.close();
        } catch (IOException ignored) {
        }
    }

    public String getDatalogSn() {
        return datalogSn;
    }

    public void setDatalogSn(String datalogSn) {
        this.datalogSn = datalogSn;
    }

    public Inverter getInverter() {
        return inverter;
    }

    public void setInverter(Inverter inverter) {
        this.inverter = inverter;
    }
}
