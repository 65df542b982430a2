/*
 * Abstract base that joins SessionExtras to w and passes null to w's constructor.
 */
package cast.discovery;

import com.google.android.gms.internal.cast.w;

public abstract class DescriptorStub extends w implements SessionExtras {
    public static final int FLAG_NONE = 0;

    protected DescriptorStub() {
        super(null);
    }

}
