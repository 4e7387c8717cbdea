package com.calverex.host;

import com.calverex.stubs.device.ApLinkEndpoint;
import com.calverex.stubs.device.InverterDevice;
import com.calverex.stubs.device.ModuleUdpFace;
import com.calverex.stubs.device.ModuleWebPage;
import com.calverex.stubs.device.SmartLinkReceiver;
import com.calverex.stubs.server.CloudServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start (host/run.sh STEPS-FILE): the cloud server and the inverter's Wi-Fi module stand-ins
 * on loopback, the app's settings pointed at them, then the app under Robolectric ({@link AppHost},
 * which brings up the BLE module inside Robolectric's Bluetooth shadows).
 */
public final class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("calverex.steps", args[0]);
        System.out.println("cloud server stand-in on port " + CloudServer.start(0));
        System.setProperty("calverex.module.host", "127.0.0.1");
        InverterDevice.start(0);
        System.setProperty("calverex.module.port", String.valueOf(InverterDevice.port()));
        System.setProperty("calverex.module.at.port", String.valueOf(new ModuleUdpFace(0).port()));
        System.setProperty("calverex.module.http.port", String.valueOf(new ModuleWebPage().port()));
        System.setProperty("calverex.module.aplink.port", String.valueOf(new ApLinkEndpoint().port()));
        System.setProperty("calverex.module.smartlink.port", String.valueOf(new SmartLinkReceiver(0).port()));
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
