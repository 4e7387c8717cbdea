package util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Text, number and date helpers shared by the screens, and the checksum of the inverter's TCP
 * frames (one char per byte, as TcpManager hands the replies over).
 */
public class StringUtils {

    /** "yyyy-MM"; not thread-safe, callers lock on StringUtils.class. */
    public static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.US);

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The settings screens ask it of a reply's row list. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** "yyyy-MM-dd"; callers cut it to the year (4) or the month (7). */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * CRC-16/MODBUS (reflected polynomial 0xA001, start 0xFFFF) over the low byte of each char,
     * 0..65535. A frame carries it in its last two bytes, low byte first.
     */
    public static int checksum(String data) {
        int crc = 0xFFFF;
        for (int i = 0; i < data.length(); i++) {
            crc ^= data.charAt(i) & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    /** Bytes as upper-case hex pairs separated by spaces, for the log. */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /** A reply (one char per byte) as hex pairs, for the log; null stays "null". */
    public static String formatForLog(String frame) {
        if (frame == null) {
            return "null";
        }
        byte[] bytes = new byte[frame.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) frame.charAt(i);
        }
        return toHexString(bytes);
    }

    /** Up to two decimals, none when whole: 1230.0 gives "1230", 12.345 gives "12.35". */
    public static String formatDecimal(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /** A big-endian 16-bit register from its high and low byte, divided by scale. */
    public static float toDecimal(int high, int low, int scale) {
        return (high * 256 + low) / (float) scale;
    }

    /** A 32-bit value from its high and low 16-bit registers, divided by scale. */
    public static float combineRegisters(int high, int low, int scale) {
        return (high * 65536L + low) / (float) scale;
    }
}
