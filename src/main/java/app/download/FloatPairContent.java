/*
 * When called with a Composer, renders AnimatedStorageBar again with the stored width, height and
 * modifier; the second argument is ignored.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairContent implements Function2 {
    public final float width, height;
    public final Modifier.Companion modifier;
    public final int changed;

    /**
     * The fourth argument is kept as the changed mask that is passed back to the composable.
     */
    public FloatPairContent(float width, float height, Modifier.Companion modifier, int offset3) {
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.changed = offset3;
    }

    @Override
    public final Object invoke(Object owner, Object position) {
        Composer startOffset = (Composer) owner;

        // Width and height are passed in the same order they were stored; changed gets bit 0 set
        // before updateChangedFlags.
        AnimatedStorageBarKt.AnimatedStorageBar(width, height, modifier, startOffset,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
