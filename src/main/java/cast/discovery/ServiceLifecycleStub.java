/*
 * Abstract base that joins ServiceLifecycle to w and passes null to w's constructor.
 */
package cast.discovery;

import com.google.android.gms.internal.cast.w;

public abstract class ServiceLifecycleStub extends w implements ServiceLifecycle {
    public static final int FLAG_NONE = 0;

    protected ServiceLifecycleStub() {
        super(null);
    }

}
