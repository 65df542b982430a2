/*
 * When called with a Composer, renders DownloadsStorageComponent again; only the changed mask is
 * stored, and the second argument is ignored.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoArgContent implements Function2 {
    public final int changed;

    public NoArgContent(int param) {
        this.changed = param;
    }

    @Override
    public final Object invoke(Object context, Object flags) {
        Composer endOffset = (Composer) context;

        // changed | 1 sets bit 0 before updateChangedFlags builds the mask for the call.
        DownloadsStorageComponentKt.DownloadsStorageComponent(endOffset, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
