/*
 * Restart lambda that draws the fragment's surface view container again with the captured enabled
 * flag when Compose calls it again.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsComposable implements Function2 {
    public final int changedFlags;
    /**
     * Enabled value from the first composition, reused unchanged on every later call.
     */
    public final boolean enabled;
    public final BrariLorFragment player;

    public PlayerControlsComposable(final BrariLorFragment player, final boolean enabled, final int changedFlags) {
        this.player = player;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        // Forwards changedFlags with bit 0 set through updateChangedFlags, and the changed
        // argument received by invoke is discarded.
        this.player.surfaceViewContainer(this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
