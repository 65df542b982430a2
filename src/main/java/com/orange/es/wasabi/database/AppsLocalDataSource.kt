/*
 * Serves the locally stored app list by passing calls to AppsDao. It maps WAMAppInfo to Room
 * entities on writes and back on reads. Reads are wrapped in Result2.
 */
package com.orange.es.wasabi.database

import app.result2.Result2
import com.orange.es.wasabi.mapper.toAppEntity
import com.orange.es.wasabi.mapper.toWamAppInfo
import com.orange.es.wasabi.model.WAMAppInfo

/**
 * Implementation of the local data source for Apps feature
 */
class AppsLocalDataSource(private val dao: AppsDao) : IAppsLocalDataSource {
    override suspend fun clearApps() = dao.deleteAll()

    override suspend fun getApps(): Result2<List<WAMAppInfo>> {
        val appsListFromDB = dao.getApps()

        // Reads never fail here: an empty table gives Success with an empty list.
        val appsList = if (appsListFromDB.isNullOrEmpty())
            emptyList()
         else
            appsListFromDB.map { it.toWamAppInfo() }
        return Result2.Success(appsList)
    }

    /**
     * BETWEEN includes both ends, so from 0 to 4 returns apps at positions 0 through 4, at most
     * five.
     */
    override suspend fun getAppsBetween(from: Int, to: Int): Result2<List<WAMAppInfo>> {
        val appsListFromDB = dao.getAppsBetween(from, to)

        val appsList = if (appsListFromDB.isNullOrEmpty())
            emptyList()
        else
            appsListFromDB.map { it.toWamAppInfo() }
        return Result2.Success(appsList)
    }

    override suspend fun updateApps(apps: List<WAMAppInfo>) = dao.updateApps(apps.map { it.toAppEntity() })

    override suspend fun insertAllApps(apps: List<WAMAppInfo>) = dao.insertAll(apps.map { it.toAppEntity() })
}
