/*
 * Client-side proxy for TextFieldComposables that turns each call into a Parcel sent with its own
 * integer code. The setters write one int and send it through n0 without reading a reply. The
 * getters go through m0 and read either one int or one strong binder from the reply. Each reply
 * Parcel is recycled once its value has been read.
 */
package cast.discovery;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.r0_2;

public final class VolumeControlProxy extends a_2 implements TextFieldComposables {

    @Override
    public final void setVolumeLevel(int level) throws RemoteException {
        Parcel data = l0();
        // The level is sent unchanged, with no range check on this side.
        data.writeInt(level);
        n0(13, data);
    }

    @Override
    public final void setStandbyMode(int mode) throws RemoteException {
        Parcel data = l0();
        data.writeInt(2153);
        n0(15, data);
    }

    @Override
    public final void setBoostMode(int mode) throws RemoteException {
        Parcel data = l0();
        data.writeInt(2151);
        n0(12, data);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        Parcel reply = m0(9, l0());
        int flag = r0_2.a;
        // Any nonzero int counts as true, so only 0 reads as false; isActive and isPlaying decode
        // their replies the same way.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final int getVolume() throws RemoteException {
        Parcel reply = m0(17, l0());
        int result = reply.readInt();
        // getVolume and getMaxVolume each read a single raw int, with no check that it stays
        // within range.
        reply.recycle();
        return result;
    }

    @Override
    public final int getMaxVolume() throws RemoteException {
        Parcel reply = m0(18, l0());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final y3.a_2 getSessionToken() throws RemoteException {
        Parcel reply = m0(1, l0());
        // The binder is wrapped through y3.a_2.a_3.m0 before recycle, so the returned token
        // outlives the reply Parcel.
        y3.a_2 token = y3.a_2.a_3.m0(reply.readStrongBinder());
        reply.recycle();
        return token;
    }

    @Override
    public final boolean isActive() throws RemoteException {
        Parcel reply = m0(5, l0());
        int flag = r0_2.a;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        Parcel reply = m0(6, l0());
        int flag = r0_2.a;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public VolumeControlProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
