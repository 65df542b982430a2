/*
 * Supplier that reads a value from a measurement holder on each call and casts it to int.
 */
package app.playback2;

import com.google.android.gms.internal.measurement.qa_2;

public final class FlagIntSupplier implements Supplier {
  /** @noinspection all*/
  @Override public final Object getValue() {
    return (int) ((qa_2) com.google.android.gms.internal.measurement.na_2.b.get()).s();
  }
}
