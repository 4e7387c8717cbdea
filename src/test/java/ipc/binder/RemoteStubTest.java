/*
 * A Robolectric test that a sign-in response written through RemoteProxy reaches a RemoteStub
 * subclass. The proxy starts the request parcel, the test appends a safe-parcel zak and transacts
 * code 8, and Callbacks records what zab is handed. @Config names the plain Application class, so
 * the test creates no app-specific application.
 */
package ipc.binder;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.signin.internal.zae;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteStubTest {

  /**
   * Stub and proxy are built with this same descriptor.
   */
  private static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";

  /** The sign-in callbacks' host side: keeps every sign-in response it is handed. */
  static class Callbacks extends RemoteStub implements zae {
    final List<zak> responses = new ArrayList<>();

    Callbacks() {
      super(DESCRIPTOR);
    }

    @Override
    public void zab(zak response) {
      responses.add(response);
    }
  }

  @Test
  public void signInResponseSentThroughTheProxyReachesTheCallbacks() throws Exception {
    Callbacks callbacks = new Callbacks();
    RemoteProxy proxy = new RemoteProxy(callbacks, DESCRIPTOR);
    Parcel data = proxy.createRequestParcel();
    Parcel reply = Parcel.obtain();
    // The response as a typed parcelable: present, then its safe-parcel fields
    data.writeInt(1);
    // beginObjectHeader returns the header's position, and finishObjectHeader writes the object's
    // size there once fields 1 and 2 are in.
    int header = SafeParcelWriter.beginObjectHeader(data);
    SafeParcelWriter.writeInt(data, 1, 1);
    SafeParcelWriter.writeParcelable(data, 2, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), 0, false);
    SafeParcelWriter.finishObjectHeader(data, header);

    // Code 8 is the one the assertions show arriving at zab.
    proxy.asBinder().transact(8, data, reply, 0);
    reply.setDataPosition(0);
    // readException throws if the stub side reported an exception, so a failure there surfaces in
    // this test.
    reply.readException();

    assertEquals(1, callbacks.responses.size());
    assertEquals(ConnectionResult.SIGN_IN_REQUIRED, callbacks.responses.get(0).zaa().getErrorCode());
    data.recycle();
    reply.recycle();
  }
}
