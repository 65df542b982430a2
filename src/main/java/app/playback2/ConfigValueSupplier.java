/*
 * Supplier that reads its value afresh on every getValue call from a holder in the measurement
 * library.
 */
package app.playback2;

import com.google.android.gms.internal.measurement.uc_2;
import com.google.android.gms.internal.measurement.vc_2;

public final class ConfigValueSupplier implements Supplier {
  /** @noinspection all*/
  @Override public final Object getValue() {
    return ((uc_2) vc_2.b.get()).zzc();
  }
}
