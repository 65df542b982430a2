package app.scene;

import androidx.compose.foundation.text.contextmenu.internal.f0_2;

import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO;

import app.alerts2.WamAlert;
import epg.ProgramMapperKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * After a successful insert, maps the alert into a NotifyProgramVO marked as enabled and adds it
 * to the state.
 */
public final class NotifyProgramAction implements Function0 {
    public final WamAlert request;
    public final long $offset;
    public final ProgramGuideViewModel viewModel;

    public NotifyProgramAction(WamAlert wamAlert, long j, ProgramGuideViewModel programGuideViewModel) {
        this.request = wamAlert;
        this.$offset = j;
        this.viewModel = programGuideViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Long offsetValue = Long.valueOf(this.$offset);
        NotifyProgramVO notifyProgram = ProgramMapperKt2.toNotifyProgram(this.request, true, offsetValue);
        // The 5 selects the reducer variant of f0_2 that applies the notify program.
        f0_2 action = new f0_2(notifyProgram, 5);
        this.viewModel.reduceState(action);
        return Unit.INSTANCE;
    }
}
