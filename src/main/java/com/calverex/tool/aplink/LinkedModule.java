package com.calverex.tool.aplink;

import json.SerializedName;

/**
 * The module ApLinker found on the home network after configuring it: its MAC and IP.
 */
public class LinkedModule {
    @SerializedName(name = "MAC")
    private String mac;
    @SerializedName(name = "IP")
    private String ip;

    public LinkedModule(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public String toString() {
        return "LinkedModule{mac=" + mac + ", ip=" + ip + "}";
    }
}
