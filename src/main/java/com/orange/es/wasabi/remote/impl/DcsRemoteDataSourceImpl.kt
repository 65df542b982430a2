/*
 * Fetches the Netflix recorules map from the DCS API at the given URL and maps it to
 * WAMDcsNetflixRecorules inside a Result2. A reply counts only when Retrofit marks it successful
 * (2xx) and the body is non-null. Otherwise the response is wrapped in an HttpException. A thrown
 * exception also becomes a Failure, and map converts only a Success value.
 */
package com.orange.es.wasabi.remote.impl

import com.orange.es.wasabi.dcs.DcsApi
import com.orange.es.wasabi.mapper.toWAMDcsNetflixRecorules
import com.orange.es.wasabi.model.WAMDcsNetflixRecorules
import com.orange.es.wasabi.remote.DcsRemoteDataSource
import app.result2.Result2
import app.result2.map
import com.orange.es.wasabi.dcs.NetflixRecorule
import retrofit2.HttpException

/**
 * DcsRemoteDataSourceImpl provides the data from the DCS API
 *
 */
internal class DcsRemoteDataSourceImpl(private val dcsApi: DcsApi) : DcsRemoteDataSource {
    override suspend fun getNetflixRecorules(url: String): Result2<WAMDcsNetflixRecorules> =
        try {
                        dcsApi.getNetflixRecorules(url).let { response ->
                if (response.isSuccessful && response.body() != null) {
                    Result2.Success(response.body()!!)
                } else {
                    Result2.Failure(HttpException(response))
                }
            }

        } catch (e: Exception) {
            Result2.Failure(e)
        }.map { value: Map<String, NetflixRecorule> ->
            value.toWAMDcsNetflixRecorules()
        }
}
