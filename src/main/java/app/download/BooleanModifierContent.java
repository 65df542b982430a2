/*
 * When called with a Composer, renders DownloadCheckmark.Checkmark again with the enabled flag and
 * modifier stored at construction; the second argument is ignored.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanModifierContent implements Function2 {
    public final boolean enabled;
    public final Modifier.Companion modifier;
    public final int changed;

    public BooleanModifierContent(boolean enabled, Modifier.Companion modifier, int param) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = param;
    }

    @Override
    public final Object invoke(Object context, Object flags) {
        Composer endOffset = (Composer) context;

        // OR-ing 1 into changed sets the lowest changed bit before updateChangedFlags rewrites the
        // mask for the new call.
        DownloadCheckmark.Checkmark(enabled, modifier, endOffset, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
