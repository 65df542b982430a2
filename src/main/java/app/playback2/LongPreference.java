package app.playback2;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

/** Utility application preferences long type. */
public final class LongPreference {

  public final PreferenceStore store;
  public final String key;
  public final long defaultValue;

  public boolean loaded;
  public long cachedValue;

  /**
   * Initializes utility class for a long preference.
   *
   * @param prefStore The preference store to use.
   * @param key The key of the preference
   * @param defaultValue The value to use if the preference is not set
   */
  public LongPreference(PreferenceStore prefStore, String key, long defaultValue) {
    store = prefStore;
    Preconditions.checkNotEmpty(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  /**
   * Returns the stored long value or the default value if it is not set.
   *
   * @return Stored value.
   */
  @WorkerThread
  public final long getValue() {
    // The store is read once; later changes made outside setValue are not seen.
    if (!loaded) {
      loaded = true;
      cachedValue = store.getPreferences().getLong(key, defaultValue);
    }
    return cachedValue;
  }

  /**
   * Sets a long value into preferences and updates this class's cached value.
   *
   * @param v Value to store.
   */
  @WorkerThread
  public final void setValue(long v) {
    SharedPreferences prefs = store.getPreferences();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(key, v);
    // apply writes in the background, so the cache is set directly and getValue returns v at once.
    editor.apply();
    cachedValue = v;
  }
}
