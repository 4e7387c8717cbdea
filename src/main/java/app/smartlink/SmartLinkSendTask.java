/*
 * Encodes a password and optional extra data as UDP packet lengths, sent repeatedly to a host read
 * from CacheUtils. Each cycle sends an equal-length preamble, then up to five rounds of framed
 * payload and a length trailer. The shared LinkController is checked before every packet, so
 * ending its linking state stops the run; packet bytes are filler.
 */
package app.smartlink;

import android.content.Context;
import android.text.TextUtils;

import utils.CacheUtils;
import wifi.ModuleAddress;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

import linker.LinkController;

public class SmartLinkSendTask implements Runnable {

  public Context context;
  public DatagramSocket socket;
  public LinkController controller;
  public InetAddress targetAddress;
  public String password;
  public String others;

  public SmartLinkSendTask(
      Context context,
      DatagramSocket socket,
      LinkController controller,
      String ssid,
      String password,
      String others) throws UnknownHostException {
    this.context = context;
    this.socket = socket;
    this.controller = controller;
    this.password = password;
    this.others = others;
    // The host is resolved once here; an unresolvable name throws UnknownHostException out of the
    // constructor.
    targetAddress = InetAddress.getByName(CacheUtils.getTargetHost(context));
    Objects.requireNonNull(socket, "params socket is null");
    Objects.requireNonNull(password, "params password is null");
  }

  @Override
  public void run() {
    // One pass of this loop is a preamble followed by up to five payload rounds; it restarts for
    // as long as linking lasts.
    while (controller.isLinking()) {
      // Preamble: 200 packets of length 76, 10 ms apart
      byte[] head = createFilledBuffer(76);
      for (int i = 0; controller.isLinking() && i < 200; i++) {
        sendPacket(head);
        sleepMillis(10);
      }

      // Payload: the password, then optionally (0x00) 0x1b and the extra data
      StringBuffer sb = new StringBuffer(password);
      // For password "pw" and others "x" the payload is "pw\0\033x" (5 chars) with the separator,
      // "pw\033x" without.
      if (!TextUtils.isEmpty(others)) {
        if (CacheUtils.useNullSeparator(context)) {
          sb.append('\0');
        }
        sb.append('\033');
        sb.append(others);
      }
      String pwd = sb.toString();

      // Each character becomes a packet length (code + 76), framed by 89 and 86
      int pwdLength = pwd.length();
      // Tracing "ab": 'a' is 97 and 'b' 98, giving lengths {89, 173, 174, 86}.
      int[] frequencies = new int[pwdLength + 2];
      frequencies[0] = 89;
      for (int i = 0; i < pwd.length(); i++) {
        frequencies[i + 1] = pwd.charAt(i) + 76;
      }
      frequencies[frequencies.length - 1] = 86;

      int sendTimes = 1;
      while (controller.isLinking() && sendTimes <= 5) {
        for (int i = 0; i < frequencies.length; i++) {
          // The start and end markers are sent three times, the characters once
          int repeatSendTimes = (i == 0 || i == frequencies.length - 1) ? 3 : 1;
          for (int j = 0; controller.isLinking() && j < repeatSendTimes; j++) {
            sendPacket(createFilledBuffer(frequencies[i]));
            if (i != frequencies.length - 1) {
              sleepMillis(50);
            }
          }
          if (i != frequencies.length - 1) {
            sleepMillis(50);
          }
        }

        sleepMillis(100);
        // Trailer: a packet length that carries the payload length
        int frequency = 256 + pwd.length() + 76;
        // For "ab" the trailer length is 256 + 2 + 76 = 334; it goes out three times, 50 ms apart,
        // then 500 ms precede the next round.
        for (int i = 0; controller.isLinking() && i < 3; i++) {
          sendPacket(createFilledBuffer(frequency));
          if (i < 2) {
            sleepMillis(50);
          }
        }
        sleepMillis(500);
        sendTimes++;
      }
    }
  }

  // Only the packet length carries information; the content is filler
  public final byte[] createFilledBuffer(int length) {
    byte[] b = new byte[length];
    for (int i = 0; i < length; i++) {
      b[i] = 5;
    }
    return b;
  }

  public final void sendPacket(byte[] buffer) {
    try {
      int port = ModuleAddress.port("smartlink", 47777);
      socket.send(new DatagramPacket(buffer, buffer.length, targetAddress, port));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public final void sleepMillis(int msTime) {
    try {
      Thread.sleep(msTime);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

}
