/*
 * Handles an activity resume on the tracker's thread. It may restart the lifecycle session at the
 * resume time and cancels any delayed pause task left by ActivityPauseTask. It then clears both
 * background markers and retries pending trigger URI registration when that flag allows. Last, it
 * updates event tracking with the current time if the host is enabled.
 */
package app.playback2;

public final class ActivityResumeTask implements Runnable {
    public final long timestamp;
    public final ActivityTracker owner;

    public ActivityResumeTask(ActivityTracker tracker, long time) {
        timestamp = time;
        owner = tracker;
    }

    @Override
    public final void run() {
        var tracker = owner;
        var time = timestamp;

        tracker.checkThread();
        tracker.checkAllowed();
        tracker.getLogger().info.log(time, "Activity resumed, time");

        var provider = tracker.host;
        boolean sessionOnResume = provider.settings.getBoolean(null, Flags.SESSION_ON_RESUME);
        var settings = provider.settings;
        var lifecycle = tracker.lifecycle;
        // Both branches do the same reset of session start and last-active to the resume time.
        // They differ only in which background marker they consult: the in-memory backgrounded
        // field when SESSION_ON_RESUME is set, and the stored background preference otherwise.
        if (sessionOnResume) {
            if (settings.isAutoTracking() || tracker.backgrounded) {
                lifecycle.tracker.checkThread();
                lifecycle.timer.cancel();
                lifecycle.sessionStart = time;
                lifecycle.lastActive = time;
            }
        } else if (settings.isAutoTracking() || tracker.getStorage().backgroundState.getValue()) {
            lifecycle.tracker.checkThread();
            lifecycle.timer.cancel();
            lifecycle.sessionStart = time;
            lifecycle.lastActive = time;
        }

        SessionTimer session = tracker.session;
        ActivityTracker sessionTracker = session.tracker;

        sessionTracker.checkThread();
        // Removing the pending delay task means a pause followed by a resume within 2000 ms never
        // runs it; the null check covers a resume with no earlier pause.
        if (session.delayTask != null) {
            sessionTracker.handler.removeCallbacks(session.delayTask);
        }

        sessionTracker.getStorage().backgroundState.setValue(false);
        sessionTracker.checkThread();
        sessionTracker.backgrounded = false;

        if (sessionTracker.host.settings.getBoolean(null, Flags.TRIGGER_URI_RETRY)
                && sessionTracker.getRecorder().triggerUriPending) {
            sessionTracker.getLogger().info.log("Retrying trigger URI registration in foreground");
            sessionTracker.getRecorder().registerTriggerUris();
        }

        EventTracker eventTracker = tracker.events;
        eventTracker.component.checkThread();
        var component = eventTracker.component;
        if (component.host.isEnabled()) {
            component.host.clock.getClass();
            eventTracker.update(System.currentTimeMillis());
        }
    }
}
