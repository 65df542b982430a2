/*
 * Replays one pageTitle call with the stored text, style, click callback, enabled flag and changed
 * mask. The Composer from invoke is placed third, as pageTitle's parameter order requires.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelInvoker  implements Function2 {

    public final String text;
    public final boolean enabled;

    public final Function0 onClick;
    public final long textStyle;
    public final int changedFlags;

    /**
     * The constructor takes the mask first and the style before the text, which differs from the
     * field order. Callers must pass the arguments in this order, not in field order.
     */
    public LabelInvoker(int changedFlags, long textStyle, String text, Function0 onClick, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is ORed with 1 before updateChangedFlags; for example, 0 is sent as 1.
        GenericHorizontalPagerKt.pageTitle(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), textStyle, composer, text, onClick, enabled);
        return Unit.INSTANCE;
    }
}
