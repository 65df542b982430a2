/*
 * Declares the callbacks that a connection reports through a Binder interface: disconnection, an
 * error code, an application connecting with its metadata, two strings and a flag, a connection
 * failure, mute changes and status changes. The key argument may be null, and every method may
 * throw RemoteException.
 */
package cast.discovery;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public interface CastCallbacks extends IInterface {
    void onDisconnected() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onApplicationConnected(ApplicationMetadata property, @Nullable String key, String mutableList, boolean embedMode) throws RemoteException;

    void onConnectionFailed(ConnectionResult option) throws RemoteException;

    void onMuteChanged(boolean force) throws RemoteException;

    void onStatusChanged(int announcementId) throws RemoteException;
}
