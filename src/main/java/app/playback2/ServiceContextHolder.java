/*
 * Captures a Service's application context and fails through Preconditions.checkNotNull if the
 * service or its application context is null.
 */
package app.playback2;

import android.app.Service;
import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Preconditions;

@VisibleForTesting
public final class ServiceContextHolder {
  public final Context appContext;

  @VisibleForTesting
  public ServiceContextHolder(Service service) {
    Preconditions.checkNotNull(service);
    Context context = service.getApplicationContext();
    Preconditions.checkNotNull(context);
    this.appContext = context;
  }
}
