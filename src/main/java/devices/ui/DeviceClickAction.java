/*
 * Click callback that asks for removal of the device held in shared selection state, then clears
 * that selection.
 */
package devices.ui;

import androidx.compose.runtime.MutableState;

import com.orange.es.orangetv.presentation.view.feature.app.device.DevicesIntent;
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceClickAction implements Function0 {
    public final MutableState $selectedDevice$delegate;
    public final boolean $isPrimary;
    public final Function1 $onAction;

    public DeviceClickAction(Function1 function1, boolean z, MutableState mutableState) {
        this.$onAction = function1;
        this.$isPrimary = z;
        this.$selectedDevice$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // The selection is read when the click happens, not at construction, so the intent carries
        // whichever device is selected at that moment. The captured isPrimary flag goes with it.
        this.$onAction.invoke(new DevicesIntent.RemoveDevice((DeviceVO) this.$selectedDevice$delegate.getValue(), this.$isPrimary));
        // Clearing runs after dispatch. Any composition reading this MutableState then sees null
        // and recomposes.
        this.$selectedDevice$delegate.setValue(null);
        return Unit.INSTANCE;
    }
}
