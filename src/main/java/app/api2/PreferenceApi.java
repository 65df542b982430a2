/*
 * Reads and writes user preferences by PreferenceKey as untyped Objects; reads also take a default
 * value.
 */
package app.api2;

import app.preferences.usecase.PreferenceKey;
import app.result2.Result2;

import kotlin.coroutines.Continuation;

public interface PreferenceApi {
    Object setUserPreference(PreferenceKey key, Object value, Continuation<? super Result2<Object>> cont);

    Object getUserPreference(PreferenceKey key, Object defValue, Continuation<? super Result2<Object>> cont);
}
