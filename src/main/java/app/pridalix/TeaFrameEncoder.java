/*
 * Builds the encrypted frames for a configuration message. Three strings are each prefixed with a
 * one-byte length, a CRC-8 over those bytes is appended, and the result is enciphered in 8-byte
 * blocks with an 8-round TEA variant. The ciphertext is then split into frames of at most 17 data
 * bytes, each with a three-byte header.
 */
package app.pridalix;

import android.text.TextUtils;

import app.util.ByteUtils;

import app.crypto.EncryptionKey;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class TeaFrameEncoder {

    // Validates the hex id and decodes it into bytes; the decoded bytes are not kept.
    static {
        String hex = "ACCF23FF8888".replaceAll("", "");
        boolean valid = false;
        if (hex.length() % 2 == 0) {
            Pattern pattern = Pattern.compile("([0-9]|[a-f]|[A-F]){2}");
            valid = true;
            int pairs = hex.length() / 2;
            for (int i = 0; i < pairs; i++) {
                if (!pattern.matcher(hex.substring(i * 2, (i + 1) * 2)).matches()) {
                    valid = false;
                    break;
                }
            }
        }
        if (valid) {
            String hexAgain = "ACCF23FF8888".replaceAll("", "");
            int count = hexAgain.length() / 2;
            byte[] decoded = new byte[count];
            for (int i = 0; i < count; i++) {
                decoded[i] = (byte) Integer.valueOf(hexAgain.substring(i * 2, (i + 1) * 2), 16).intValue();
            }
        }
    }

    /**
     * Null or empty input gives an empty array, so a missing field encodes as a single zero length
     * byte. Other text uses the platform default charset, so non-ASCII text can give more bytes
     * than characters.
     */
    public static byte[] toBytes(String input) {
        if (TextUtils.isEmpty(input)) {
            return new byte[0];
        }

        return input.getBytes();
    }

    public static List<byte[]> encodeFrames(EncryptionKey key, String params, String amount,
                                            String gunStatus) throws Exception {
        byte[] paramBytes = toBytes(params);
        byte[] amountBytes = toBytes(amount);
        byte[] gunStatusBytes = toBytes(gunStatus);

        // The total is three length bytes plus the fields plus one CRC byte; params "ab", amount
        // "5" and an empty gunStatus give 2+1+0+4 = 7 bytes. A field over 255 bytes keeps only the
        // low eight bits of its length, so 300 bytes is recorded as 44.
        int totalLen = paramBytes.length + amountBytes.length + gunStatusBytes.length + 4;
        ByteBuffer buffer = ByteBuffer.allocate(totalLen);

        buffer.put((byte) (paramBytes.length & 0xFF));
        if (paramBytes.length > 0) {
            buffer.put(paramBytes);
        }

        buffer.put((byte) (amountBytes.length & 0xFF));
        if (amountBytes.length > 0) {
            buffer.put(amountBytes);
        }

        buffer.put((byte) (gunStatusBytes.length & 0xFF));
        if (gunStatusBytes.length > 0) {
            buffer.put(gunStatusBytes);
        }

        ((Buffer) buffer).position(0);
        // This rewinds to read back every byte except the final CRC slot. After the get, the
        // position rests on that slot, which is where the CRC is put.
        int crcPayloadLen = buffer.capacity() - 1;
        byte[] crcPayload = new byte[crcPayloadLen];
        buffer.get(crcPayload);

        byte retval = 0;
        byte result;
        // This is a reflected CRC-8 with polynomial 0x8C and an initial value of 0. Each byte is
        // XORed in and shifted right eight times, XORing 0x8C whenever the low bit was set; the
        // 0xFF mask stops a negative byte from sign-extending into the shift.
        for (int j = 0; j < crcPayloadLen; j++) {
            byte content = crcPayload[j];
            result = (byte) (retval ^ content);
            for (int i = 0; i < 8; i++) {
                if ((result & 0x01) == 1) {
                    result = (byte) (((result & 0xFF) >>> 1) ^ 0x8C);
                } else {
                    result = (byte) ((result & 0xFF) >>> 1);
                }
            }
            retval = result;
        }

        Logger.debug("CRC", String.format("crc8Maxim: data-%s crc-%s", ByteUtils.toHex(crcPayload), ByteUtils.toHex(new byte[]{retval})));
        buffer.put(retval);

        byte[] plain = buffer.array();
        Objects.requireNonNull(key);
        if (plain == null) {
            throw new Exception("plain cannot be null");
        }
        String keyText = (String) key.value;
        if (keyText == null) {
            throw new Exception("key cannot be null");
        }
        byte[] keyBytes = keyText.getBytes();
        // The rounds use only keyWords 0 to 3.
        if (keyBytes.length < 16) {
            throw new Exception("The key must have length larger than 16");
        }
        int[] keyWords = ByteUtils.toIntArray(keyBytes);
        int plainLen = plain.length;
        // Truncating to a multiple of 8 makes each pair of ints one 64-bit block, so 11 plain
        // bytes give one block plus 3 leftover bytes.
        byte[] blockBytes = Arrays.copyOf(plain, plainLen / 8 * 8);
        int[] blocks = ByteUtils.toIntArray(blockBytes);
        ByteBuffer encryptedBuffer = ByteBuffer.allocate(plainLen);
        for (int j = 0; j < blocks.length; j += 2) {
            int v0 = blocks[j];
            int v1 = blocks[j + 1];
            int sum = 0;
            // 8 TEA rounds; subtracting 0x61C88647 adds the delta 0x9E3779B9
            for (int round = 0; round < 8; round++) {
                sum -= 1640531527;
                // Java precedence groups this as ((v<<4)+k) ^ (v+sum) ^ ((v>>>5)+k), with int
                // wraparound. The halves are written in ByteBuffer's default big-endian order.
                v0 += (v1 << 4) + keyWords[0] ^ v1 + sum ^ (v1 >>> 5) + keyWords[1];
                v1 += (v0 << 4) + keyWords[2] ^ v0 + sum ^ (v0 >>> 5) + keyWords[3];
            }
            encryptedBuffer.putInt(v0);
            encryptedBuffer.putInt(v1);
        }
        // trailing bytes that do not fill a block are copied unencrypted
        encryptedBuffer.put(plain, blockBytes.length, plainLen - blockBytes.length);
        byte[] encrypted = encryptedBuffer.array();
        Logger.debug("TeaEncryptor", String.format("[encrypt]\nplain: %s\nkey: %s\nencrypted: %s", ByteUtils.toHex(plain), "***", ByteUtils.toHex(encrypted)));


        // This is ceiling division into 17-byte chunks: 40 encrypted bytes give 2 full chunks plus
        // 6 bytes left over, so len is 3.
        int len = encrypted.length / 17;
        if ((encrypted.length % 17) != 0) {
            len = len + 1;
        }

        List<byte[]> frames = new ArrayList<>();
        int start = 0;
        for (int j = 0; j < len; j++) {
            // The header holds the frame number counted from 1, the frame count and the data
            // length. For 40 bytes the frames carry 17, 17 and 6 bytes, giving arrays of 20, 20
            // and 9.
            int end = Math.min(encrypted.length - start, 17);
            byte[] toSend = new byte[end + 3];
            toSend[0] = (byte) ((j + 1) & 0xFF);
            toSend[1] = (byte) (len & 0xFF);
            toSend[2] = (byte) (end & 0xFF);
            System.arraycopy(encrypted, start, toSend, 3, end);
            frames.add(toSend);
            start += end;
        }

        for (int i = 0; i < frames.size(); i++) {
            byte[] frame = frames.get(i);
            Logger.debug("h", String.format("createConfigFrames: NO.%s->%s", (i + 1), ByteUtils.toHex(frame)));
        }

        return frames;
    }
}
