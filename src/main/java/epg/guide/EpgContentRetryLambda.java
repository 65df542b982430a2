/*
 * Restart lambda that calls owner.EpgScreen again with the changed flags captured at construction.
 * The int passed to invoke is unboxed but not used.
 */
package epg.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpgContentRetryLambda implements Function2 {
    public final EpgFragment owner;
    public final int changed;

    public EpgContentRetryLambda(EpgFragment owner, int changed) {
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        EpgFragment epgFragment = owner;
        EpgFragment.Companion companion = EpgFragment.Companion;
        // changed | 1 sets the lowest bit before updateChangedFlags adjusts the flags for the
        // repeated call.
        epgFragment.EpgScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
