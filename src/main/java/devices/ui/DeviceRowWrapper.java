/*
 * Restart lambda that calls DeviceItem again with the captured device, click callback, delete
 * callback and isPrimary flag. This lets a single device row recompose independently.
 */
package devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeviceRowWrapper implements Function2 {
    public final boolean $isPrimary;
    public final DeviceVO $device;
    public final Function0 $onClick;
    public final Function0 $onDelete;
    public final int $$changed;

    public DeviceRowWrapper(DeviceVO deviceVO, Function0 function0, Function0 function02, boolean z, int i) {
        this.$device = deviceVO;
        this.$onDelete = function02;
        this.$onClick = function0;
        this.$isPrimary = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean z = this.$isPrimary;
        // The constructor takes the click callback before the delete callback, and DeviceItem
        // receives them in that same order, so swapping the constructor arguments would swap the
        // row's two actions. Bit 0 of the stored flags forces this rerun.
        DevicesScreenContentKt.DeviceItem(this.$device, this.$onClick, this.$onDelete, z, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
