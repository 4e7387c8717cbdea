package com.calverex.tool.aplink.v1;

import json.SerializedName;

/**
 * ApLink config payload.
 *
 * <pre> {@code (Json format)
 * {
 *     "SSID": "APLINK",
 *     "Password": "str_pass",
 *     "Userdata": "str_id",
 *     "ServKey": "over 8 char"
 * }
 * </pre>
 */
class ApLinkConfigPayload extends ApLinkPayload {
    @SerializedName(name = "SSID")
    private String ssid;
    @SerializedName(name = "Password")
    private String password;
    @SerializedName(name = "Userdata")
    private String userData;
    @SerializedName(name = "ServKey")
    private String servKey;
    @SerializedName(name = "AESKey")
    private String aesKey;
    @SerializedName(name = "ServPath")
    private String servPath;


    public ApLinkConfigPayload(String ssid,
                               String password, String userData, String servKey,String aesKey,String servPath) {
        super();
        this.ssid = ssid;
        this.password = password;
        this.userData = userData;
        this.servKey = servKey;
        this.aesKey = aesKey;
        this.servPath = servPath;
    }

    public String getAesKey() {
        return aesKey;
    }

    /**
     * Gets Password of Wireless AP
     *
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Get service key
     *
     * @return service key
     */
    public String getServKey() {
        return servKey;
    }

    public String getServPath() {
        return servPath;
    }

    /**
     * Gets SSID of Wireless AP
     *
     * @return SSID
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * Get User data
     *
     * @return user data
     */
    public String getUserData() {
        return userData;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Set Server key
     */
    public void setServKey(String servKey) {
        this.servKey = servKey;
    }

    public void setServPath(String servPath) {
        this.servPath = servPath;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Set user data
     */
    public void setUserData(String user) {
        this.userData = user;
    }


    @Override
    public String toString() {
        return "ApLinkConfigPayload{" +
                "ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", userData='" + userData + '\'' +
                ", servKey='" + servKey + '\'' +
                '}';
    }
}
