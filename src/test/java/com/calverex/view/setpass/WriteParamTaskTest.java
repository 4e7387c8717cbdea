/*
 * Runs WriteParamTask against an InverterDevice on a free port, using a bare Activity for toasts
 * and strings. The write helper builds a RegisterWriteRequest, runs the task, waits for it and
 * idles the main looper so its toast is shown. A write the device answers gives the success toast,
 * and a later read_04_2 read shows register 60 as 2. A listener that never answers gives the fail
 * toast.
 */
package com.calverex.view.setpass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.calverex.R;
import com.calverex.stubs.device.InverterDevice;
import com.calverex.tcp.TcpManager;
import com.calverex.tool.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.calverex.protocol.tcp.TCP_PROTOCOL;

import model.RegisterWriteRequest;
import packet.PacketEncoder;
import request.Read04Request;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WriteParamTaskTest {
    /**
     * The shared instance, closed after each test so no connection outlives the device.
     */
    private final TcpManager tcpManager = TcpManager.getInstance();
    private Activity activity;

    @Before
    public void startDevice() throws Exception {
        InverterDevice.start(0);
        System.setProperty(TcpManager.PORT_PROPERTY, String.valueOf(InverterDevice.port()));
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopDevice() {
        tcpManager.close();
        InverterDevice.stop();
        System.clearProperty(TcpManager.PORT_PROPERTY);
    }

    @Test
    public void anEchoedWriteSucceedsAndTheChargerShowsIt() throws Exception {
        write(2000, 1);
        assertEquals(activity.getString(R.string.premium_package_customization_success), ShadowToast.getTextOfLatestToast());

        Read04Request read = new Read04Request(60, 60);
        PacketEncoder encoder = new PacketEncoder(TCP_PROTOCOL._01);
        encoder.setFrame(read);
        // The read reply comes over the same shared TcpManager the write used.
        String reply = tcpManager.sendCommand("read_04_2", encoder);
        assertEquals(2, Tools.INSTANCE.getRegister_60(reply, 71));
    }

    @Test
    public void aWriteWithoutEchoFails() throws Exception {
        // Port 0 picks a free port, with a backlog of 1 on loopback; the socket stays open for the
        // write, but nothing here reads or answers.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            // Closing drops the connection to the device before the port is switched.
            tcpManager.close();
            System.setProperty(TcpManager.PORT_PROPERTY, String.valueOf(silent.getLocalPort()));
            write(2000, 1);
        }
        assertEquals(activity.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
    }

    private void write(int register, int value) throws Exception {
        RegisterWriteRequest request = new RegisterWriteRequest();
        request.register = register;
        request.value = value;
        WriteParamTask task = new WriteParamTask(activity, "0000000000", tcpManager, true);
        task.execute(request);
        // get() waits for the task's result; idling then runs what it posted to the main looper,
        // such as the toast the tests check.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
