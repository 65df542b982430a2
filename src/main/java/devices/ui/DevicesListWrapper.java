/*
 * Restart lambda for DevicesScreenContent. It holds the modifier, UI state, tablet, first-login
 * and loading flags and the select callback, plus changed and default bitmasks. It replays the
 * call whenever Compose restarts that screen's group.
 */
package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.device.DevicesUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DevicesListWrapper implements Function2 {
    public final int changed;
    /**
     * Default mask from the first call, passed back unchanged. For example, DevicesSettingsScreen
     * passes 17, which sets bits 0 and 4, so the modifier and loading fall back to
     * DevicesScreenContent's own defaults.
     */
    public final int defaults;
    public final boolean isTablet;
    public final boolean isFirstLogin;
    public final boolean loading;
    public final Modifier.Companion modifier;
    public final DevicesUiState state;
    public final Function1 onSelect;

    public DevicesListWrapper(Modifier.Companion modifier, DevicesUiState state, boolean isTablet, boolean isFirstLogin, boolean loading, Function1 onSelect, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.isTablet = isTablet;
        this.isFirstLogin = isFirstLogin;
        this.loading = loading;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the rerun. The incoming flags argument is ignored in favour of the stored
        // mask.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier.Companion modifier = this.modifier;
        DevicesUiState state = this.state;
        boolean isTablet = this.isTablet;
        boolean isFirstLogin = this.isFirstLogin;
        boolean loading = this.loading;
        Function1 onSelect = this.onSelect;
        DevicesScreenContentKt.DevicesScreenContent(modifier, state, isTablet, isFirstLogin, loading, onSelect, composer, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
