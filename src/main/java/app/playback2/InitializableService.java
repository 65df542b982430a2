package app.playback2;

/** Represents a provider service that has internal state that must be initialized before use. */
public abstract class InitializableService extends BaseService {
  public boolean initialized;

  public InitializableService(ServiceProvider provider) {
    super(provider);
    // Every instance counts itself in the host's service total at construction.
    host.serviceCount++;
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public abstract boolean onInitialize();

  public final void initialize() {
    // Check if already initialized
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }

    // Marked initialized only when onInitialize() returns false
    if (!onInitialize()) {
      host.initializedCount.incrementAndGet();
      initialized = true;
    }
  }
}
