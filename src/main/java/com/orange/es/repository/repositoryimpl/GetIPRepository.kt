/*
 * Asks GetIPRemoteDataSource for the IP and rebuilds its Result2, copying the value on success and
 * the error and details on failure, so callers only deal with IpApi.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.repository.datasource.getip.GetIPRemoteDataSource

import app.api2.IpApi
import app.result2.Result2

class GetIPRepository(
    private val getIPRemoteDataSource: GetIPRemoteDataSource
) : IpApi {
    override suspend fun getMyIP(): Result2<String> {
        val result = getIPRemoteDataSource.getMyIP()
        return when (result) {
            is Result2.Success -> Result2.Success(result.value)
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
