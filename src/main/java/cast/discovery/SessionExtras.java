/*
 * Remote interface around a session. One call hands over a d object, and the others return a
 * Session, an EpgProgramItem and a Bundle of extras.
 */
package cast.discovery;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface SessionExtras extends IInterface {
    void setExtras(com.google.android.gms.internal.cast.d context) throws RemoteException;

    Session getSession() throws RemoteException;

    EpgProgramItem getListener() throws RemoteException;

    Bundle getExtras() throws RemoteException;
}
