/*
 * Pointer input handler that returns Unit straight away without reading any events, shared through
 * a single INSTANCE.
 */
package app.settings.components;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyPointerHandler implements PointerInputEventHandler {

    public static final EmptyPointerHandler INSTANCE = new EmptyPointerHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        // Returns without suspending, so the continuation is never used.
        return Unit.INSTANCE;
    }

}
