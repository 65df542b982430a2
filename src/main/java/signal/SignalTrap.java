/*
 * A sun.misc SignalHandler that absorbs any signal routed to it.
 */
package signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalTrap implements SignalHandler {

    // Ignores the signal.
    @Override
    public void handle(Signal signal) {
    }
}
