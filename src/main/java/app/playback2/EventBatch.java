/*
 * Mutable holder grouping an event's name, config, parameter map, count and timestamp.
 */
package app.playback2;

import java.util.HashMap;

public final class EventBatch {
  public String name;
  public com.google.android.gms.internal.measurement.u4_2 config;
  public HashMap params;
  public int count;
  public long timestamp;
}
