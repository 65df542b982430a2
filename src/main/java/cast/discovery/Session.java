/*
 * Remote interface with one call, which returns a session token as a y3.a_2.
 */
package cast.discovery;

import android.os.IInterface;
import android.os.RemoteException;

public interface Session extends IInterface {
    y3.a_2 getSessionToken() throws RemoteException;
}
