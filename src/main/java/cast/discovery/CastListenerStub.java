/*
 * Abstract base that joins CastCallbacks to w and passes null to w's constructor.
 */
package cast.discovery;

import com.google.android.gms.internal.cast.w;

public abstract class CastListenerStub extends w implements CastCallbacks {
    public static final int FLAG_NONE = 0;

    protected CastListenerStub() {
        super(null);
    }

}
