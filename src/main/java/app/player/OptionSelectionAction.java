/*
 * No-argument action that dispatches on kind. Kind 0 asks the LiveFragment's view model to order a
 * recording of the ProgramItem in second, with the flag set to true; any other kind passes the
 * optionId of the OptionVO in second to the one-argument callback in first.
 */
package app.player;

import com.orange.es.orangetv.presentation.view.feature.settings.model.OptionVO;

import app.model2.ProgramItem;
import app.player.viewmodel.ChannelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionSelectionAction implements Function0 {
    public final int kind;

    public final Object first;

    public final Object second;

    public OptionSelectionAction(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                LiveFragment.Companion companion = LiveFragment.Companion;
                ChannelViewModel liveViewModel = ((LiveFragment) first).getLiveViewModel();
                ProgramItem programItem = (ProgramItem) second;
                // The duration goes out as its decimal string, for example 3600 becomes "3600",
                // while the start and end times stay as longs.
                String valueOf = String.valueOf(programItem.duration);
                long startTime = programItem.startTime;
                // channelId2 and channelId fill separate argument positions; the true flag is the
                // only argument that differs from the same call in ValueUpdateAction.
                liveViewModel.orderRecording(valueOf, programItem.channelId2, true, startTime, programItem.endTime, programItem.channelId);
                return Unit.INSTANCE;
            default:
                String optionId = ((OptionVO) second).optionId;
                ((Function1) first).invoke(optionId);
                return Unit.INSTANCE;
        }
    }
}
