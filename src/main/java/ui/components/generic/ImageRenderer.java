/*
 * Replays one call to GenericImagesKt.LoadImageByUrl with two strings, layout and scaling options,
 * a clip flag, an index and an alpha captured at construction. The Object-typed invoke unboxes the
 * composer and changed int and delegates to the typed invoke, which adds the new composer and
 * re-encoded flags.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageRenderer implements Function2 {

    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final boolean visible;
    public final ContentScale contentScale;
    /**
     * Second ContentScale passed right after contentScale; both go through unchanged and this
     * class picks neither.
     */
    public final ContentScale fallbackScale;
    public final Alignment alignment;
    public final boolean clip;
    public final int index;
    public final float alpha;
    public final int changedFlags;
    /**
     * Passed to LoadImageByUrl as its final argument exactly as captured.
     */
    public final int flags;

    public ImageRenderer(String title, String subtitle, Modifier modifier, boolean visible, ContentScale contentScale,
            ContentScale fallbackScale, Alignment alignment, boolean clip, int index, float alpha,
            int changedFlags, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.visible = visible;
        this.contentScale = contentScale;
        this.fallbackScale = fallbackScale;
        this.alignment = alignment;
        this.clip = clip;
        this.index = index;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The captured mask gets its lowest bit set before updateChangedFlags, marking the
        // replayed call as forced; flags is not re-encoded.
        GenericImagesKt.LoadImageByUrl(this.title, this.subtitle, this.modifier, this.visible,
                this.contentScale, this.fallbackScale, this.alignment, this.clip,
                this.index, this.alpha, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.flags);
    }
}
