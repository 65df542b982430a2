/*
 * Action handler that ignores its scope, key and argument. For any input, it returns
 * NavigateToPinChange at once without suspending.
 */
package settings.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.actions3.FollowUpAction;
import app.actions3.ActionHandler;

@StabilityInferred(parameters = 1)
public final class GetPinChangeUseCase implements ActionHandler {
    @Override
    public final Object handle(CoroutineScope coroutineScope, String key, Object argument, Continuation continuation) {
        return FollowUpAction.NavigateToPinChange.INSTANCE;
    }
}
