/*
 * Runs ATCommand.reset against a ModuleUdpFace on a local UDP port and checks both the result
 * passed to onReset and the module's restart count. setUp points a UdpUnicast at the loopback
 * address with its own socket and starts its receive thread. runReset runs reset on a worker
 * thread with a listener that keeps only the onReset result. tearDown closes the unicast socket
 * and the module.
 */
package atcommand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.stubs.device.ModuleUdpFace;
import com.calverex.udpat.model.NetworkProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramSocket;
import java.net.InetAddress;

import udp.UdpUnicast;

/** The AT reset (the restart button of the AT screen) reports what the module did. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ATCommandTest {

    private ModuleUdpFace module;
    private UdpUnicast unicast;
    /**
     * Boxed, so it stays null if onReset is never called; the tests compare it with Boolean.TRUE
     * and Boolean.FALSE.
     */
    private Boolean reset;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, and the port actually used is read back through module.port().
        module = new ModuleUdpFace(0);
        unicast = new UdpUnicast("127.0.0.1", module.port());
        // The address and socket are assigned before the receive thread starts, so the thread has
        // them from its first run.
        unicast.address = InetAddress.getLoopbackAddress();
        unicast.socket = new DatagramSocket();
        unicast.new ReceiveThread().thread.start();
    }

    @After
    public void tearDown() {
        unicast.socket.close();
        module.close();
    }

    private void runReset() throws InterruptedException {
        final ATCommand command = new ATCommand(unicast);
        command.listener = new ATCommandListener() {
            public void onEnterCMDMode(boolean success) { }
            public void onExitCMDMode(boolean success, NetworkProtocol protocol) { }
            public void onReset(boolean success) { reset = success; }
            public void onReload(boolean success) { }
            public void onSendFile(boolean success) { }
            public void onResponse(String response) { }
            public void onResponseOfSendFile(String response) { }
        };
        // reset runs on its own thread, and join gives it up to 10 seconds to finish.
        Thread thread = new Thread(command::reset);
        thread.start();
        thread.join(10000);
        // Runs everything posted to the main looper, including a listener call, before the
        // assertions read reset.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetEntersCommandModeAndRestartsTheModule() throws Exception {
        runReset();
        assertEquals(Boolean.TRUE, reset);
        assertEquals(1, module.restarts);
    }

    @Test
    public void resetReportsFailureWhenTheModuleDoesNotAnswer() throws Exception {
        // With answering false the module is silent; reset must report false and no restart may be
        // counted.
        module.answering = false;
        runReset();
        assertEquals(Boolean.FALSE, reset);
        assertEquals(0, module.restarts);
    }
}
