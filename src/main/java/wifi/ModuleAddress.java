package wifi;

import com.calverex.version.Version;

/**
 * Where the Wi-Fi module is: its address (Version.LOCAL_TCP_IP) and ports (face "at" 48899 for
 * discovery and AT commands, "aplink" 48899, "http" 80 for do_cmd.html, "smartlink" 47777),
 * unless the system properties calverex.module.host and calverex.module.&lt;face&gt;.port name
 * others (the tests point them at the stand-ins on this machine).
 */
public class ModuleAddress {

    public static final String HOST_PROPERTY = "calverex.module.host";

    public static String host() {
        return System.getProperty(HOST_PROPERTY, Version.LOCAL_TCP_IP);
    }

    /** The configured host, or the given address (e.g. a broadcast) when none is set. */
    public static String hostOr(String address) {
        return System.getProperty(HOST_PROPERTY, address);
    }

    public static int port(String face, int defaultPort) {
        return Integer.getInteger("calverex.module." + face + ".port", defaultPort);
    }
}
