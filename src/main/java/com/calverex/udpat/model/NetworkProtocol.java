package com.calverex.udpat.model;

/**
 * The module's network protocol setting as reported when the AT command mode is left.
 */
public class NetworkProtocol {
}
