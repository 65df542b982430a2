package app.api2;

import java.util.List;

import app.result2.Result2;
import wam.WamSession;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Session UseCases
 */
public interface SessionApi {
    /**
     * Lists the sessions for a device id as a suspend call returning a Result2.
     */
    Object getSessions(String deviceId, Continuation<? super Result2<List<WamSession>>> cont);

    /**
     * Needs both customId and deviceId; resumes with Unit.
     */
    Object deleteSession(String customId, String deviceId, Continuation<? super Result2<Unit>> cont);
}
