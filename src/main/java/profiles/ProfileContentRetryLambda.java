/*
 * Restart lambda that calls owner.ObserveEvents again with the changed flags captured at
 * construction. The int passed to invoke is unboxed but not used.
 */
package profiles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileContentRetryLambda implements Function2 {
    public final ProfileEditionFragment owner;
    public final int changed;

    public ProfileContentRetryLambda(ProfileEditionFragment owner, int changed) {
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ProfileEditionFragment profileEditionFragment = owner;
        ProfileEditionFragment.Companion companion = ProfileEditionFragment.Companion;
        // changed | 1 sets the lowest bit before updateChangedFlags adjusts the flags for the
        // repeated call.
        profileEditionFragment.ObserveEvents(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
