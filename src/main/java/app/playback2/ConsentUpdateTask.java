/*
 * Runnable that applies a held consent to the service context. It first sets the consent, then
 * stores it with the task's timestamp, false and the flag. Finally it passes it together with the
 * second consent to notifyConsentChanged.
 */
package app.playback2;

public final class ConsentUpdateTask implements Runnable {
  public final long timestamp;
  public final ServiceContext host;
  public final ConsentSettings previousConsent;
  public final boolean flag;
  public final ConsentSettings newConsent;

  public ConsentUpdateTask(
      ServiceContext context, ConsentSettings consent, long time, boolean value, ConsentSettings otherConsent) {
    previousConsent = consent;
    timestamp = time;
    flag = value;
    newConsent = otherConsent;
    host = context;
  }

  @Override
  public final void run() {
    var context = host;
    var consent = previousConsent;

    // The consent is set in memory before it is stored and before listeners are notified.
    context.setConsent(consent);
    ServiceContext.storeConsent(host, previousConsent, timestamp, false, flag);
    ServiceContext.notifyConsentChanged(context, consent, newConsent);
  }
}
