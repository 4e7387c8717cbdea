/*
 * Converts text to and from the module's wire form: encrypt takes the UTF-8 bytes through
 * AESCrypt.HFEncrypt and then Base64, and decrypt goes back the same way.
 */
package com.calverex.tool.aplink.v1;

import android.util.Base64;

import com.calverex.tool.aplink.IApLinkEncrypter;

import java.nio.charset.StandardCharsets;

/**
 * The ApLink message body: Base64 of the AESCrypt (AES-128-CBC, zero padded) text.
 */
public class ApLinkAESEncrypter implements IApLinkEncrypter {

    @Override
    public String encrypt(String input) {
        return Base64.encodeToString(AESCrypt.HFEncrypt(input.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String input) {
        byte[] plain = AESCrypt.HFDecrypt(Base64.decode(input, Base64.DEFAULT));
        // A null from HFDecrypt passes through as null; otherwise the padding is removed before
        // the bytes are decoded as UTF-8.
        return plain == null ? null : new String(AESCrypt.unPadding(plain), StandardCharsets.UTF_8);
    }
}
