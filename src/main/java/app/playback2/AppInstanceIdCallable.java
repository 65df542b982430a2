/*
 * Callable that returns the stored app instance id for the app its metadata describes. When
 * analytics storage consent is denied, it logs and returns null instead.
 */
package app.playback2;

import com.google.android.gms.common.internal.k;
import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.Callable;

/** @noinspection all*/
public final class AppInstanceIdCallable implements Callable {
  public final zzo metadata;
  public final ServiceContextOwner owner;

  public AppInstanceIdCallable(ServiceContextOwner owner, zzo packageInfo) {
    metadata = packageInfo;
    this.owner = owner;
  }

  /**
   * @noinspection all
   */
  @Override
  public final Object call() throws Exception {
    var packageInfo = metadata;
    var appId = packageInfo.zza;
    k.i(appId);

    var contextOwner = owner;
    // Two consents must both grant analytics storage: the one stored for this app id and the one
    // parsed from the metadata's zzt with 100. If either denies it, the method falls through to
    // return null.
    if (contextOwner.getConsentFor(appId)
        .isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE)
        && ConsentSettings.parse(100, packageInfo.zzt)
        .isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE)) {
      return contextOwner.loadApp(packageInfo).readAppInstanceId();
    }

    contextOwner.getLogger().info.log("Analytics storage consent denied. Returning null app instance id");
    return null;
  }
}
