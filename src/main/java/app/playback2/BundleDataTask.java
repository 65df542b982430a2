/*
 * Runnable that checks service availability for the scope's context. If the check returns 0, it
 * queues a BundleDataCollector with the params, origin and callback. Otherwise it warns and
 * answers the callback with empty bytes.
 */
package app.playback2;

import availability.AvailabilityChecker;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbf;

/** @noinspection all*/
public final class BundleDataTask implements Runnable {
  public final r1_2 callback;
  public final zzbf params;
  public final String origin;
  public final AppMeasurementDynamiteService service;

  public BundleDataTask(
      AppMeasurementDynamiteService service, r1_2 callback, zzbf params, String origin) {
    this.callback = callback;
    this.params = params;
    this.origin = origin;
    this.service = service;
  }

  /**
   * @noinspection all
   */
  @Override
  public final void run() {
    var scope = androidx.compose.runtime.PathAndScopeStateHelpers.b(service.a);
    AppComponent events = scope.getEvents();
    var context = events.host.context;

    // Any status other than 0 from the check against 12451000 ends the request here. The callback
    // still gets a reply, an empty byte array, so the caller is not left without a reply.
    if (AvailabilityChecker.instance.getStatus(context, 12451000) != 0) {
      scope.getLogger().warnings.log("Not bundling data. Service unavailable or out of date");
      scope.getEvents().returnBytes(callback, new byte[0]);
      return;
    }

    scope.enqueue(new BundleDataCollector(scope, params, origin, callback));
  }
}
