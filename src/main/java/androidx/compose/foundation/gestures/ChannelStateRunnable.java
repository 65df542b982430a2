/*
 * Runs one of four actions on a captured target, chosen by selector. Selector 0 passes a Channel
 * to MouseWheelScrollingLogic.b, 1 passes a String to NavDestinationImpl.b, and 2 passes the
 * target to BaseChannel.b. Any other value sets a MutableState flag to true.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.MutableState;
import androidx.navigation.internal.NavDestinationImpl;

import com.orange.es.wasabi.rtv.model.BaseChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class ChannelStateRunnable implements Function0 {
    public final int switchId;
    public final Object delegate;

    public ChannelStateRunnable(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                // The target must be a MutableState holding a Boolean; the flag is written rather
                // than toggled, so repeated calls leave it true.
                MutableState<Boolean> mutableState = (MutableState<Boolean>)this.delegate;
                Boolean bl = true;
                mutableState.setValue(bl);
                // Returns Unit because this action has no value of its own.
                return Unit.INSTANCE;
            }
            case 2: {
                return BaseChannel.b((BaseChannel)this.delegate);
            }
            case 1: {
                return NavDestinationImpl.b((String)this.delegate);
            }
            // No statements here, so selector 0 exits the switch and runs the Channel call after
            // it.
            case 0: 
        }
        return MouseWheelScrollingLogic.b((Channel)this.delegate);
    }
}
