/*
 * Composable content lambda that draws the fragment's VpsScreen, wrapping the call in Compose
 * trace events when tracing is active, or skips the whole group when nothing has changed.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrariLorContent implements Function2 {
    public final BrariLorFragment player;

    public BrariLorContent(final BrariLorFragment player) {
        this.player = player;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer c = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // The body runs unless the low two bits equal 2 and the composer is skipping. For example,
        // flags 2 with skipping true go to skipToGroupEnd, while flags 0 or 1 always draw the
        // screen.
        if ((changedFlags & 3) != 2 || !c.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1803430236, changedFlags, -1, "com.orange.es.orangetv.presentation.view.feature.vps.fragment.BrariLorFragment.onViewCreated.<anonymous>.<anonymous> (BrariLorFragment.kt:186)");
            }
            this.player.VpsScreen(c, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
