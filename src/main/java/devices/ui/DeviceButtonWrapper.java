/*
 * Restart lambda that calls DeviceButton again with the device, click handler and modifier it
 * captured. This lets Compose recompose that one button on its own, calling invoke with a Composer
 * and a flags value.
 */
package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeviceButtonWrapper implements Function2 {
    public final Modifier.Companion $modifier;
    public final int $$changed;
    public final DeviceVO $device;
    public final Function0 $onClick;

    public DeviceButtonWrapper(DeviceVO deviceVO, Function0 function0, Modifier.Companion companion, int i) {
        this.$device = deviceVO;
        this.$onClick = function0;
        this.$modifier = companion;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags argument above is unboxed and then ignored. Instead, the stored $$changed gets
        // bit 0 set, which forces the rerun, and is normalised by updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 function0 = this.$onClick;
        Modifier.Companion companion = this.$modifier;
        DevicesScreenContentKt.DeviceButton(this.$device, function0, companion, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
