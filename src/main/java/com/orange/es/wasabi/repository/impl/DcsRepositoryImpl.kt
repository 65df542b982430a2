/*
 * Implements DcsRepository by passing the URL straight to the remote data source and returning its
 * Result2 unchanged.
 */
package com.orange.es.wasabi.repository.impl

import com.orange.es.wasabi.remote.DcsRemoteDataSource
import com.orange.es.wasabi.repository.DcsRepository

class DcsRepositoryImpl(private val remote: DcsRemoteDataSource): DcsRepository {

    override suspend fun getNetflixRecorules(url: String) =
        remote.getNetflixRecorules(url)
}
