/*
 * No-argument action that dispatches on kind. Kind 0 orders a recording of the ProgramItem in
 * second through the LiveFragment's view model, with the flag set to false; any other kind casts
 * second to TeamItemVO and passes it to the one-argument callback in first.
 */
package app.player;

import app.model2.ProgramItem;
import app.player.viewmodel.ChannelViewModel;
import ui.TeamItemVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueUpdateAction implements Function0 {
    public final int kind;

    public final Object first;

    public final Object second;

    public ValueUpdateAction(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                LiveFragment.Companion companion = LiveFragment.Companion;
                ChannelViewModel liveViewModel = ((LiveFragment) first).getLiveViewModel();
                ProgramItem programItem = (ProgramItem) second;
                // The duration is passed as a string from String.valueOf, with channelId2 and
                // channelId in separate positions, the same call OptionSelectionAction makes with
                // true.
                String valueOf = String.valueOf(programItem.duration);
                long startTime = programItem.startTime;
                liveViewModel.orderRecording(valueOf, programItem.channelId2, false, startTime, programItem.endTime, programItem.channelId);
                return Unit.INSTANCE;
            default:
                ((Function1) first).invoke((TeamItemVO) second);
                return Unit.INSTANCE;
        }
    }
}
