package jalmevex;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the advertising ID service.
 */
public interface AdvertisingIdService extends IInterface {
    /**
     * Returns the ID as a string read from the remote reply.
     */
    String getId() throws RemoteException;

    /**
     * True when the service reports a nonzero value.
     */
    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
