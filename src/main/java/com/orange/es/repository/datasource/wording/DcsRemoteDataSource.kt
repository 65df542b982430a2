/*
 * Contract for fetching a wording string map from the given URL.
 */
package com.orange.es.repository.datasource.wording

import app.result2.Result2

interface DcsRemoteDataSource {

    suspend fun getWording(url: String): Result2<Map<String, String>>
}
