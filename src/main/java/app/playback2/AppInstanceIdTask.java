/*
 * Runnable that queues an AppInstanceIdQuery on the service's scope, carrying the app id, origin,
 * callback and package info built with false.
 */
package app.playback2;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/** @noinspection all*/
public final class AppInstanceIdTask implements Runnable {
  public final r1_2 callback;
  public final String appId;
  public final String origin;
  public final AppMeasurementDynamiteService service;

  public AppInstanceIdTask(AppMeasurementDynamiteService service, r1_2 callback, String appId, String origin) {
    this.callback = callback;
    this.appId = appId;
    this.origin = origin;
    this.service = service;
  }

  /**
   * @noinspection all
   */
  @Override
  public final void run() {
    var scope = androidx.compose.runtime.PathAndScopeStateHelpers.b(service.a);
    // The package info is built here at run time rather than in the constructor, so it reflects
    // the scope's state when this task runs.
    scope.enqueue(new AppInstanceIdQuery(scope, appId, origin, scope.buildPackageInfo(false), callback));
  }
}
