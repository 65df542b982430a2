package com.orange.es.repository.datasource.firebase.installation

/**
 * Both ids are suspend calls, so callers must be inside a coroutine.
 */
interface DeviceIdentifierDataSource {
    /**
     * Returns the installation id of this app.
     */
    suspend fun getInstallationId(): String?

    /**
     * Returns the analytics id of this app.
     */
    suspend fun getAnalyticsId(): String?
}
