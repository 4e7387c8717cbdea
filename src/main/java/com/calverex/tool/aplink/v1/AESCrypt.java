package com.calverex.tool.aplink.v1;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption/Decryption class <br/>
 * AES/CBC without padding, the key is also used as IV.
 */
public class AESCrypt {

    private static String aesKey = "AES_KEY_16_BYTES";

    /**
     * original AES decryption function, EncryptedString must be multiple of 16 Byte.
     *
     * @param encrypted       Encrypted data.
     * @param initializeVector Key, also used as IV; must be 16 characters.
     * @return Raw decrypted data.
     */

    private static byte[] DecryptCBC(byte[] encrypted, String initializeVector) {
        if (initializeVector == null) {
            System.out.print("Key cann't be null");
            return null;
        }
        // Key length should be 16 Byte.
        if (initializeVector.length() != 16) {
            System.out.print("Key must be 16-byte");
            return null;
        }
        // Encrypted  length should be multiple of 16 Byte.
        if (encrypted.length % 16 != 0) {
            System.out.print("encrypted string should be multiple of 16-byte");
            return null;
        }

        try {
            IvParameterSpec iv = new IvParameterSpec(initializeVector.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(initializeVector.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            try {
                return cipher.doFinal(encrypted);
            } catch (Exception ex) {
                System.out.println(ex.toString());
                return null;
            }

        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return null;
    }

    /**
     * original AES encryption function
     *
     * @param encrypted       Data to encrypt, multiple of 16 Byte.
     * @param initializeVector Key, also used as IV; must be 16 characters.
     * @return Raw encrypted data.
     */
    private static byte[] EncryptCBC(byte[] encrypted, String initializeVector) {
        if (initializeVector == null) {
            System.out.print("Key cann't be null");
            return null;
        }
        // Key length should be 16 Byte.
        if (initializeVector.length() != 16) {
            System.out.print("Key must be 16-byte");
            return null;
        }
        try {
            IvParameterSpec iv = new IvParameterSpec(initializeVector.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(initializeVector.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            return cipher.doFinal(encrypted);
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return null;
    }

    /**
     * AES secure decryption function.
     *
     * @param input encrypted data, multiple of 16 Byte.
     * @return decrypted data array (still padded)
     */
    public static byte[] HFDecrypt(byte[] input) {
        if ((input == null)) {
            return null;
        }
        try {
            return DecryptCBC(input, aesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES secure encryption function.
     *
     * @param input raw data, zero-padded to 16 Byte before encryption.
     * @return encrypted data array
     */
    public static byte[] HFEncrypt(byte[] input) {
        if (input == null) {
            return null;
        }

        try {
            return EncryptCBC(padding(input, 16), aesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte _h2b(final byte digit) {
        byte result = -1;
        if (digit >= '0' && digit <= '9') {
            result = (byte) (digit - '0');
        } else if (digit >= 'a' && digit <= 'f') {
            result = (byte) (digit - 'a' + 10);
        } else if (digit >= 'A' && digit <= 'F') {
            result = (byte) (digit - 'A' + 10);
        }
        return result;
    }

    private static byte _hexToByte(final byte digit1, final byte digit2) {
        byte result = _h2b(digit1);
        if (result == -1) return -1; // bad hex digit
        byte value2 = _h2b(digit2);
        if (value2 == -1) return -1; // bad hex digit
        return (byte) ((result << 4) + value2);
    }

    /**
     * convert byte array to a hex string.
     *
     * @param input array needed to be converted
     * @return hex string show array
     */
    public static String byteToHexString(byte[] input) {
        if (input == null) {
            return "byteToHexString::input is null";
        }
        String output = "";
        for (int i = 0; i < input.length; i++) {
            output += String.format("%02X", input[i]);
        }
        return output;
    }

    /**
     * convert Hex String to byte array
     *
     * @param input hex string wanted to be convert
     * @return byte array, or {@code null} on a bad hex digit
     */
    public static byte[] hexStringToByte(final String input) {
        byte[] result;

        int startIndex = 0;

        final int len = input.length();
        if (len == 0) return new byte[0];
        int halfLen = len / 2;
        if ((halfLen * 2) != len) {
            ++halfLen;
            result = new byte[halfLen];
            result[0] = _hexToByte((byte) '0', (byte) input.charAt(0));
            startIndex = 1;
        } else {
            result = new byte[halfLen];
            result[0] = _hexToByte((byte) input.charAt(0), (byte) input.charAt(1));
            startIndex = 2;
        }


        if (_h2b((byte) input.charAt(0)) == -1 || _h2b((byte) input.charAt(startIndex - 1)) == -1) return null;

        for (int i = 1, j = startIndex; i < result.length; ++i, j += 2) {
            result[i] = _hexToByte((byte) input.charAt(j), (byte) input.charAt(j + 1));
            if (_h2b((byte) input.charAt(j)) == -1 || _h2b((byte) input.charAt(j + 1)) == -1) return null;
        }
        return result;
    }


    public static void setAESKey(String key) {
        aesKey = key;
    }

    /**
     * padding to multiple of size byte
     */
    private static byte[] padding(byte[] source, int size) {
        final int rawLen = source.length;
        if ((rawLen % size) == 0) {
            return source;
        }
        byte[] padded = new byte[(rawLen / size + 1) * size];
        Arrays.fill(padded, (byte) 0);
        System.arraycopy(source, 0, padded, 0, source.length);
        return (padded);
    }

    /**
     * unPadding: strips trailing zero bytes
     */
    public static byte[] unPadding(byte[] Input) {
        if (Input == null) {
            return null;
        }
        int i;
        for (i = Input.length - 1; i >= 0; i--) {
            if (Input[i] != 0) break;
        }
        i += 1;

        byte[] unpadded = new byte[i];
        System.arraycopy(Input, 0, unpadded, 0, unpadded.length);
        return (unpadded);
    }
}
