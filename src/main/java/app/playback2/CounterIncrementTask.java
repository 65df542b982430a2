/*
 * Each run calls incrementAndGet on a static field and discards the result.
 */
package app.playback2;

public final class CounterIncrementTask implements Runnable {
  @Override
  public final void run() {
    com.google.android.gms.internal.measurement.g6_2.j.incrementAndGet();
  }
}
