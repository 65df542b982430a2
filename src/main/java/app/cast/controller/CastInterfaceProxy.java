/*
 * Wraps a Binder handle with a descriptor chosen by the caller and passed straight to the base
 * class.
 */
package app.cast.controller;

import android.os.IBinder;

public final class CastInterfaceProxy extends com.google.android.gms.internal.cast.a_2 {
    public CastInterfaceProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
