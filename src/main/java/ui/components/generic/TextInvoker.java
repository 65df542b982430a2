/*
 * Replays one TopModalBar call with the stored mask, color, text, click callback and enabled flag.
 * The Composer from invoke is placed third, matching TopModalBar's order.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextInvoker implements Function2 {
    public final long color;

    public final boolean enabled;
    public final String text;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The constructor takes the mask first and the color before the text, which differs from the
     * field order. Callers must follow this order.
     */
    public TextInvoker(int changedFlags, long color, String text, Function0 onClick, boolean enabled) {
        this.color = color;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is ORed with 1 before updateChangedFlags; for example, 2 becomes 3.
        GenericBottomSheetKt.TopModalBar(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), color, composer, text, onClick, enabled);
        return Unit.INSTANCE;
    }
}
