/*
 * Sends an app-backgrounded notice, carrying the held metadata, to the scope's remote service. It
 * logs a warning when no service is bound and an error when the remote call throws.
 */
package app.playback2;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

/** @noinspection all*/
public final class AppBackgroundTask implements Runnable {
  public final zzo metadata;
  public final ScopeState owner;

  public AppBackgroundTask(ScopeState scope, zzo zzo) {
    metadata = zzo;
    owner = scope;
  }

  @Override
  public final void run() {
    var packageInfo = metadata;
    var scope = owner;

    var remote = scope.service;
    // With no bound service the notice is dropped, not queued for later.
    if (remote == null) {
      scope.getLogger().warnings.log("Failed to send app backgrounded");
      return;
    }

    try {
      remote.onAppBackgrounded(packageInfo);
      // Reached only after the remote call returned without throwing.
      scope.onServiceUsed();
    } catch (RemoteException e) {
      scope.getLogger().errors.log(e, "Failed to send app backgrounded to the service");
    }
  }
}
