/*
 * Client-side proxy for Session. It sends an empty Parcel with code 5 through m0 and turns the
 * reply into a token.
 */
package cast.discovery;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;

public final class SessionProxy extends a_2 implements Session {

    @Override
    public final y3.a_2 getSessionToken() throws RemoteException {
        Parcel reply = m0(5, l0());
        // The strong binder from the reply is wrapped by y3.a_2.a_3.m0 before the reply is
        // recycled, so the token does not depend on the reply Parcel.
        y3.a_2 token = y3.a_2.a_3.m0(reply.readStrongBinder());
        reply.recycle();
        return token;
    }

    public SessionProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
