/*
 * Counts sightings of the ad under key in the tracker's shared map and records a start time only
 * on a key's first sighting; once 100 keys are tracked, new keys are dropped with a warning while
 * existing keys still increment.
 */
package app.playback2;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

public final class AdVisibilityTask implements Runnable {
  public final String key;
  public final long time;
  public final VisibilityTracker tracker;

  public AdVisibilityTask(VisibilityTracker tracker, String key, long time) {
    this.key = key;
    this.time = time;
    this.tracker = tracker;
  }

  @Override
  public final void run() {
    VisibilityTracker t = tracker;
    t.checkThread();
    String localKey = key;
    Preconditions.checkNotEmpty(localKey);
    Map<String, Integer> visibilityCounts = t.counts;
    // When no key is counted yet, this sighting's time becomes the tracker's first visible time.
    if (visibilityCounts.isEmpty()) {
      t.firstVisibleTime = time;
    }

    Integer visibilityCount = visibilityCounts.get(localKey);
    if (visibilityCount != null) {
      visibilityCounts.put(localKey, visibilityCount + 1);
    } else if (visibilityCounts.size() >= 100) {
      t.logger().warnings.warn("Too many ads visible");
    } else {
      visibilityCounts.put(localKey, 1);
      t.startTimes.put(localKey, time);
    }
  }
}
