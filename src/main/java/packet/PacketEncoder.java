package packet;

import com.calverex.protocol.tcp.TCP_PROTOCOL;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import frame.ProtocolFrame;
import util.StringUtils;

/**
 * Wraps a ProtocolFrame into the whole TCP frame and checks the device's reply to it. Header:
 * <pre>
 * 0   2   transaction id (the reply echoes it)
 * 2   2   protocol code (TCP_PROTOCOL)
 * 4   2   length of the bytes after this field
 * 6   10  datalogger serial, ASCII, zero-padded
 * 16  10  reserved, zeros
 * 26  ... the frame (ProtocolFrame)
 * </pre>
 */
public class PacketEncoder {
    public static final int HEADER_LENGTH = 6;
    private static final AtomicInteger transactions = new AtomicInteger();

    private final TCP_PROTOCOL protocol;
    private final int transactionId = transactions.incrementAndGet() & 0xFFFF;
    private ProtocolFrame frame;

    public PacketEncoder(TCP_PROTOCOL protocol) {
        this.protocol = protocol;
    }

    public void setFrame(ProtocolFrame frame) {
        this.frame = frame;
    }

    public void encode(ProtocolFrame frame) {
        setFrame(frame);
    }

    public void setRequest(ProtocolFrame frame) {
        setFrame(frame);
    }

    public void setPayload(ProtocolFrame frame) {
        setFrame(frame);
    }

    public byte[] toBytes() {
        byte[] body = frame.toBytes();
        byte[] bytes = new byte[ProtocolFrame.START + body.length];
        bytes[0] = (byte) (transactionId >> 8);
        bytes[1] = (byte) transactionId;
        bytes[2] = (byte) (protocol.code >> 8);
        bytes[3] = (byte) protocol.code;
        int length = bytes.length - HEADER_LENGTH;
        bytes[4] = (byte) (length >> 8);
        bytes[5] = (byte) length;
        if (frame.datalogSn != null) {
            byte[] serial = frame.datalogSn.getBytes(StandardCharsets.ISO_8859_1);
            System.arraycopy(serial, 0, bytes, 6, Math.min(serial.length, 10));
        }
        System.arraycopy(body, 0, bytes, ProtocolFrame.START, body.length);
        return bytes;
    }

    /** Length of the whole reply the device sends to this frame. */
    public int replyLength() {
        return frame.replyLength();
    }

    /**
     * A reply is taken when it has the length this request asks for, the same function code, and
     * the checksum over 26..end-2 in its last two bytes in either byte order.
     */
    public boolean isReply(byte[] reply) {
        int length = reply.length;
        if (length != replyLength() || (reply[27] & 0xFF) != frame.functionCode) {
            return false;
        }
        int checksum = StringUtils.checksum(
                new String(reply, ProtocolFrame.START, length - 2 - ProtocolFrame.START, StandardCharsets.ISO_8859_1));
        int first = reply[length - 2] & 0xFF;
        int second = reply[length - 1] & 0xFF;
        return checksum == (first << 8 | second) || checksum == (second << 8 | first);
    }
}
