/*
 * Abstract base that joins TextFieldComposables to w and passes null to w's constructor.
 */
package cast.discovery;

import com.google.android.gms.internal.cast.w;

public abstract class VolumeControlStub extends w implements TextFieldComposables {
    public static final int FLAG_NONE = 0;

    protected VolumeControlStub() {
        super(null);
    }

}
