/*
 * Supplier that reads the same holder as FlagIntSupplier, but returns its zzau accessor's value,
 * uncast, on each call.
 */
package app.playback2;

import com.google.android.gms.internal.measurement.qa_2;

public final class FlagStringSupplier implements Supplier {
  /** @noinspection all*/
  @Override public final Object getValue() {
    return ((qa_2) com.google.android.gms.internal.measurement.na_2.b.get()).zzau();
  }
}
