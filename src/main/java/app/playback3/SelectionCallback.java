/*
 * Zero-argument action that hands one stored value to a single-argument callback, casting it to a
 * subscribe action or a device depending on kind.
 */
package app.playback3;

import app.vps.DetailAction;

import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function0 {
    // 0 passes a subscribe action, any other value a device
    public final int kind;
    /**
     * Must match kind, since a value of the other type makes the cast in invoke throw
     * ClassCastException.
     */
    public final Object value;

    public final Function1 callback;

    public SelectionCallback(final Function1 callback, final Object value, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke((DetailAction.NavigationAction.SubscribeAction) this.value);
                return Unit.INSTANCE;
            default:
                // Any nonzero kind, such as 1 or -1, lands here.
                this.callback.invoke((DeviceVO) this.value);
                return Unit.INSTANCE;
        }
    }
}
