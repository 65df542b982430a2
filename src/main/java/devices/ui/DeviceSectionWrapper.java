package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.devices.viewmodel.DeviceSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DevicesModal that keeps both the changed flags and the defaults bitmask the
 * original call used.
 */
public final class DeviceSectionWrapper implements Function2 {
    public final boolean $visible;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;
    public final Modifier.Companion $modifier;
    public final DeviceSettingsViewModel $viewModel;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;

    public DeviceSectionWrapper(Modifier.Companion companion, DeviceSettingsViewModel deviceSettingsViewModel, Function0 function0, Function0 function02, boolean z, boolean z2, int i, int i2) {
        this.$modifier = companion;
        this.$viewModel = deviceSettingsViewModel;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$enabled = z;
        this.$visible = z2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier.Companion companion = this.$modifier;
        DeviceSettingsViewModel deviceSettingsViewModel = this.$viewModel;
        Function0 function0 = this.$onDismiss;
        Function0 function02 = this.$onConfirm;
        boolean z = this.$enabled;
        // $$default must be passed unchanged so that parameters left at their defaults are
        // resolved again instead of being treated as given.
        DevicesModalKt.DevicesModal(companion, deviceSettingsViewModel, function0, function02, z, this.$visible, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
