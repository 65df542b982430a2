/*
 * Handles an activity pause on the tracker's thread. It logs the pause time and schedules an
 * ActivityDelayTask two seconds later on the session tracker's handler. When auto tracking is on,
 * it also cancels the lifecycle timer.
 */
package app.playback2;

public final class ActivityPauseTask implements Runnable {
  public final ActivityTracker owner;
  public final long timestamp;

  public ActivityPauseTask(ActivityTracker tracker, long time) {
    timestamp = time;
    owner = tracker;
  }

  @Override
  public final void run() {
    var tracker = owner;
    var time = timestamp;

    tracker.checkThread();
    tracker.checkAllowed();
    tracker.getLogger().info.log(time, "Activity paused, time");

    SessionTimer session = tracker.session;
    ActivityTracker sessionTracker = session.tracker;

    sessionTracker.host.clock.getClass();
    long pauseTime = System.currentTimeMillis();
    // The start slot gets the wall-clock time read here, and the end slot gets the event time this
    // task was created with.
    session.delayTask = new ActivityDelayTask(session, pauseTime, time);
    // Stored in session.delayTask so that ActivityResumeTask can remove this exact callback if a
    // resume arrives within the 2000 ms.
    sessionTracker.handler.postDelayed(session.delayTask, 2000L);

    if (tracker.host.settings.isAutoTracking()) {
      tracker.lifecycle.timer.cancel();
    }
  }
}
