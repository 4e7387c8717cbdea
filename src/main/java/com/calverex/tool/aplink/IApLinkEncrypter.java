/*
 * Declares a pair of string transforms: encrypt and its inverse, decrypt.
 */
package com.calverex.tool.aplink;

public interface IApLinkEncrypter {
    String encrypt(String input);

    String decrypt(String input);
}
