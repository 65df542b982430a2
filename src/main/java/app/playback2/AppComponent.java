/*
 * Base component that reaches shared services through the one ServiceProvider it holds, exposing
 * its settings, storage, event utilities, context, clock, publisher, logger and scheduler.
 */
package app.playback2;

import android.content.Context;

import clock.Clock;

import com.google.android.gms.common.internal.k;

import publish.Publisher;

public class AppComponent implements ComponentHost {
  public final ServiceProvider host;

  public AppComponent(ServiceProvider provider) {
    k.i(provider);
    host = provider;
  }

  public final Options getConfig() {
    return host.settings;
  }

  public final AppStorage getStorage() {
    // Storage and event utilities are checked with requireComponent, while the scheduler and
    // logger are checked with requireService. Settings, context, clock and publisher are returned
    // without a check.
    var storage = host.storage;
    ServiceProvider.requireComponent(storage);
    return storage;
  }

  public final EventUtils getEvents() {
    var eventUtils = host.events;
    ServiceProvider.requireComponent(eventUtils);
    return eventUtils;
  }

  /**
   * The thread check is delegated entirely to the host's scheduler, which is itself checked first
   * with requireService.
   */
  public void checkThread() {
    var scheduler = host.scheduler;
    ServiceProvider.requireService(scheduler);
    scheduler.checkThread();
  }

  @Override
  public final Context getContext() {
    return host.context;
  }

  @Override
  public final Clock getClock() {
    return host.clock;
  }

  @Override
  public final Publisher getPublisher() {
    return host.publisher;
  }

  @Override
  public final Logger getLogger() {
    var logger = host.logger;
    ServiceProvider.requireService(logger);
    return logger;
  }

  @Override
  public final TaskScheduler getScheduler() {
    var scheduler = host.scheduler;
    ServiceProvider.requireService(scheduler);
    return scheduler;
  }
}
