/*
 * Declares a remote interface that mirrors a service lifecycle: create, bind with an Intent that
 * returns a possibly null IBinder, start with flags and an id, and destroy.
 */
package cast.discovery;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface ServiceLifecycle extends IInterface {
    void onCreate() throws RemoteException;

    @Nullable
    IBinder onBind(Intent intent) throws RemoteException;

    int onStartCommand(int flags, int startId, Intent intent) throws RemoteException;

    void onDestroy() throws RemoteException;
}
