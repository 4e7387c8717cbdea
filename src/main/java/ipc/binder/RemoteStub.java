package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import d2.b_2;
import d2.e_2;
import d2.g_2;
import d2.k;

import o1.a_2;

import q1.e0_2;
import q1.g0_2;

import ipc.binder.c_2;

/**
 * Base class for being an IInterface on the service (host) side.
 */
public class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last call transaction are handled by Binder itself first
        if (code <= 0x00FFFFFF) {
            // A parcel whose token differs from this stub's descriptor is rejected here, before
            // any argument is read.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }

        // Every subclass must also implement e_2, or this cast throws ClassCastException on the
        // first transaction that reaches it.
        e_2 listener = (e_2) this;
        switch (code) {
            case 9: {
                // These codes read their arguments and then discard them, yet the reply still
                // reports success.
                c_2.a(data, g_2.CREATOR);
                break;
            }

            case 8: {
                k status = c_2.a(data, k.CREATOR);
                // Case 8 also requires the subclass to be a g0_2. The status is handed to its b
                // through post instead of being used on the binder thread.
                g0_2 host = (g0_2) listener;
                host.b.post(new e0_2(host, status));
                break;
            }

            case 7: {
                c_2.a(data, Status.CREATOR);
                c_2.a(data, GoogleSignInAccount.CREATOR);
                break;
            }

            case 6:
                c_2.a(data, Status.CREATOR);
                break;
            case 4:
                c_2.a(data, Status.CREATOR);
                break;
            case 3: {
                a_2 record = c_2.a(data, a_2.CREATOR);
                b_2 item = c_2.a(data, b_2.CREATOR);
                break;
            }

            default: {
                // Unknown codes return false so Binder reports the transaction as not handled.
                return false;
            }
        }

        // Every handled code gets a success header, so the client's exception check on the reply
        // passes.
        reply.writeNoException();
        return true;
    }
}
