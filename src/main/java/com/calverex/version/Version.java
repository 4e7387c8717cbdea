/*
 * Holds the app's shared connection constants and a helper that compares dotted version strings
 * part by part.
 */
package com.calverex.version;

import android.os.Environment;

public class Version {
    public static final String TAG = "APP - ";
    public static final String LOCAL_TCP_IP = "10.10.100.254";

    public static final String BASE_URL = "https://server.example:8081/dn/";
    /**
     * Not final, so other code can point requests at another address at run time; it starts equal
     * to BASE_URL.
     */
    public static String CURRENT_URL = BASE_URL;

    public static final String BASE_IMAGE_URL = "https://server.example:8989/localImage/";
    /**
     * Computed once, when the class loads, by appending the file name to the external storage root
     * path.
     */
    public static final String BASE_IMAGE_LOCAL = Environment.getExternalStorageDirectory().getAbsolutePath()+"/dn_head.jpg";

    /**
     * Whether latest is a later version than current, compared number by number ("1.10" is later
     * than "1.9"); a missing or non-numeric part counts as 0.
     */
    public static boolean isNewer(String current, String latest) {
        String[] currentParts = current.split("\\.");
        String[] latestParts = latest.split("\\.");
        // Runs to the longer array, so "1.2" against "1.2.1" compares 1 with 1, then 2 with 2,
        // then 0 with 1, and returns true.
        for (int i = 0; i < Math.max(currentParts.length, latestParts.length); i++) {
            int currentNumber = i < currentParts.length ? parseVersionPart(currentParts[i]) : 0;
            int latestNumber = i < latestParts.length ? parseVersionPart(latestParts[i]) : 0;
            if (currentNumber != latestNumber) {
                return latestNumber > currentNumber;
            }
        }
        // Every part matched, as with "1.0" against "1", so latest is not newer.
        return false;
    }

    private static int parseVersionPart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
        
}
