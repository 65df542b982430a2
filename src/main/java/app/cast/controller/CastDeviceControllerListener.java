/*
 * Declares the callbacks that a remote cast device controller delivers across a Binder channel. It
 * extends IInterface, so any of these calls can fail with RemoteException.
 * CastDeviceControllerListenerStub decodes incoming transactions and invokes these methods, and
 * implementers supply what each one does.
 */
package app.cast.controller;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

public interface CastDeviceControllerListener extends IInterface {
    void onApplicationConnected(ApplicationMetadata applicationMetadata, String first, String second, boolean flag) throws RemoteException;

    void onApplicationStatus(String first, String second) throws RemoteException;

    void onCommandStatus(int code) throws RemoteException;

    void onDisconnected(int code) throws RemoteException;

    void onErrorReceived(int code) throws RemoteException;

    void onFailure(int code) throws RemoteException;

    void onMessageReceived(String name, byte[] data) throws RemoteException;

    /**
     * Takes no arguments, because the stub reads the fields sent with this event and discards
     * them.
     */
    void onReceiverStatusChanged() throws RemoteException;

    void onRequestCompleted(long value) throws RemoteException;

    void onRequestFailed(int code) throws RemoteException;

    void onRequestStatusCode(int code) throws RemoteException;

    /**
     * Parameters are code then value, although the stub reads the value first from the parcel.
     */
    void onRequestUpdate(int code, long value) throws RemoteException;

    void onSessionError(int code) throws RemoteException;

    void onStatusReceived(zzab status) throws RemoteException;

    void onStatusUpdated(zza status) throws RemoteException;
}
