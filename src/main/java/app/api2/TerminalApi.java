/*
 * Suspend call resuming with the terminal model list for an id.
 */
package app.api2;

import app.result2.Result2;
import app.terminal.WamTerminalModelList;

import kotlin.coroutines.Continuation;

public interface TerminalApi {

    Object getTerminalModelList(String id, Continuation<? super Result2<WamTerminalModelList>> cont);
}
