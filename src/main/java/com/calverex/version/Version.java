package com.calverex.version;

import android.os.Environment;

public class Version {
    public static final String TAG = "APP - ";
    public static final String LOCAL_TCP_IP = "10.10.100.254";

    public static final String BASE_URL = "https://server.example:8081/dn/";
    /**
     * Mutable, unlike BASE_URL, so the active server address can be switched while the app runs.
     */
    public static String CURRENT_URL = BASE_URL;

    public static final String BASE_IMAGE_URL = "https://server.example:8989/localImage/";
    /**
     * Computed once, when the class first loads, under the external storage root.
     */
    public static final String BASE_IMAGE_LOCAL = Environment.getExternalStorageDirectory().getAbsolutePath()+"/dn_head.jpg";
        
}
