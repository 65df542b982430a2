/*
 * Exposes the installation and analytics identifiers through IdentityProvider by delegating both
 * suspend calls to DeviceIdentifierDataSource. A null from either call goes straight to the
 * caller.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.repository.datasource.firebase.installation.DeviceIdentifierDataSource

import app.api2.IdentityProvider

class FirebaseGetFirebaseIdsRepositoryImpl(
    private val deviceIdentifierDataSource: DeviceIdentifierDataSource
) : IdentityProvider {

    override suspend fun getInstallationId(): String? = deviceIdentifierDataSource.getInstallationId()

    override suspend fun getAnalyticsId(): String? = deviceIdentifierDataSource.getAnalyticsId()

}
