package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zae;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.internal.base.zac;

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

        // Every subclass must also implement zae, or this cast throws ClassCastException on the
        // first transaction that reaches it.
        zae listener = (zae) this;
        switch (code) {
            case 9: {
                // These codes read their arguments and then discard them, yet the reply still
                // reports success.
                zac.zaa(data, zag.CREATOR);
                break;
            }

            case 8: {
                zak status = zac.zaa(data, zak.CREATOR);
                // The sign-in response goes to the listener (the sign-in coordinator hands it on
                // to its own handler instead of using it on the binder thread).
                listener.zab(status);
                break;
            }

            case 7: {
                zac.zaa(data, Status.CREATOR);
                zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            }

            case 6:
                zac.zaa(data, Status.CREATOR);
                break;
            case 4:
                zac.zaa(data, Status.CREATOR);
                break;
            case 3: {
                ConnectionResult record = zac.zaa(data, ConnectionResult.CREATOR);
                zaa item = zac.zaa(data, zaa.CREATOR);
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
