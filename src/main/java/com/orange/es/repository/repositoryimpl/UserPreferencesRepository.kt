/*
 * Forwards preference reads and writes for a PreferenceKey to the data source, returning its
 * Result2 unchanged.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.repository.datasource.preference.UserPreferencesDataSource
import app.api2.PreferenceApi
import app.result2.Result2
import app.preferences.usecase.PreferenceKey

class UserPreferencesRepository(
    private val userPreferencesDataSource: UserPreferencesDataSource,
) : PreferenceApi {
    override suspend fun getUserPreference(
        userPreferenceKey: PreferenceKey,
        defaultValue: Any?,
    ): Result2<Any?> {
        // Any use of defaultValue, such as when a key has no stored value, is up to the data
        // source.
        return userPreferencesDataSource.getUserPreference(userPreferenceKey, defaultValue)
    }

    override suspend fun setUserPreference(
        userPreferenceKey: PreferenceKey,
        value: Any?,
    ): Result2<Any?> {
        return userPreferencesDataSource.setUserPreference(userPreferenceKey, value)
    }
}
