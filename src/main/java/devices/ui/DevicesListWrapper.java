package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.device.DevicesUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DevicesScreenContent that keeps the defaults mask so unspecified arguments
 * stay at their defaults when it runs again.
 */
public final class DevicesListWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $isTablet;
    public final boolean $isFirstLogin;
    public final boolean $loading;
    public final Modifier.Companion $modifier;
    public final DevicesUiState $state;
    public final Function1 $onSelect;

    public DevicesListWrapper(Modifier.Companion companion, DevicesUiState devicesUiState, boolean z, boolean z2, boolean z3, Function1 function1, int i, int i2) {
        this.$modifier = companion;
        this.$state = devicesUiState;
        this.$isTablet = z;
        this.$isFirstLogin = z2;
        this.$loading = z3;
        this.$onSelect = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 forces the restarted call to execute rather than be skipped.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier.Companion companion = this.$modifier;
        DevicesUiState devicesUiState = this.$state;
        boolean z = this.$isTablet;
        boolean z2 = this.$isFirstLogin;
        boolean z3 = this.$loading;
        Function1 function1 = this.$onSelect;
        DevicesScreenContentKt.DevicesScreenContent(companion, devicesUiState, z, z2, z3, function1, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
