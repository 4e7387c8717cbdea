package com.calverex.global.bean.plant;

import java.io.Serializable;

/**
 * A plant in the session data (UserData); UserData finds plants by this id.
 */
public class Plant implements Serializable {
    private long plantId;

    public long getPlantId() {
        return plantId;
    }
}
