/*
 * Replays one GenericScaffold.ScaffoldScreen call when invoked. It passes the stored modifier,
 * label, enabled and selected flags, click callback and content lambda, together with the Composer
 * from invoke and the stored changed mask with its lowest bit set.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposableInvoker implements Function2 {

    /**
     * Typed as Modifier.Companion, so only the empty companion modifier can be stored here, not a
     * chained modifier.
     */
    public final Modifier.Companion modifier;

    public final String label;
    public final boolean enabled;

    public final boolean selected;

    public final Function0 onClick;
    public final ComposableLambda content;
    public final int changedFlags;

    public ContentComposableInvoker(Modifier.Companion modifier, String label, boolean enabled, boolean selected, Function0 onClick, ComposableLambda content, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is ORed with 1 before updateChangedFlags; for example, a stored 0 is sent as 1
        // and a stored 8 as 9.
        GenericScaffold.ScaffoldScreen(modifier, label, enabled, selected, onClick, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
