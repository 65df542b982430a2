/*
 * Runnable that runs one of two deferred calls, chosen by mode. Mode 0 passes the argument as a
 * String to SimidControllerAdapter.dispatchMessageReceived on the target. Any other mode passes it
 * as an AtomicInteger to the target StreamingSession's handleCounter.
 */
package app.tasks;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import tv.zenmetor.smartlib.ad.simid.SimidControllerAdapter;
import tv.zenmetor.smartlib.session.streaming.StreamingSession;

public final class StreamingTaskRunnable implements Runnable {
    public final Serializable argument;
    public final Object target;
    public final int mode;

    public StreamingTaskRunnable(int mode, Serializable argument, Object target) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The target and argument types must match the mode, or the casts throw
        // ClassCastException.
        switch (this.mode) {
            case 0:
                SimidControllerAdapter.dispatchMessageReceived((SimidControllerAdapter) this.target, (String) this.argument);
                return;
            default:
                ((StreamingSession) this.target).handleCounter((AtomicInteger) this.argument);
                return;
        }
    }
}
