/*
 * Each method writes the service's interface token into a fresh request parcel and sends it with a
 * fixed transaction code through transactForParcel. It then reads one value from the reply and
 * recycles the reply.
 */
package jalmevex;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy that calls the advertising ID service through its binder.
 */
public final class AdvertisingIdServiceProxy extends RemoteProxy implements AdvertisingIdService {

    public AdvertisingIdServiceProxy(IBinder proxy) {
        super(proxy);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

        // transactForParcel has already recycled data by the time it returns, so data must not be
        // touched afterwards.
        Parcel remoteIds = this.transactForParcel(1, data);
        String remoteId = remoteIds.readString();
        remoteIds.recycle();

        return remoteId;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int limitAdTrackingProp = ParcelCodec.DEFAULT;
        data.writeInt(1);

        Parcel limitAdTrackingParcel = this.transactForParcel(2, data);
        // Any nonzero int in the reply counts as true.
        boolean limitAdTracking = limitAdTrackingParcel.readInt() != 0;
        limitAdTrackingParcel.recycle();

        return limitAdTracking;
    }
}
