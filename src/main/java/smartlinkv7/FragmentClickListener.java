package smartlinkv7;

import java.net.UnknownHostException;

import app.smartlink.SmartLinkSendTask;
import linker.BaseLinkSender;

/**
 * The v7 SmartLinker every setup screen uses. It sends SSID and password together in the packet
 * length scheme of SmartLinkSendTask (the SSID first, a NUL, then the password); {@code mode}
 * holds the mixed-type choice of the screen's spinner (2, 1 or 0).
 */
public class FragmentClickListener extends BaseLinkSender {

    public static class SingletonHolder {
        public static final FragmentClickListener INSTANCE = new FragmentClickListener();
    }

    public int mode = 2;

    @Override
    public Runnable[] createSendTasks(String password, String ssid) throws UnknownHostException {
        return new Runnable[] {new SmartLinkSendTask(context, socket, this, ssid, ssid + '\0' + password, others)};
    }
}
