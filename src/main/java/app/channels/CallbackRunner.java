package app.channels;

import app.navigation.BackPressHandler;

/**
 * Runnable that forwards to the monitor's back-press handler when it runs.
 */
public final class CallbackRunner implements Runnable {
    public final app.channels.WifiStatusMonitor owner$;

    @Override()
    public final void run() {
        // The handler is read at run time, not when the runnable is built, so a handler set later
        // is still used.
        BackPressHandler handler = owner$.handler;
        // A missing handler makes this a no-op.
        if (handler != null) {
            handler.handle();
        }
    }

    public CallbackRunner(app.channels.WifiStatusMonitor owner$) {
        super();
        this.owner$ = owner$;
    }
}
