/*
 * Restart lambda for the fragment's Header composable. It captures the URL, the auto-play and
 * show-controls flags, the close callback, the subtitle, the image URL and the fullscreen flag, so
 * Compose can call Header again with a new composer and the same values.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerOverlayComposable implements Function2 {
    public final int changedFlags;
    public final BrariLorFragment player;
    public final boolean isFullscreen;
    public final boolean showControls;
    public final String subtitle;
    public final String url;
    public final String imageUrl;
    public final Function1 onClose;
    public final boolean autoPlay;

    /**
     * Parameter order here differs from field order. The constructor assigns by name, so callers
     * must pass arguments in this signature's order.
     */
    public PlayerOverlayComposable(final BrariLorFragment player, final String url, final boolean autoPlay, final boolean showControls, final Function1 onClose, final String subtitle, final String imageUrl, final boolean isFullscreen, final int changedFlags) {
        this.player = player;
        this.url = url;
        this.autoPlay = autoPlay;
        this.showControls = showControls;
        this.onClose = onClose;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.isFullscreen = isFullscreen;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        // Arguments go to Header in constructor order, followed by the composer and the captured
        // flags with bit 0 set.
        this.player.Header(this.url, this.autoPlay, this.showControls, this.onClose, this.subtitle, this.imageUrl, this.isFullscreen, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
