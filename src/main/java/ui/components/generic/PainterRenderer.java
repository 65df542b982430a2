/*
 * Replays one GenericTag.GenericTag call with a captured modifier, two long colour values, width,
 * height, painter and alpha. The Object-typed invoke unboxes the composer and changed int; the
 * typed invoke passes everything on with the new composer.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterRenderer implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final float width;
    public final float height;
    /**
     * Held by reference and forwarded; this class never draws with it.
     */
    public final Painter painter;
    public final long tint;
    public final float alpha;
    public final int changedFlags;

    public PainterRenderer(Modifier modifier, long color, float width, float height, Painter painter, long tint,
            float alpha, int changedFlags) {
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.height = height;
        this.painter = painter;
        this.tint = tint;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // color and tint are both long values in adjacent positions, so their order here must
        // match GenericTag. The captured mask goes out with bit 0 forced on.
        GenericTag.GenericTag(this.modifier, this.color, this.width, this.height,
                this.painter, this.tint, this.alpha, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
