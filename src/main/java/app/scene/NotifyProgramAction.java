/*
 * Completion callback for inserting a notification. It maps the captured WamAlert, with true and
 * the captured offset, into a NotifyProgramVO and installs that as the notify program in the view
 * model state.
 */
package app.scene;


import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO;

import app.alerts2.WamAlert;
import epg.EpgProgramMapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyProgramAction implements Function0 {
    public final WamAlert request;
    public final long offset;
    public final ProgramGuideViewModel viewModel;

    public NotifyProgramAction(WamAlert request, long offset, ProgramGuideViewModel viewModel) {
        this.request = request;
        this.offset = offset;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The offset is boxed because the mapper takes a nullable Long; the delete path passes
        // null in that position.
        Long offsetValue = Long.valueOf(this.offset);
        NotifyProgramVO notifyProgram = EpgProgramMapperKt.toNotifyProgram(this.request, true, offsetValue);
        // The state keeps everything but the selected alert, which becomes the notify program.
        this.viewModel.reduceState(state -> {
            SceneUiState s = state;
            // copy is positional, and the eighth argument is the only one not read back from the
            // current state.
            return s.copy(s.isLoading(), s.getErrorMessage(), s.getEntryPoint(), s.getSceneTitle(), s.isEmptyResultsVisible(),
                    s.getRows(), s.getAllRowsHasBeenLoaded(), notifyProgram, s.getSelectedVps(), s.getTvShowInfo(),
                    s.getMovieInfo(), s.getExtendedProgram(), s.getShowChannelSelectorModal(), s.getShowTeamSelectorModal());
        });
        return Unit.INSTANCE;
    }
}
