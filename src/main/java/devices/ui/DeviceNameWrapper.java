/*
 * Restart lambda for RegisterTerminalScreen. It keeps the modifier, title, subtitle, name-change
 * callback and register callback from the last call and replays them, so that screen can recompose
 * by itself.
 */
package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeviceNameWrapper implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final int $$changed;
    public final Modifier.Companion $modifier;
    public final Function1 $onNameChange;
    public final Function0 $onRegister;

    public DeviceNameWrapper(Modifier.Companion companion, String str, String str2, Function1 function1, Function0 function0, int i) {
        this.$modifier = companion;
        this.$title = str;
        this.$subtitle = str2;
        this.$onNameChange = function1;
        this.$onRegister = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 marks the rerun as forced, and the flags Compose hands in are ignored. The two
        // strings and two callbacks go back in the same positions the constructor received them,
        // so title stays before subtitle and the name-change callback stays before the register
        // callback.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier.Companion companion = this.$modifier;
        String str = this.$title;
        String str2 = this.$subtitle;
        Function1 function1 = this.$onNameChange;
        Function0 function0 = this.$onRegister;
        DevicesScreenContentKt.RegisterTerminalScreen(companion, str, str2, function1, function0, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
