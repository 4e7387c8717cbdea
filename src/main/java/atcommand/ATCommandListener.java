package atcommand;

import com.calverex.udpat.model.NetworkProtocol;

/**
 * Results of the AT commands, delivered on the main thread.
 */
public interface ATCommandListener {
    void onEnterCMDMode(boolean success);

    void onExitCMDMode(boolean success, NetworkProtocol protocol);

    void onReset(boolean success);

    void onReload(boolean success);

    void onSendFile(boolean success);

    void onResponse(String response);

    void onResponseOfSendFile(String response);
}
