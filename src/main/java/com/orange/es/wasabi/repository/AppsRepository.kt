/*
 * Declares suspending read, insert, update and clear operations for stored app info, with reads
 * wrapped in Result2.
 */
package com.orange.es.wasabi.repository

import app.result2.Result2
import com.orange.es.wasabi.model.WAMAppInfo

interface AppsRepository {

    suspend fun getApps(): Result2<List<WAMAppInfo>>
    suspend fun insertAllApps(apps: List<WAMAppInfo>)
    suspend fun updateApps(apps: List<WAMAppInfo>)
    suspend fun clearApps()
    suspend fun getAppsBetween(from: Int, to: Int): Result2<List<WAMAppInfo>>

}
