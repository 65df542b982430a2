/*
 * Calls ChannelModal.ChannelModalContent again with the arguments captured at construction, so it
 * can be invoked later with only a composer. The field named state holds the channels view model,
 * and the two int fields carry that call's changed and default flags.
 */
package app.channels2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.channels.ui.ChannelState;

import channels.presentation.ChannelsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelItemWrapper implements Function2 {
    public final ChannelsViewModel state;
    public final boolean enabled;
    public final ChannelState channel;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    public ChannelItemWrapper(ChannelsViewModel channelsViewModel2, boolean z, ChannelState channelState, Function0 function0, Function1 function1, int i, int i2) {
        this.state = channelsViewModel2;
        this.enabled = z;
        this.channel = channelState;
        this.onClick = function0;
        this.onSelect = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the stored changed flags, and the result goes through
        // updateChangedFlags. defaultFlags is forwarded as stored.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChannelsViewModel channelsViewModel = this.state;
        boolean z = this.enabled;
        ChannelState channelState = this.channel;
        Function0 function0 = this.onClick;
        Function1 function1 = this.onSelect;
        int i2 = this.defaultFlags;
        ChannelModal.ChannelModalContent(channelsViewModel, z, channelState, function0, function1, composer, i, i2);
        return Unit.INSTANCE;
    }
}
