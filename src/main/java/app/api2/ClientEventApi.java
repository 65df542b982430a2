/*
 * Reports a named client event with a long timestamp as a suspend call.
 */
package app.api2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClientEventApi {
    /**
     * Notifies a client event.
     */
    Object clientEvents(String event, long timeStamp, Continuation<? super Unit> cont);
}
