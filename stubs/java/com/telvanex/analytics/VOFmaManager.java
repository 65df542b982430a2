// Stand-in for the player SDK's FMA analytics service manager. The service runs in a native
// analytics library (ccda) and reports to the operator's analytics backend; neither can be had,
// so the service never starts: init reports failure to its listener and terminate has nothing to
// stop. No part of the app starts this service.
package com.telvanex.analytics;

public class VOFmaManager {

    /** Receives the result of init. */
    public interface VOFmaManagerInitListener {

        void onInitCompleted();

        void onInitFailed();
    }

    private VOFmaManager() {
    }

    public static synchronized void init(VOFmaParameters params, VOFmaManagerInitListener listener) {
        listener.onInitFailed();
    }

    public static synchronized void terminate() {
    }
}
