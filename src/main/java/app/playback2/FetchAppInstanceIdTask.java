/*
 * Asks the scope's remote service for the app instance id and caches a returned id in both the
 * recorder and the storage. The result, possibly null, always goes back to the callback through
 * the event utilities.
 */
package app.playback2;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.measurement.internal.zzo;

/** @noinspection all*/
public final class FetchAppInstanceIdTask implements Runnable {
  public final r1_2 callback;
  public final ScopeState service;
  public final zzo metadata;

  public FetchAppInstanceIdTask(ScopeState scope, zzo packageInfo, r1_2 callback) {
    metadata = packageInfo;
    this.callback = callback;
    service = scope;
  }

  /**
   * @noinspection all
   */
  @Override
  public final void run() {
    var packageInfo = metadata;
    var resultCallback = callback;
    var scope = service;
    String appInstanceId = null;

    // The outer finally answers the callback on every path, including both early returns and a
    // RemoteException. The id stays null unless the remote call returned one.
    try {
      try {
        // Without analytics storage consent, the cached ids in the recorder and storage are
        // cleared, and the service is not contacted.
        if (!scope.getStorage().getConsent().isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE)) {
          scope.getLogger().debug.log("Analytics storage consent denied; will not get app instance id");
          scope.getRecorder().setAppInstanceId(null);
          scope.getStorage().sessionId.set(null);
          return;
        }

        var remote = scope.service;
        if (remote == null) {
          scope.getLogger().errors.log("Failed to get app instance id");
          return;
        }

        appInstanceId = remote.getAppInstanceId(packageInfo);

        // A null reply leaves the previously cached ids in place.
        if (appInstanceId != null) {
          scope.getRecorder().setAppInstanceId(appInstanceId);
          scope.getStorage().sessionId.set(appInstanceId);
        }

        // Marked only after the remote call returned without throwing.
        scope.onServiceUsed();
      } catch (RemoteException e) {
        scope.getLogger().errors.log(e, "Failed to get app instance id");
      }
    } finally {
      scope.getEvents().returnString(appInstanceId, resultCallback);
    }
  }
}
