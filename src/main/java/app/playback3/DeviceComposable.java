/*
 * Restart lambda for the subscribe button composable. It keeps the subscribe action, modifier and
 * click callback so Compose can call the button again with a new composer.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.vps.DetailAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeviceComposable implements Function2 {
    public final int changedFlags;
    public final DetailAction.NavigationAction.SubscribeAction device;
    public final Modifier modifier;
    public final Function0 onClick;

    public DeviceComposable(final DetailAction.NavigationAction.SubscribeAction device, final Modifier modifier, final Function0 onClick, final int changedFlags) {
        this.device = device;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        // Passes the captured changedFlags with bit 0 set, run through updateChangedFlags; the
        // changed argument it receives plays no part.
        VpsScreenComponents.subscribeButton(this.device, this.modifier, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
