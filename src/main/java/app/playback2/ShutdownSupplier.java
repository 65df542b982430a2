package app.playback2;

import com.google.android.gms.internal.measurement.qa_2;

import lifecycle.Shutdownable;

/**
 * A flag supplier that also acts as a shutdownable whose shutdown does nothing and which always
 * reports idle.
 */
public final class ShutdownSupplier implements Supplier, Shutdownable {
  /** @noinspection all*/
  @Override public void shutdown() {
  }

  /** @noinspection all*/
  @Override public Object getValue() {
    return ((qa_2) com.google.android.gms.internal.measurement.na_2.b.get()).x();
  }

  @Override
  public boolean isIdle() {
    return true;
  }
}
