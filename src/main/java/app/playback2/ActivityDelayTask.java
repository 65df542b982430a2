/*
 * Runnable that holds a session timer with two timestamps and, when run, posts a new
 * DelayedPauseTask that points back at this task onto the owning tracker's scheduler.
 */
package app.playback2;

public final class ActivityDelayTask implements Runnable {
  public final long endTime;
  public final SessionTimer owner;
  public final long startTime;

  public ActivityDelayTask(SessionTimer timer, long start, long end) {
    owner = timer;
    startTime = start;
    endTime = end;
  }

  @Override
  public final void run() {
    var scheduler = owner.tracker.getScheduler();
    var task = new DelayedPauseTask();
    task.source = this;
    scheduler.post(task);
  }
}
