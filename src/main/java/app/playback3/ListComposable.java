/*
 * Restart lambda for the action buttons row. It keeps both lists, the modifier, the horizontal
 * arrangement, the enabled flag and two single-argument callbacks, and passes them in the same
 * order back to the action buttons composable when invoked with a composer.
 */
package app.playback3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
    public final int changedFlags;
    public final Arrangement.Horizontal horizontalArrangement;
    public final List items;
    public final boolean enabled;
    public final List labels;
    public final Modifier modifier;
    /**
     * onFirst and onSecond are passed in constructor order, so swapping them at construction swaps
     * which callback the callee receives in each slot.
     */
    public final Function1 onFirst;
    public final Function1 onSecond;

    public ListComposable(final List items, final List labels, final Modifier modifier, final Arrangement.Horizontal horizontalArrangement, final boolean enabled, final Function1 onFirst, final Function1 onSecond, final int changedFlags) {
        this.items = items;
        this.labels = labels;
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        // The changed argument is unused, and the flags come from changedFlags with bit 0 set.
        VpsScreenComponents.actionButtons(this.items, this.labels, this.modifier, this.horizontalArrangement, this.enabled, this.onFirst, this.onSecond, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
