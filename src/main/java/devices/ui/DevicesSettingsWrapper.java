/*
 * Restart lambda that calls DevicesSettingsScreen again with the stored view model and the
 * original flags, so the screen can be recomposed on its own.
 */
package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.devices.viewmodel.DeviceSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DevicesSettingsWrapper implements Function2 {
    public final int $$changed;
    public final DeviceSettingsViewModel $viewModel;

    public DevicesSettingsWrapper(DeviceSettingsViewModel deviceSettingsViewModel, int i) {
        this.$viewModel = deviceSettingsViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 forces the rerun. As long as the captured view model is not null, the screen's
        // Koin lookup is not repeated.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DevicesSettingsScreenKt.DevicesSettingsScreen(this.$viewModel, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
