/*
 * Runnable that, on the service's scope, queues a ConditionalEventLogger carrying the app id,
 * origin, enabled flag, callback and package info built with false when the task runs.
 */
package app.playback2;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ConditionalEventTask implements Runnable {
  public final r1_2 callback;
  public final String appId;
  public final String origin;
  public final boolean enabled;
  public final AppMeasurementDynamiteService service;

  public ConditionalEventTask(
      AppMeasurementDynamiteService service, r1_2 callback, String appId, String origin, boolean enabled) {
    this.callback = callback;
    this.appId = appId;
    this.origin = origin;
    this.enabled = enabled;
    this.service = service;
  }

  /*
   * @noinspection all
   */
  @Override
  public final void run() {
    var scope = androidx.compose.runtime.PathAndScopeStateHelpers.b(service.a);
    // The logger's arguments are ordered differently from this constructor's: the package info
    // sits between origin and the enabled flag.
    scope.enqueue(
        new ConditionalEventLogger(
            scope,
            appId,
            origin,
            scope.buildPackageInfo(false),
            enabled,
            callback));
  }
}
