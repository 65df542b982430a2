package app.channels;

import app.navigation.BackPressHandler;

/**
 * The monitor's Wi-Fi retry: when it runs, the activity the monitor reports to is told that the
 * connection is back.
 */
public final class CallbackRunner implements Runnable {
    public final app.channels.WifiStatusMonitor owner$;

    @Override()
    public final void run() {
        // The activity is read at run time, not when the runnable is built, so an activity set later
        // is still used.
        BackPressHandler handler = owner$.getActivity();
        // A missing activity makes this a no-op.
        if (handler != null) {
            handler.onSessionResumed();
        }
    }

    public CallbackRunner(app.channels.WifiStatusMonitor owner$) {
        super();
        this.owner$ = owner$;
    }
}
