/*
 * Runnable that applies one property request to the handler's store. It removes the property when
 * its value is null and writes it together with the metadata otherwise.
 */
package app.playback2;

import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

public final class ResultDispatchTask implements Runnable {
  public final ResultHandler host;
  public final zzo listener;
  public final zzon request;

  public ResultDispatchTask(ResultHandler handler, zzon property, zzo metadata) {
    request = property;
    listener = metadata;
    host = handler;
  }

  @Override
  public final void run() {
    // The store is made ready before either the removal or the write.
    host.store.ensureReady();

    var property = request;
    var value = property.zza();

    var metadata = listener;
    // A null value removes the entry keyed by the request's zza field.
    if (value == null) {
      host.store.removeProperty(property.zza, metadata);
    } else {
      host.store.putProperty(property, metadata);
    }
  }
}
