/*
 * Contract for the locally stored app list: full and ranged reads wrapped in Result2, plus suspend
 * writes that insert, update or clear apps.
 */
package com.orange.es.wasabi.database

import app.result2.Result2
import com.orange.es.wasabi.model.WAMAppInfo

/**
 * Interface for the local data source for Apps
 */
interface IAppsLocalDataSource {

    suspend fun getApps(): Result2<List<WAMAppInfo>>

    suspend fun getAppsBetween(from: Int, to: Int): Result2<List<WAMAppInfo>>

    suspend fun updateApps(apps: List<WAMAppInfo>)

    suspend fun insertAllApps(apps: List<WAMAppInfo>)

    suspend fun clearApps()
}
