/*
 * Declares suspending reads and writes of typed user preferences by PreferenceKey, each result
 * wrapped in Result2.
 */
package com.orange.es.repository.datasource.preference

import app.preferences.usecase.PreferenceKey
import app.result2.Result2

interface UserPreferencesDataSource {

    suspend fun <T> getUserPreference(userPreferenceKey: PreferenceKey, defaultValue: T): Result2<T>

    suspend fun <T> setUserPreference(userPreferenceKey: PreferenceKey, value: T): Result2<T>
}
