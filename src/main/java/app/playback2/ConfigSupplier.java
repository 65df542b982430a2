/*
 * Supplier whose get simply forwards to getValue, so both return the same value, read afresh on
 * every call.
 */
package app.playback2;

import com.google.android.gms.internal.measurement.jd_2;
import com.google.android.gms.internal.measurement.md_2;

public final class ConfigSupplier implements Supplier {
  @Override public final Object get() {
    return getValue();
  }

  /** @noinspection all*/
  public final Object getValue() {
    return ((md_2) jd_2.b.get()).zza();
  }
}
