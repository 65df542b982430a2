/*
 * Builds a HandlePinReminderState event from a copy of the current UI state's pin reminder state
 * and passes it to the stored callback. It returns Unit.
 */
package app.ui.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import profile.pin.PinReminderState;
import profile.pin.ProfileEvent;
import profile.pin.ProfileSelectionUiState;
import profile.pin.ProfileVisibility;

public final class VisibleStateInitializer implements Function0 {
    public final Function1 callback;
    public final ProfileSelectionUiState source;

    public VisibleStateInitializer(Function1 function1, ProfileSelectionUiState profileSelectionUiState) {
        this.callback = function1;
        this.source = profileSelectionUiState;
    }

    @Override
    public final Object invoke() {
        // The reminder state is read from the UI state given at construction, not from the latest
        // state when the initializer runs.
        PinReminderState pinReminderState = source.pinReminderState;
        ProfileVisibility visibility = ProfileVisibility.VISIBLE;
        // copy with the second property set to false, the others kept (mask 13)
        PinReminderState updated = PinReminderState.copy(pinReminderState, false, 13);
        ProfileEvent.HandlePinReminderState reminderState = new ProfileEvent.HandlePinReminderState(updated);
        Function1 function1 = callback;
        // The callback's return value is discarded; Unit is returned in its place.
        function1.invoke(reminderState);
        return Unit.INSTANCE;
    }
}
