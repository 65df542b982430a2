/*
 * Restart lambda for DevicesModal. It stores the modifier, view model, dismiss and confirm
 * callbacks, the enabled and visible flags, and two bitmasks. It replays the call when Compose
 * recomposes the modal alone. Only the changed mask is adjusted before the call.
 */
package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.devices.viewmodel.DeviceSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeviceSectionWrapper implements Function2 {
    public final boolean visible;
    /**
     * The constructor takes enabled before visible, and DevicesModal receives them in that same
     * order.
     */
    public final boolean enabled;
    public final int changed;
    /**
     * Bitmask with one bit per parameter the first caller left to its default.
     */
    public final int defaults;
    public final Modifier.Companion modifier;
    public final DeviceSettingsViewModel viewModel;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public DeviceSectionWrapper(Modifier.Companion modifier, DeviceSettingsViewModel viewModel, Function0 onDismiss, Function0 onConfirm, boolean enabled, boolean visible, int changed, int defaults) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.visible = visible;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 of the stored changed mask forces the rerun. The flags argument passed to invoke
        // is unboxed and dropped.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier.Companion modifier = this.modifier;
        DeviceSettingsViewModel viewModel = this.viewModel;
        Function0 onDismiss = this.onDismiss;
        Function0 onConfirm = this.onConfirm;
        boolean enabled = this.enabled;
        // defaults must be passed unchanged so that parameters left at their defaults are
        // resolved again instead of being treated as given.
        DevicesModalKt.DevicesModal(modifier, viewModel, onDismiss, onConfirm, enabled, this.visible, composer, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
