package packet;

import android.content.Context;

/**
 * The module discovery text: sent to UDP port 48899, every module answers "ip,mac[,moduleId]".
 */
public class PacketUtils {

    public static final String SCAN_MESSAGE = "HF-A11ASSISTHREAD";

    public static String scanMessage(Context context) {
        return SCAN_MESSAGE;
    }
}
