package com.telvanex.drm.impl;

public class LicenseValidityKeeper extends Thread {

  /**
   * Instances counter.
   */
  protected static int instanceCount = 0;

  /**
   * License duration, in seconds.
   */
  protected long licenseDuration;
  /**
   * Time, in seconds, before license expiration at which new license should be
   * acquired for proper content playback.
   */
  protected long renewalOffset;
  /**
   * Session notified upon license expiration.
   */
  protected VOMediaDrmSession session;

  /**
   * Thread name.
   */
  private String threadName;
  /**
   * Thread only stops when requested by owner agent to cancel this task.
   */
  private boolean cancelled = false;
  /**
   * Set once the idle wait should end and the expiration countdown start.
   */
  private boolean stopRequested = false;

  /**
   * Constructor.
   */
  public LicenseValidityKeeper(long licenseDuration, long renewalOffset, VOMediaDrmSession session) {
    this.licenseDuration = licenseDuration;
    this.renewalOffset = renewalOffset;
    this.session = session;
    // The counter is shared by every instance and bumped without a lock, so two keepers built
    // concurrently may get the same name.
    this.threadName = new String("VOMediaDrmLicenseValidityKeeper#" + instanceCount++);
  }

  private synchronized boolean isCancelled() {
    return cancelled;
  }

  /**
   * Counts down in whole seconds from the moment the idle wait in run() ends; the session is
   * notified renewalOffset seconds before licenseDuration runs out.
   */
  private void waitAndExpire() {
    long now = 0;
    long elapsed = 0;
    long totalSecondsElapsed = 0;
    // With licenseDuration 60 and renewalOffset 10, the loop ends once about 50 seconds are
    // counted; if the offset is not below the duration, the event is sent at once.
    while (licenseDuration - renewalOffset - totalSecondsElapsed > 0) {
      if (isCancelled()) {
        return;
      }
      now = System.currentTimeMillis();
      try {
        Thread.sleep(5000);
      } catch (InterruptedException ignored) {
      }
      elapsed = System.currentTimeMillis() - now;
      // Only whole seconds of each slice are added, so a wake-up shorter than 1000 ms adds nothing
      // and the countdown never runs ahead of the clock.
      totalSecondsElapsed += elapsed / 1000;
    }
    // License expired, report to user
    if (session != null) {
      session.sendEvent(8);
    }
    // Clearing the flag makes run() wait idle again if it is ever re-entered after an expiration.
    stopRequested = false;
  }

  /**
   * Ends the idle wait: the thread then counts down to license expiration
   * and notifies the session when it is reached.
   */
  public void requestStop() {
    // Unsynchronized and not volatile, so run() may only see this write later than it is made.
    stopRequested = true;
  }

  /**
   * Must be called by owner agent in case content is stopped or paused before license has expired.
   */
  public synchronized void cancel() {
    cancelled = true;
  }

  @Override
  public void run() {
    // Polls for the stop request about once a second while staying responsive to cancel().
    while (!stopRequested) {
      long elapsed = 0;
      while (elapsed < 1000) {
        if (isCancelled()) {
          return;
        }
        long now = System.currentTimeMillis();
        try {
          Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }
        elapsed += System.currentTimeMillis() - now;
      }
    }
    // Cancellation during the idle wait skips the countdown, so no expiration event is sent.
    if (!isCancelled()) {
      waitAndExpire();
    }
  }
}
