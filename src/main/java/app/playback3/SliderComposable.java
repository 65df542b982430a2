/*
 * Restart lambda for the purchase button composable. It keeps the purchase action, progress,
 * enabled flag, modifier and click callback and replays them with a new composer.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.vps.DetailAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {
    public final int changedFlags;
    public final DetailAction.NavigationAction.PurchaseAction state;
    /**
     * Boxed Float that can be null and is forwarded as is to the purchase button.
     */
    public final Float progress;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onValueChange;

    public SliderComposable(final DetailAction.NavigationAction.PurchaseAction state, final Float progress, final boolean enabled, final Modifier modifier, final Function0 onValueChange, final int changedFlags) {
        this.state = state;
        this.progress = progress;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        // Uses the captured changedFlags with bit 0 set and passed through updateChangedFlags, and
        // the received changed value is ignored.
        VpsScreenComponents.purchaseButton(this.state, this.progress, this.enabled, this.modifier, this.onValueChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
