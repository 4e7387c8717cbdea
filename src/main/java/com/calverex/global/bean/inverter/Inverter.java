/*
 * Serializable bean for one device: the owning plant id, the device serial, the serial of its data
 * collector, and whether it is an energy-storage device. Every field uses a wrapper type, so each
 * is null until it is set.
 */
package com.calverex.global.bean.inverter;

import java.io.Serializable;

public class Inverter implements Serializable {
    private Long plantId;
    private String serialNum;  // 设备的sn。
    private String datalogSn;  // 数据采集器的sn
    private Boolean storageCheck;  // 设备类型是否为储能设备

    public String getDatalogSn() {
        return datalogSn;
    }

    public Long getPlantId() {
        return plantId;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public Boolean getStorageCheck() {
        return storageCheck;
    }

    public void setDatalogSn(String datalogSn) {
        this.datalogSn = datalogSn;
    }

    public void setPlantId(Long plantId) {
        this.plantId = plantId;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStorageCheck(Boolean storageCheck) {
        this.storageCheck = storageCheck;
    }

    /**
     * Returns only the serial number, so any text built from this object shows the serial, or null
     * if it was never set.
     */
    @Override
    public String toString() {
        return serialNum;
    }
}
