/*
 * Restart block for CastCrewItem. It holds the CastCrewVO model, a no-argument callback and the
 * original changed-flags, and calls CastCrewItem with them whenever the composer invokes it.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.vps.CastCrewVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatefulContentLambda implements Function2 {
    public final CastCrewVO model;
    public final Function0 content;
    public final int changedFlags;

    public StatefulContentLambda(CastCrewVO model, Function0 content, int changedFlags) {
        this.model = model;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only the stored flags are used, with bit 1 added; the composer's int is unboxed and
        // dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CastCrewItemKt.CastCrewItem(this.model, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
