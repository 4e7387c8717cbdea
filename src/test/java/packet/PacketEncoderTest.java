/*
 * Tests of the bytes PacketEncoder and CommandEncoder produce for protocol _01. Each frame is 44
 * bytes: bytes 2 to 25 form a header and bytes 26 to 43 the 18-byte body, which body() cuts out
 * for comparison. Bytes 0 and 1 are never checked.
 */
package packet;

import static org.junit.Assert.assertEquals;

import com.calverex.protocol.tcp.TCP_PROTOCOL;

import org.junit.Test;

import java.util.Arrays;

import bean.ReadSingleBean;
import bean.RequestBean;
import bean.WriteSingleBean;
import codec.CommandEncoder;
import frame.ProtocolFrame;
import frame.ReadFrame;
import frame.RegisterRangeRequest;
import request.Read04ExtRequest;
import request.Read04Request;
import util.StringUtils;

public class PacketEncoderTest {

    @Test
    public void checksumIsCrc16Modbus() {
        // 0x4B37 is the standard CRC-16/MODBUS result for "123456789".
        assertEquals(0x4B37, StringUtils.checksum("123456789"));
    }

    @Test
    public void headerCarriesProtocolLengthAndDatalogSerial() {
        ProtocolFrame frame = new RegisterRangeRequest(0);
        frame.datalogSn = "DL12345678";
        PacketEncoder encoder = new PacketEncoder(TCP_PROTOCOL._01);
        encoder.setFrame(frame);
        byte[] bytes = encoder.toBytes();
        assertEquals(44, bytes.length);
        // Header: 00 01 for the protocol, then 00 26 = 38, the byte count after the first six (44
        // - 6), then the 10 ASCII bytes of "DL12345678" zero-padded to 20.
        assertEquals("00 01 00 26 44 4C 31 32 33 34 35 36 37 38 00 00 00 00 00 00 00 00 00 00",
                StringUtils.toHexString(Arrays.copyOfRange(bytes, 2, 26)));
        assertEquals(StringUtils.toHexString(frame.toBytes()),
                StringUtils.toHexString(Arrays.copyOfRange(bytes, 26, 44)));
        // A second toBytes call gives the same bytes, so calling it twice does not change the
        // output.
        assertEquals(StringUtils.toHexString(bytes), StringUtils.toHexString(encoder.toBytes()));
    }

    @Test
    public void eachRequestKindHasItsFunctionRangeAndChecksum() {
        // Body: unit 01, function 03, 04 or 06, ten zero bytes, start register, count or value,
        // then two checksum bytes. RegisterRangeRequest(180, 60) gives 00 B4 then 00 3C; with no
        // range given, the read starts at 0 for 60 registers.
        assertEquals("01 03 00 00 00 00 00 00 00 00 00 00 00 00 00 3C 3C 70", body(new RegisterRangeRequest(0)));
        assertEquals("01 03 00 00 00 00 00 00 00 00 00 00 00 B4 00 3C 7C 56", body(new RegisterRangeRequest(180, 60)));
        assertEquals("01 04 00 00 00 00 00 00 00 00 00 00 00 00 00 3C 7B 72", body(new Read04Request()));
        assertEquals("01 04 00 00 00 00 00 00 00 00 00 00 00 3C 00 3C BB 7E", body(new Read04ExtRequest()));
        assertEquals("01 04 00 00 00 00 00 00 00 00 00 00 00 78 00 3C FB 6B", body(new Read04Request(120, 60)));

        // Argument 1 makes RegisterRangeRequest a write under function 06: register 2002 becomes
        // 07 D2, and value 1 fills the count field.
        ProtocolFrame write = new RegisterRangeRequest(1);
        write.register = 2002;
        write.value = 1;
        assertEquals("01 06 00 00 00 00 00 00 00 00 00 00 07 D2 00 01 99 EF", body(write));

        ProtocolFrame read = new ReadFrame();
        read.register = 26;
        assertEquals("01 03 00 00 00 00 00 00 00 00 00 00 00 1A 00 01 DC 66", body(read));

        // ReadSingleBean through CommandEncoder gives the same 18 bytes as ReadFrame through
        // PacketEncoder; the value 3000 is written as 0B B8.
        RequestBean readBean = new ReadSingleBean();
        readBean.address = 26;
        assertEquals("01 03 00 00 00 00 00 00 00 00 00 00 00 1A 00 01 DC 66", body(readBean));
        RequestBean writeBean = new WriteSingleBean(1);
        writeBean.address = 26;
        writeBean.value = 3000;
        assertEquals("01 06 00 00 00 00 00 00 00 00 00 00 00 1A 0B B8 DF E7", body(writeBean));
    }

    private static String body(ProtocolFrame frame) {
        PacketEncoder encoder = new PacketEncoder(TCP_PROTOCOL._01);
        encoder.setFrame(frame);
        return StringUtils.toHexString(Arrays.copyOfRange(encoder.toBytes(), 26, 44));
    }

    private static String body(RequestBean bean) {
        CommandEncoder encoder = new CommandEncoder(TCP_PROTOCOL._01);
        encoder.encode(bean);
        return StringUtils.toHexString(Arrays.copyOfRange(encoder.toBytes(), 26, 44));
    }
}
