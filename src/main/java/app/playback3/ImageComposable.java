/*
 * Restart lambda for the title image composable. It stores the modifier, image URL, content
 * description, visibility flag and content scale from the first call and invokes the same
 * composable again when Compose recomposes it.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageComposable implements Function2 {
    public final int changedFlags;
    /**
     * Default-parameter mask from the original call, passed on unchanged so the callee again knows
     * which arguments take their defaults.
     */
    public final int defaultFlags;
    public final ContentScale contentScale;
    public final String contentDescription;
    public final String imageUrl;
    public final Modifier modifier;
    public final boolean visible;

    public ImageComposable(final Modifier modifier, final String imageUrl, final String contentDescription, final boolean visible, final ContentScale contentScale, final int changedFlags, final int defaultFlags) {
        this.modifier = modifier;
        this.imageUrl = imageUrl;
        this.contentDescription = contentDescription;
        this.visible = visible;
        this.contentScale = contentScale;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        // Only changedFlags gets bit 0 and updateChangedFlags, while defaultFlags is passed as is.
        VpsScreenComponents.title(this.modifier, this.imageUrl, this.contentDescription, this.visible, this.contentScale, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
