/*
 * Runnable that builds an event from the origin and params through the owner's event utilities,
 * stamped with the current time. It then passes that event, with the task's name, to the owner's
 * processEvent.
 */
package app.playback2;

import android.os.Bundle;

import clock.DefaultClock;

import com.google.android.gms.common.internal.k;
import com.google.android.gms.measurement.internal.zzbf;

public final class EventLogTask implements Runnable {
  public final String name;
  public final String origin;
  public final EventSink owner;
  public final Bundle params;

  public EventLogTask(EventSink sink, String name, String origin, Bundle params) {
    this.name = name;
    this.origin = origin;
    this.params = params;
    owner = sink;
  }

  @Override
  public final void run() {
    var sink = owner;
    var eventUtils = ((ServiceContextOwner) sink.target).getEventUtils();

    var contextOwner = (ServiceContextOwner) sink.target;
    ((DefaultClock) contextOwner.getClock()).getClass();
    // The timestamp is taken when the task runs, not when it was created.
    long now = System.currentTimeMillis();

    // The event is built with the fixed string "auto" and false as its last argument.
    zzbf zzbf = eventUtils.createEvent(origin, params, "auto", now, false);
    k.i(zzbf);
    contextOwner.processEvent(zzbf, name);
  }
}
