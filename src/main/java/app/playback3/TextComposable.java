/*
 * Restart lambda for the expiration text composable, storing the text and the original changed
 * flags.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String text;
    public final int changedFlags;

    public TextComposable(final String text, final int changedFlags) {
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        // Argument order differs from the constructor: the composer and flags come first and the
        // text comes last.
        VpsScreenComponents.expiration((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.text);
        return Unit.INSTANCE;
    }
}
