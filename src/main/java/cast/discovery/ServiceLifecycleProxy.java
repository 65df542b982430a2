/*
 * Client-side proxy that forwards each ServiceLifecycle call with its own code. onCreate and
 * onDestroy send an empty Parcel through n0 and read nothing back. onBind and onStartCommand go
 * through m0 and read their result from the reply Parcel.
 */
package cast.discovery;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.r0_2;

public final class ServiceLifecycleProxy extends a_2 implements ServiceLifecycle {

    @Override
    public final void onCreate() throws RemoteException {
        n0(4, l0());
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel data = l0();
        r0_2.c(data, intent);
        Parcel reply = m0(3, data);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

    @Override
    public final int onStartCommand(int flags, int startId, Intent intent) throws RemoteException {
        Parcel data = l0();
        // The Intent is written before flags and startId, and the receiving side has to read them
        // in that same order.
        r0_2.c(data, intent);
        data.writeInt(flags);
        data.writeInt(startId);
        Parcel reply = m0(2, data);
        int result = reply.readInt();
        // The int is read before recycle, because a recycled Parcel must not be read again.
        reply.recycle();
        return result;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        n0(1, l0());
    }

    public ServiceLifecycleProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
