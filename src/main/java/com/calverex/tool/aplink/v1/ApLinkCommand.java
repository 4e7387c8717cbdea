package com.calverex.tool.aplink.v1;

import json.SerializedName;

/**
 * ApLink (1.x) Packet Structure class
 *
 * <pre> {@code (Json format)
 * {
 *     "CID": int (Command ID).
 *     "PL": Payload (open for override)
 * }}
 * </pre>
 *
 */
class ApLinkCommand<T extends ApLinkPayload> {
    @SerializedName(name = "CID")
    private int id;

    @SerializedName(name = "PL")
    private T payload;

    /**
     * ApLink Default Constructor.
     */
    public ApLinkCommand( ){
    }

    /**
     * Get Command ID.
     * @return id
     */
    public int getId() {
        return id;
    }
    /**
     * Get MAC
     *
     * @return mac from payload. if there is no payload, return {@code null}
     */
    public String getMac()
    {
        if (payload != null) {
            return payload.getMAC();
        }
        else
            return null;
    }
    /**
     * Get Payload
     * @return payload
     */

    public T getPayload() {
        return payload;
    }
    /**
     * Set Command ID
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Set Payload
     */
    public void setPayload(T payload) {
        this.payload = payload;
    }
    /**
     * Get a text form of the command
     * @return text with the command id and payload.
     */
    @Override
    public String toString() {
        return "ApLinkCommand{" +
                "id='" + id + '\'' +
                ", payload=" + payload +
                '}';
    }
}
