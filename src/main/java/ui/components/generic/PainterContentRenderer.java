/*
 * Replays one GenericImagesKt.GenericImage call with a captured painter, modifier and
 * ContentScale. The Object-typed invoke unboxes the composer and changed int; the typed invoke
 * forwards the fields plus the new composer.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterContentRenderer implements Function2 {

    public final Painter painter;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int changedFlags;
    /**
     * Forwarded last to GenericImage exactly as captured; only changedFlags is re-encoded.
     */
    public final int flags;

    public PainterContentRenderer(Painter painter, Modifier modifier, ContentScale contentScale,
            int changedFlags, int flags) {
        this.painter = painter;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The lowest bit of the captured mask is set before updateChangedFlags, so the replayed
        // call is treated as forced regardless of the $changed passed in.
        GenericImagesKt.GenericImage(this.painter, this.modifier, this.contentScale, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.flags);
    }
}
