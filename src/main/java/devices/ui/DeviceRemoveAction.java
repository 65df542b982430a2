/*
 * Zero-argument callback that sends a RegisterDevice intent. The intent is built from the terminal
 * name in the captured UI state and the captured isPrimary flag.
 */
package devices.ui;

import com.orange.es.orangetv.presentation.view.feature.app.device.DevicesIntent;
import app.device.DevicesUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceRemoveAction implements Function0 {
    public final Function1 $onAction;
    public final DevicesUiState $state;
    public final boolean $isPrimary;

    public DeviceRemoveAction(Function1 function1, DevicesUiState devicesUiState, boolean z) {
        this.$onAction = function1;
        this.$state = devicesUiState;
        this.$isPrimary = z;
    }

    @Override
    public final Object invoke() {
        // terminalName is read from the captured state object each time the callback runs, not
        // copied at construction.
        this.$onAction.invoke(new DevicesIntent.RegisterDevice(this.$state.terminalName, this.$isPrimary));
        return Unit.INSTANCE;
    }
}
