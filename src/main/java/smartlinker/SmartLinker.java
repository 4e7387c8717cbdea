package smartlinker;

import android.content.Context;

/**
 * Sends the Wi-Fi credentials to a module in SmartLink mode until it answers, stop() is called or
 * the timeout ends the link.
 */
public interface SmartLinker {
    void setOnSmartLinkListener(ViewClickListener listener);

    void setTimeout(int timeoutMillis);

    void setSsidFilter(String filter);

    void start(Context context, String password, String... ssid) throws Exception;

    void stop();
}
