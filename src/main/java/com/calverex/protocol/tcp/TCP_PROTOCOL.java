package com.calverex.protocol.tcp;

/**
 * Protocol versions of the inverter's TCP frames; the code goes into header bytes 2..3.
 */
public enum TCP_PROTOCOL {
    _01(1);

    public final int code;

    TCP_PROTOCOL(int code) {
        this.code = code;
    }
}
