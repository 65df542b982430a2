/*
 * Raw Supplier whose get casts the object returned by na_2.b.get() to qa_2 and returns its zzb()
 * result.
 */
package app.playback2;

import com.google.android.gms.internal.measurement.na_2;
import com.google.android.gms.internal.measurement.qa_2;

public final class ConfigValueSupplier2 implements Supplier {
  @Override
  public final Object get() {
    return ((qa_2) na_2.b.get()).zzb();
  }
}
