/*
 * Runs the shared TcpManager against a local inverter device whose port reaches the manager
 * through a system property, set before each test and cleared after it. Every request comes from
 * encoder(), which blanks the datalog serial and wraps a frame in a protocol-01 PacketEncoder.
 * sendCommand returns the reply as a string read char by byte, and isReply tells whether given
 * bytes answer that encoder's request. The tests cover a read reply's layout, rejection of
 * damaged, short or foreign replies, reconnecting after close, and three threads sharing one link.
 */
package com.calverex.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calverex.protocol.tcp.TCP_PROTOCOL;
import com.calverex.stubs.device.InverterDevice;
import com.calverex.tool.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import frame.ProtocolFrame;
import frame.RegisterRangeRequest;
import packet.PacketEncoder;
import request.Read04Request;
import util.StringUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TcpManagerTest {
    /**
     * One instance for all tests, so stopDevice closes it and the next test connects afresh.
     */
    private final TcpManager tcpManager = TcpManager.getInstance();

    @Before
    public void startDevice() throws Exception {
        InverterDevice.start(0);
        System.setProperty(TcpManager.PORT_PROPERTY, String.valueOf(InverterDevice.port()));
    }

    @After
    public void stopDevice() {
        tcpManager.close();
        InverterDevice.stop();
        System.clearProperty(TcpManager.PORT_PROPERTY);
    }

    @Test
    public void readsABlockWithSerialRegistersAndChecksum() {
        String reply = tcpManager.sendCommand("read_03", encoder(new RegisterRangeRequest(0)));
        assertEquals(164, reply.length());
        assertEquals(InverterDevice.SERIAL, reply.substring(28, 38));
        assertEquals(100, Tools.INSTANCE.getRegister(reply, 55));
        // The checksum covers chars 26 to 161; either byte order in chars 162 and 163 is accepted.
        int checksum = StringUtils.checksum(reply.substring(26, 162));
        assertTrue(checksum == reply.charAt(162) * 256 + reply.charAt(163)
                || checksum == reply.charAt(163) * 256 + reply.charAt(162));
    }

    @Test
    public void repliesWithAWrongChecksumOrTooShortAreRejected() {
        PacketEncoder encoder = encoder(new RegisterRangeRequest(60, 60));
        // ISO-8859-1 maps each char back to exactly one byte, so offsets match the wire reply.
        byte[] reply = tcpManager.sendCommand("read_03", encoder).getBytes(StandardCharsets.ISO_8859_1);
        assertTrue(encoder.isReply(reply));

        byte[] swapped = reply.clone();
        swapped[162] = reply[163];
        swapped[163] = reply[162];
        assertTrue(encoder.isReply(swapped));

        byte[] corrupted = reply.clone();
        // Flipping one bit at offset 100 must fail the checksum; the 150-byte copy must fail for
        // being short.
        corrupted[100] ^= 1;
        assertFalse(encoder.isReply(corrupted));
        assertFalse(encoder.isReply(Arrays.copyOf(reply, 150)));
        // a whole reply, but to another request (a write)
        assertFalse(encoder(new RegisterRangeRequest(1)).isReply(reply));
    }

    @Test
    public void aClosedLinkReconnectsOnTheNextCommand() {
        assertTrue(tcpManager.initialize());
        // Closing after a successful initialize leaves sendCommand to open the link again by
        // itself.
        tcpManager.close();
        assertNotNull(tcpManager.sendCommand("read_04", encoder(new Read04Request())));
    }

    @Test
    public void threadsSharingTheLinkEachGetTheirOwnReply() throws Exception {
        AtomicInteger mismatches = new AtomicInteger();
        List<Thread> threads = new ArrayList<>();
        // Three threads read 60 registers from 0, 60 and 120, twenty times each; chars 38 and 39
        // must give back the thread's own start, so a reply handed to the wrong thread counts as a
        // mismatch.
        for (int start = 0; start < 180; start += 60) {
            int first = start;
            Thread thread = new Thread(() -> {
                for (int i = 0; i < 20; i++) {
                    String reply = tcpManager.sendCommand("read_03", encoder(new RegisterRangeRequest(first, 60)));
                    if (reply == null || reply.charAt(38) * 256 + reply.charAt(39) != first) {
                        mismatches.incrementAndGet();
                    }
                }
            });
            threads.add(thread);
            thread.start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(0, mismatches.get());
    }

    private PacketEncoder encoder(ProtocolFrame frame) {
        frame.datalogSn = "0000000000";
        PacketEncoder encoder = new PacketEncoder(TCP_PROTOCOL._01);
        encoder.setFrame(frame);
        return encoder;
    }
}
