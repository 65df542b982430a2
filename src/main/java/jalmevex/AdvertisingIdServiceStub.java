/*
 * Abstract service-side Binder for AdvertisingIdService, declaring only INTERFACE_VERSION as 0.
 */
package jalmevex;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int INTERFACE_VERSION = 0;
}
