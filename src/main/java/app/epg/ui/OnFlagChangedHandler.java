/*
 * Turns a boolean choice about deleting the recording held in the EPG program UI state into a
 * delete intent on the view model and, for a false choice, a DELETE callback as well.
 */
package app.epg.ui;

import androidx.compose.runtime.State;

import app.epg.EpgProgramViewModel;

import data.recording.RecordingVO;

import epg.ui.DeleteChoice;
import epg.ui.EpgEvent;
import epg.ui.EpgProgramUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnFlagChangedHandler implements Function1 {

    public final State uiState;
    public final EpgProgramViewModel viewModel;
    public final Function1 onAction;
    public OnFlagChangedHandler(State uiState, EpgProgramViewModel viewModel, Function1 onAction) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }


    @Override
    public final Object invoke(Object value) {
        boolean withAll = (Boolean) value;
        // The recording is read from the state at call time, and a null currentRecordVO makes the
        // call do nothing: no intent and no callback.
        RecordingVO recordVO = ((EpgProgramUiState) uiState.getValue()).currentRecordVO;
        if (recordVO != null) {
            viewModel.dispatchIntent(new EpgEvent.OnDeleteRecord(recordVO));
            if (!withAll) {
                DeleteChoice action = DeleteChoice.DELETE;
                onAction.invoke(action);
            }
        }

        return Unit.INSTANCE;
    }
}
