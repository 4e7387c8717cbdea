package frame;

import java.nio.charset.StandardCharsets;

import util.StringUtils;

/**
 * The inverter part of a TCP frame, bytes 26 onwards of what PacketEncoder sends:
 * <pre>
 * 26  1   device address 0x01
 * 27  1   function code: 0x03 holding read, 0x04 input read, 0x06 single write
 * 28  10  inverter serial (zeros in a request; the reply carries it)
 * 38  2   register (the first one of a read)
 * 40  2   count of a read | value of a write (the write reply echoes it)
 * 42  2n  the registers of a read reply, big-endian
 * end 2   StringUtils.checksum over 26..end, low byte first
 * </pre>
 * datalogSn goes into the header at 6..15.
 */
public class ProtocolFrame {
    public static final int DEVICE_ADDRESS = 0x01;
    public static final int READ_HOLDING = 0x03;
    public static final int READ_INPUT = 0x04;
    public static final int WRITE_SINGLE = 0x06;
    /** Registers read at once by the block reads. */
    public static final int BLOCK = 60;
    /** Offset of the device address in the whole frame. */
    public static final int START = 26;
    /** Length of a request, of a write reply, and of a read reply without its data. */
    public static final int MINIMUM_LENGTH = 44;

    public String datalogSn;
    public int register;
    public int value;
    public final int functionCode;

    protected ProtocolFrame(int functionCode, int register, int value) {
        this.functionCode = functionCode;
        this.register = register;
        this.value = value;
    }

    public String getDeviceSn() {
        return datalogSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.datalogSn = deviceSn;
    }

    /** Length of the whole reply frame the device answers this request with. */
    public int replyLength() {
        return functionCode == WRITE_SINGLE ? MINIMUM_LENGTH : MINIMUM_LENGTH + 2 * value;
    }

    /** Bytes 26 to the end of the request frame. */
    public byte[] toBytes() {
        byte[] bytes = new byte[MINIMUM_LENGTH - START];
        bytes[0] = (byte) DEVICE_ADDRESS;
        bytes[1] = (byte) functionCode;
        bytes[12] = (byte) (register >> 8);
        bytes[13] = (byte) register;
        bytes[14] = (byte) (value >> 8);
        bytes[15] = (byte) value;
        int checksum = StringUtils.checksum(new String(bytes, 0, 16, StandardCharsets.ISO_8859_1));
        bytes[16] = (byte) checksum;
        bytes[17] = (byte) (checksum >> 8);
        return bytes;
    }
}
