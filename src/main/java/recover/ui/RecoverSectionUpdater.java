/*
 * Holds the texts, optional icon, duration and click callback of one RecoverSection call and
 * repeats that call when invoked with a Composer; the second argument is unused.
 */
package recover.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecoverSectionUpdater implements Function2 {
    public final String title;
    public final String description;
    public final String label;
    /**
     * Boxed Integer, so null is a possible value and is forwarded unchanged.
     */
    public final Integer iconRes;
    public final long durationMs;
    public final Function0 onClick;
    public final int flags;
    public final int defaultFlags;

    public RecoverSectionUpdater(String title,
                          String description,
                          String label,
                          Integer iconRes,
                          long durationMs,
                          Function0 onClick,
                          int flags,
                          int defaultFlags) {
        super();
        this.title=title;
        this.description=description;
        this.label=label;
        this.iconRes=iconRes;
        this.durationMs=durationMs;
        this.onClick=onClick;
        this.flags=flags;
        this.defaultFlags=defaultFlags;

    }

    @Override
    public final Object invoke(Object o, Object o2){
        Composer composer = (Composer) o;
        // flags gets its lowest bit set and passes through updateChangedFlags, while defaultFlags
        // goes through as stored, so every repeated call sends the same pair.
        RecoverScreenKt.RecoverSection(title,description,label,iconRes, durationMs,onClick,composer,RecomposeScopeImplKt.updateChangedFlags(this.flags|1),defaultFlags);
        return Unit.INSTANCE;
    }
}
