/*
 * Wraps a Binder handle for the remote cast device controller and fixes its interface descriptor.
 */
package app.cast.controller;

import android.os.IBinder;

public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.a_2 {
    public CastDeviceControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
