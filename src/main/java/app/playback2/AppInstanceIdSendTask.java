/*
 * Runnable that, on the service's scope, queues a FetchAppInstanceIdTask with package info built
 * with false and the caller's callback. That task later hands the fetched id, possibly null, back
 * through the callback.
 */
package app.playback2;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppInstanceIdSendTask implements Runnable {
  public final r1_2 callback;
  public final AppMeasurementDynamiteService service;

  public AppInstanceIdSendTask(AppMeasurementDynamiteService service, r1_2 callback) {
    this.callback = callback;
    this.service = service;
  }

  /*
   * @noinspection all
   */
  @Override
  public final void run() {
    var scope = androidx.compose.runtime.PathAndScopeStateHelpers.b(service.a);
    scope.enqueue(new FetchAppInstanceIdTask(scope, scope.buildPackageInfo(false), callback));
  }
}
