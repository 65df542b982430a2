/*
 * Loads a string-to-string wording map for a country and language.
 */
package app.api2;

import java.util.Map;

import app.result2.Result2;

import kotlin.coroutines.Continuation;

public interface WordingApi {

    Object getWording(String country, String lang, Continuation<? super Result2<Map<String, String>>> cont);
}
