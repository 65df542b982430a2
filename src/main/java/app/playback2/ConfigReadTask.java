/*
 * Reads the APP_CONFIG flag for the provider's app id and stores it in a shared AtomicReference
 * under that reference's lock.
 */
package app.playback2;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigReadTask implements Runnable {
  public final AtomicReference result;
  public final ServiceContext host;

  public ConfigReadTask(ServiceContext context, AtomicReference reference) {
    result = reference;
    host = context;
  }

  @Override
  public final void run() {
    // The reference's monitor is held while the value is set, and the finally notifies a waiting
    // thread even when the read throws.
    synchronized (result) {
      try {
        var reference = result;
        var provider = host.host;

        var settings = provider.settings;
        var appId = provider.getAppInfo().getAppId();

        settings.getClass();
        reference.set(settings.getBoolean(appId, Flags.APP_CONFIG));
      } finally {
        result.notify();
      }
    }
  }
}
