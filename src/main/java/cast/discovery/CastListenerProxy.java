/*
 * Sends each CastCallbacks call to a remote object. Every method takes a fresh Parcel from l0,
 * writes its arguments in a fixed order, and passes the Parcel to n0 with its own code from 1 to
 * 6. No reply Parcel is read, so none of these calls gets a value back from the remote side.
 */
package cast.discovery;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.r0_2;

public final class CastListenerProxy extends a_2 implements CastCallbacks {

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) throws RemoteException {
        Parcel data = l0();
        r0_2.c(data, connectionResult);
        // Each method uses a different code, and that code must match what the receiving side
        // expects for the same arguments.
        n0(3, data);
    }

    @Override
    public final void onError(int errorCode) throws RemoteException {
        Parcel data = l0();
        data.writeInt(errorCode);
        n0(2, data);
    }

    @Override
    public final void onApplicationConnected(ApplicationMetadata applicationMetadata, String key,
            String value, boolean enabled) throws RemoteException {
        Parcel data = l0();
        // The metadata goes first, then key, then value, then enabled as 1 or 0. The receiver must
        // read them in this order. Parcel.writeString accepts the null key that the interface
        // allows.
        r0_2.c(data, applicationMetadata);
        data.writeString(key);
        data.writeString(value);
        data.writeInt(enabled ? 1 : 0);
        n0(4, data);
    }

    @Override
    public final void onMuteChanged(boolean muted) throws RemoteException {
        Parcel data = l0();
        int flag = r0_2.a;
        data.writeInt(muted ? 1 : 0);
        data.writeInt(0);
        n0(6, data);
    }

    @Override
    public final void onStatusChanged(int status) throws RemoteException {
        Parcel data = l0();
        data.writeInt(status);
        n0(5, data);
    }

    @Override
    public final void onDisconnected() throws RemoteException {
        Parcel data = l0();
        int flag = r0_2.a;
        data.writeInt(0);
        n0(1, data);
    }

    public CastListenerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
