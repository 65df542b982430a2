/*
 * Sends the current screen's name, class and id, together with the app's package name, to the
 * scope's remote service. It logs errors when no service is bound or when the call throws.
 */
package app.playback2;

import android.os.RemoteException;

public final class CurrentScreenTask implements Runnable {
  public final ScopeState owner;
  public final ScreenInfo screen;

  public CurrentScreenTask(ScopeState scope, ScreenInfo info) {
    screen = info;
    owner = scope;
  }

  @Override
  public final void run() {
    var scope = owner;
    var info = screen;

    var remote = scope.service;
    if (remote == null) {
      scope.getLogger().errors.log("Failed to send current screen to service");
      return;
    }

    try {
      // A null screen is still sent, as null name and class with id 0, so the service receives the
      // package name either way.
      if (info == null) {
        remote.setCurrentScreen(null, null, scope.host.context.getPackageName(), 0L);
      } else {
        remote.setCurrentScreen(
            info.screenName, info.screenClass, scope.host.context.getPackageName(), info.id);
      }

      scope.onServiceUsed();
    } catch (RemoteException e) {
      scope.getLogger().errors.log(e, "Failed to send current screen to the service");
    }
  }
}
