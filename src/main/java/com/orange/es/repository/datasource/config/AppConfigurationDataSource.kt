/*
 * Suspending contract for clearing the data store, outcome wrapped in Result2.
 */
package com.orange.es.repository.datasource.config

import app.result2.Result2

interface AppConfigurationDataSource {
    suspend fun clearDataStore(): Result2<Unit>
}
