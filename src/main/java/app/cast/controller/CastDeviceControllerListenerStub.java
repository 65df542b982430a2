/*
 * Decodes incoming Binder transactions for the cast device controller listener and turns each one
 * into a call on the abstract listener methods, which subclasses implement. Transaction codes 1 to
 * 15 each map to one callback. Every case reads its arguments from the parcel in the order the
 * sender wrote them and calls r0_2.b on the parcel before dispatching. Unrecognized codes return
 * false, while handled ones return true and write nothing to the reply parcel.
 */
package app.cast.controller;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.internal.cast.r0_2;

public abstract class CastDeviceControllerListenerStub extends com.google.android.gms.internal.cast.w implements CastDeviceControllerListener {


    /**
     * The descriptor string names the remote listener interface, and both sides of the channel
     * must agree on it.
     */
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    public final boolean l0(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 1: {
                int readInt = parcel.readInt();
                r0_2.b(parcel);
                onFailure(readInt);
                return true;
            }
            case 2: {
                ApplicationMetadata applicationMetadata = (ApplicationMetadata) r0_2.a(parcel, ApplicationMetadata.CREATOR);
                String first = parcel.readString();
                String second = parcel.readString();
                // Booleans travel as ints, so any nonzero value, such as 1 or -1, becomes true.
                boolean flag = parcel.readInt() != 0;
                r0_2.b(parcel);
                onApplicationConnected(applicationMetadata, first, second, flag);
                return true;
            }
            case 3: {
                int readInt = parcel.readInt();
                r0_2.b(parcel);
                onDisconnected(readInt);
                return true;
            }
            // The string, double and int are read only to consume them, and the callback receives
            // none of these values.
            case 4: {
                parcel.readString();
                parcel.readDouble();
                int ignored = r0_2.a;
                parcel.readInt();
                r0_2.b(parcel);
                onReceiverStatusChanged();
                return true;
            }
            case 5: {
                String first = parcel.readString();
                String second = parcel.readString();
                r0_2.b(parcel);
                onApplicationStatus(first, second);
                return true;
            }
            case 6: {
                String name = parcel.readString();
                byte[] data = parcel.createByteArray();
                r0_2.b(parcel);
                onMessageReceived(name, data);
                return true;
            }
            case 7: {
                int readInt = parcel.readInt();
                r0_2.b(parcel);
                onRequestFailed(readInt);
                return true;
            }
            case 8: {
                int readInt = parcel.readInt();
                r0_2.b(parcel);
                onCommandStatus(readInt);
                return true;
            }
            case 9: {
                int readInt = parcel.readInt();
                r0_2.b(parcel);
                onRequestStatusCode(readInt);
                return true;
            }
            // The long is read before the int but passed after it, so onRequestUpdate gets (code,
            // value) from a parcel laid out as string, long, int.
            case 10: {
                parcel.readString();
                long readLong = parcel.readLong();
                int readInt = parcel.readInt();
                r0_2.b(parcel);
                onRequestUpdate(readInt, readLong);
                return true;
            }
            // The leading string is discarded, and only the long reaches onRequestCompleted.
            case 11: {
                parcel.readString();
                long readLong = parcel.readLong();
                r0_2.b(parcel);
                onRequestCompleted(readLong);
                return true;
            }
            case 12: {
                zza statusUpdate = (zza) r0_2.a(parcel, zza.CREATOR);
                r0_2.b(parcel);
                onStatusUpdated(statusUpdate);
                return true;
            }
            case 13: {
                zzab receivedStatus = (zzab) r0_2.a(parcel, zzab.CREATOR);
                r0_2.b(parcel);
                onStatusReceived(receivedStatus);
                return true;
            }
            case 14: {
                int readInt = parcel.readInt();
                r0_2.b(parcel);
                onSessionError(readInt);
                return true;
            }
            case 15: {
                int readInt = parcel.readInt();
                r0_2.b(parcel);
                onErrorReceived(readInt);
                return true;
            }
            // Returning false reports the transaction code as not handled here.
            default:
                return false;
        }
    }
}
