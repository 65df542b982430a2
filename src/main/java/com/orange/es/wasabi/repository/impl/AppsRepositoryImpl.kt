/*
 * Implements AppsRepository by forwarding every call unchanged to the injected local data source,
 * so all results and failures come from there.
 */
package com.orange.es.wasabi.repository.impl

import com.orange.es.wasabi.database.IAppsLocalDataSource
import com.orange.es.wasabi.model.WAMAppInfo
import com.orange.es.wasabi.repository.AppsRepository

class AppsRepositoryImpl(private val local: IAppsLocalDataSource):AppsRepository {

    override suspend fun getApps() = local.getApps()

    override suspend fun insertAllApps(apps: List<WAMAppInfo>) = local.insertAllApps(apps)

    override suspend fun updateApps(apps: List<WAMAppInfo>) = local.updateApps(apps)

    override suspend fun clearApps() = local.clearApps()
    /**
     * The from and to bounds are passed through as given, with no range check here.
     */
    override suspend fun getAppsBetween(from: Int, to: Int) = local.getAppsBetween(from, to)
}
