/*
 * Link sender whose only task is a single SmartLinkSendTask built from the context, socket and
 * others fields it inherits from BaseLinkSender, with itself as the controller.
 */
package app.smartlink;

import java.net.UnknownHostException;

import linker.BaseLinkSender;

public class SmartLinkSender extends BaseLinkSender {

  /**
   * The JVM creates INSTANCE when the holder class is first used.
   */
  public static class SingletonHolder {
    public static final SmartLinkSender INSTANCE = new SmartLinkSender();
  }

  public SmartLinkSender() { }

  @Override
  public Runnable[] createSendTasks(String password, String ssid) throws UnknownHostException {
    android.util.Log.d("SmartLinkSender", String.format("setupSendAction: ssid-%s others-%s", ssid, others));
    return new Runnable[] {new SmartLinkSendTask(context, socket, this, ssid, password, others)};
  }

}
