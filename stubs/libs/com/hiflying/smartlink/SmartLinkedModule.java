package com.hiflying.smartlink;

/**
 * Stand-in for the HF SmartLink SDK's SmartLinkedModule: the module that answered a link, by its
 * MAC, IP and module id.
 */
public class SmartLinkedModule {

    private String mac;
    private String ip;
    private String mid;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    @Override
    public String toString() {
        return "SmartLinkedModule{mac=" + mac + ", ip=" + ip + ", mid=" + mid + "}";
    }
}
