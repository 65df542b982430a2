/*
 * Captures the arguments of one RecoverPasswordSmsScreenKt.RecoverPasswordSmsScreen call (view
 * model, back action, flag, event callback and the two Compose bitmasks) and repeats that call
 * each time Compose invokes it with a Composer.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import devices.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateRecomposer implements Function2 {
    public final AccountSettingsViewModel viewModel;
    public final Function0 onBack;
    public final boolean enabled;
    public final Function1 onEvent;
    public final int changed;
    public final int defaults;

    public StateRecomposer(AccountSettingsViewModel viewModel, Function0 onBack, boolean enabled, Function1 onEvent, int changed, int defaults) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only changed gets its lowest bit set and passes through updateChangedFlags; defaults is
        // handed over exactly as captured.
        RecoverPasswordSmsScreenKt.RecoverPasswordSmsScreen(this.viewModel, this.onBack, this.enabled, this.onEvent, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
