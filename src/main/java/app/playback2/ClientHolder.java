/*
 * Holds a ServiceRegistry plus a mutable connection task, initially null.
 */
package app.playback2;

public final class ClientHolder {
  public final ServiceRegistry registry;
  public ActivityDelayTask connection;

  public ClientHolder(ServiceRegistry registry) {
    this.registry = registry;
  }
}
