/*
 * Boolean preference bound to one key in the app storage's preferences, with a default for an
 * absent key and an in-memory cached copy.
 */
package app.playback2;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.k;

/** @noinspection all*/
public final class BooleanPreference {
  public final AppStorage store;
  public final String key;

  public final boolean defaultValue;
  public boolean loaded;
  public boolean value;

  public BooleanPreference(AppStorage storage, String key, boolean defaultValue) {
    store = storage;
    k.e(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @WorkerThread
  public final void setValue(boolean newValue) {
    var editor = store.getPreferences().edit();
    var key = this.key;
    editor.putBoolean(key, newValue);
    // apply commits the write asynchronously, but the field is set right away, so a later getValue
    // that has already loaded returns the new value.
    editor.apply();
    value = newValue;
  }

  @WorkerThread
  public final boolean getValue() {
    // Preferences are read only on the first call; every later call returns the cached field,
    // which setValue keeps current.
    if (!loaded) {
      loaded = true;
      value = store.getPreferences().getBoolean(key, defaultValue);
    }
    return value;
  }
}
