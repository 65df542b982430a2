/*
 * Resolves a flag's value in order: a non-null local value, then the default when
 * FlagOverrides.overrides is null, then on the main thread the cached value or the default. Off
 * the main thread it first refreshes the cached value of every flag in ConfigKeys.flags from that
 * flag's supplier. It then returns this flag's own supplier result, or the default if the supplier
 * is null or throws.
 */
package app.playback2;

import androidx.annotation.GuardedBy;

import java.util.Iterator;

import util.MainThreadChecker;

/**
 * A flag value read from a {@link Supplier}, falling back to a default value.
 *
 * <p>The values of all registered flags are cached and refreshed together; a refresh must not
 * run on the main thread.
 */
public final class CachedFlag<V> {
  // Guards the cached values of all flags.
  public static final Object cachingLock = new Object();
  public final String name;
  public final V defaultValue;
  public final Object localLock = new Object();

  @GuardedBy("cachingLock")
  public volatile V cachedValue = null;

  public final Supplier<V> supplier;

  public CachedFlag(String name, V defaultValue, Supplier<V> supplier) {
    this.name = name;
    this.defaultValue = defaultValue;
    this.supplier = supplier;
  }

  public final V resolve(V localValue) {
    // The empty block only waits for any thread holding localLock before resolving.
    synchronized (localLock) {}
    if (localValue != null) {
      return localValue;
    }

    if (FlagOverrides.overrides == null) {
      return defaultValue;
    }

    synchronized (cachingLock) {
      if (MainThreadChecker.isMainThread()) {
        // The main thread never calls a supplier; a null cache falls back to the default.
        return cachedValue == null ? this.defaultValue : this.cachedValue;
      }
    }

    try {
      Iterator<CachedFlag<?>> iterator = ConfigKeys.flags.iterator();

      while (iterator.hasNext()) {
        CachedFlag f = iterator.next();

        if (MainThreadChecker.isMainThread()) {
          throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
        }

        // A flag whose supplier is null or throws IllegalStateException is cached as null, so
        // later main-thread reads return that flag's default.
        Object value = null;
        try {
          Supplier<?> flagSupplier = f.supplier;
          if (flagSupplier != null) {
            value = flagSupplier.get();
          }
        } catch (IllegalStateException e) {
        }

        synchronized (cachingLock) {
          f.cachedValue = value;
        }
      }
    } catch (SecurityException e) {
    }

    Supplier<V> ownSupplier = this.supplier;
    if (ownSupplier == null) {
      return defaultValue;
    } else {
      try {
        return ownSupplier.get();
      } catch (SecurityException e) {
        return defaultValue;
      } catch (IllegalStateException e) {
        return defaultValue;
      }
    }
  }

  public CachedFlag() {
    throw null;
  }
}
