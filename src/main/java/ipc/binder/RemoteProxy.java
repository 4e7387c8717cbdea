package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Base class for being an IInterface on the client side.
 */
public class RemoteProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    // Obtains a parcel that already carries this interface's token
    public final Parcel createRequestParcel() {
        // The caller owns the returned parcel and must recycle it. The token is what the receiving
        // stub's enforceInterface compares against.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
