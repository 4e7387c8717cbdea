package app.util;

import java.nio.ByteBuffer;

/**
 * Byte helpers of the BLE frame encoder.
 */
public class ByteUtils {

    /** Upper-case hex of the bytes, two digits each. */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** Big-endian ints, four bytes each; bytes past the last full int are left out. */
    public static int[] toIntArray(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int[] ints = new int[bytes.length / 4];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = buffer.getInt();
        }
        return ints;
    }
}
