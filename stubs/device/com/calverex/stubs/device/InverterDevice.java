package com.calverex.stubs.device;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import util.StringUtils;

/**
 * Stand-in for the inverter behind its Wi-Fi module's TCP port (10.10.100.254:8899 in the field),
 * which the local screens reach through com.calverex.tcp.TcpManager. It listens on loopback and
 * answers the app's frames from two register maps (holding and input): reads of function 03/04,
 * single writes of function 06 (stored, echoed, and mirrored into the charger's input registers as
 * the charger page expects). Frame layout: frame.ProtocolFrame and packet.PacketEncoder.
 * Start: main [port] (default 8899); tests: start(0), port(), stop().
 */
public final class InverterDevice {
    public static final String SERIAL = "CVX2024001";
    public static final int DEFAULT_PORT = 8899;
    private static final String FIRMWARE = "CVX-ES5K-V2.01.07   ";
    private static InverterDevice running;

    private final int[] holding = new int[65536];
    private final int[] input = new int[65536];
    private final ServerSocket server;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();

    private InverterDevice(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        seed();
        Thread acceptor = new Thread(this::accept, "inverter-device");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static void main(String[] args) throws Exception {
        InverterDevice device = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Inverter stand-in " + SERIAL + " on 127.0.0.1:" + device.server.getLocalPort());
        Thread.currentThread().join();
    }

    /** Starts the device on port (0 = a free one), replacing one already running. */
    public static synchronized InverterDevice start(int port) throws IOException {
        stop();
        running = new InverterDevice(port);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    public static synchronized int port() {
        return running.server.getLocalPort();
    }

    public synchronized int holding(int register) {
        return holding[register];
    }

    public synchronized int input(int register) {
        return input[register];
    }

    private void seed() {
        holding[0] = 1;        // model code: storage inverter
        holding[7] = 1;        // mid-meter on
        holding[26] = 3000;    // export limit, W
        holding[44] = 1800;    // discharge period 2, HHmm
        holding[45] = 2200;
        holding[53] = 1;       // device on
        holding[54] = 1;       // lithium battery
        holding[55] = 100;     // battery capacity, Ah
        holding[56] = 600;     // discharge period 1, HHmm
        holding[57] = 900;
        holding[94] = 2300;    // charge period, HHmm
        holding[95] = 600;
        holding[97] = 4400;    // discharge cut-off voltage x100
        holding[98] = 5600;    // charge cut-off voltage x100
        holding[99] = 5400;    // float voltage x100
        holding[110] = 50;
        holding[111] = 100;
        holding[112] = 100;
        holding[114] = 20;     // discharge cut-off SOC, %
        holding[118] = 7;      // PV mode bits
        byte[] firmware = FIRMWARE.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i + 1 < firmware.length; i += 2) {
            holding[180 + i / 2] = (firmware[i] & 0xFF) << 8 | (firmware[i + 1] & 0xFF);
        }
        input[0] = 1;          // status: normal
        input[1] = 3200;       // PV1 voltage x10
        input[2] = 3100;       // PV2 voltage x10
        input[5] = 2300;       // grid voltage x10
        input[8] = 38;         // PV1 current x10
        input[9] = 26;         // PV2 current x10
        input[10] = 52;        // grid current x10
        input[12] = 12345;     // PV energy total x10, kWh
        input[13] = 5000;      // grid frequency x100
        input[17] = 86;        // PV1 energy today x10, kWh
        input[18] = 1200;      // PV1 power, W
        input[19] = 59;        // PV2 energy today x10, kWh
        input[20] = 800;       // PV2 power, W
        input[22] = 31;        // energy to the grid today x10, kWh
        input[24] = 900;
        input[25] = 3120;      // energy to the grid total x10, kWh
        input[26] = 12;        // energy from the grid today x10, kWh
        input[28] = 24;        // inverter energy in today x10, kWh
        input[30] = 0xFF9C;    // grid power -100 W
        input[33] = 4050;      // inverter energy in total x10, kWh
        input[35] = 1530;      // energy from the grid total x10, kWh
        input[36] = 45;        // charged today x10, kWh
        input[37] = 38;        // discharged today x10, kWh
        input[42] = 500;       // load power, W
        input[44] = 97;        // inverter energy out today x10, kWh
        input[46] = 8870;      // inverter energy out total x10, kWh
        input[49] = 1;
        input[50] = 512;       // battery voltage x10
        input[51] = 586;       // battery current x100
        input[52] = 300;       // battery power, W
        input[53] = 352;       // temperature x10
        input[59] = 80;        // SOC, %
        input[60] = 2300;      // charger voltage x10
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                Thread serving = new Thread(() -> serve(client), "inverter-device-client");
                serving.setDaemon(true);
                serving.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] header = new byte[6];
                in.readFully(header);
                byte[] request = new byte[6 + ((header[4] & 0xFF) << 8 | (header[5] & 0xFF))];
                System.arraycopy(header, 0, request, 0, 6);
                in.readFully(request, 6, request.length - 6);
                byte[] reply = answer(request);
                if (reply != null) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException gone) {
            // the app closed the link; it connects again for its next command
        } finally {
            clients.remove(client);
        }
    }

    /** The reply to one request, or null (no answer) when it is not a frame this device takes. */
    private synchronized byte[] answer(byte[] request) {
        if (request.length < 44 || checksum(request, request.length - 2) != checksumIn(request, request.length - 2)) {
            return null;
        }
        int function = request[27] & 0xFF;
        int register = word(request, 38);
        int countOrValue = word(request, 40);
        int[] data;
        if (function == 0x03 || function == 0x04) {
            int[] map = function == 0x03 ? holding : input;
            if (countOrValue < 1 || countOrValue > 125 || register + countOrValue > map.length) {
                return null;
            }
            data = new int[countOrValue];
            System.arraycopy(map, register, data, 0, countOrValue);
        } else if (function == 0x06) {
            write(register, countOrValue);
            data = new int[0];
        } else {
            return null;
        }
        byte[] reply = new byte[44 + 2 * data.length];
        System.arraycopy(request, 0, reply, 0, 4);           // transaction id, protocol
        putWord(reply, 4, reply.length - 6);
        System.arraycopy(request, 6, reply, 6, 10);          // datalogger serial
        reply[26] = request[26];
        reply[27] = (byte) function;
        byte[] serial = SERIAL.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(serial, 0, reply, 28, 10);
        putWord(reply, 38, register);
        putWord(reply, 40, countOrValue);
        for (int i = 0; i < data.length; i++) {
            putWord(reply, 42 + 2 * i, data[i]);
        }
        int crc = checksum(reply, reply.length - 2);
        reply[reply.length - 2] = (byte) crc;
        reply[reply.length - 1] = (byte) (crc >> 8);
        return reply;
    }

    /** Stores a write and what the charger shows for it in its input registers. */
    private void write(int register, int value) {
        holding[register] = value;
        if (register >= 1989 && register <= 1998) {
            input[167 + register - 1989] = value;   // appointment start / end time
        } else if (register == 1999) {
            input[166] = value;                     // preset capacity
        } else if (register == 2000 && value == 1) {
            input[71] = 2;                          // charging
        } else if (register == 2001 && value == 1) {
            input[71] = 0;                          // stopped
        } else if (register == 2002) {
            input[72] = value;                      // reservation flag
        }
    }

    private void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int checksum(byte[] frame, int end) {
        return StringUtils.checksum(new String(frame, 26, end - 26, StandardCharsets.ISO_8859_1));
    }

    private static int checksumIn(byte[] frame, int at) {
        return (frame[at] & 0xFF) | (frame[at + 1] & 0xFF) << 8;
    }

    private static int word(byte[] frame, int at) {
        return (frame[at] & 0xFF) << 8 | (frame[at + 1] & 0xFF);
    }

    private static void putWord(byte[] frame, int at, int value) {
        frame[at] = (byte) (value >> 8);
        frame[at + 1] = (byte) value;
    }
}
