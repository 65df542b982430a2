/*
 * Restart lambda that calls DevicesListScreen again with the captured modifier, device list,
 * enabled flag and action callback. This lets Compose redo only that list when its group is
 * invalidated.
 */
package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeviceListWrapper implements Function2 {
    public final int $$changed;
    public final Function1 $onAction;
    public final Modifier.Companion $modifier;
    public final List $devices;
    public final boolean $enabled;

    public DeviceListWrapper(Modifier.Companion companion, List list, boolean z, Function1 function1, int i) {
        this.$modifier = companion;
        this.$devices = list;
        this.$enabled = z;
        this.$onAction = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags passed in are unused. The stored $$changed, with bit 0 set to force the rerun
        // and then normalised, is what DevicesListScreen receives.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier.Companion companion = this.$modifier;
        List list = this.$devices;
        DevicesScreenContentKt.DevicesListScreen(companion, list, this.$enabled, this.$onAction, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
