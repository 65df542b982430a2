/*
 * Answers a Result2 from the local value unless it is missing or judged stale. Otherwise it
 * requests remotely, saves that response and returns it, wrapping any exception as a Failure.
 */
package com.orange.es.repository.util

import app.result2.Result2

interface CacheableRemoteResponse<ResultType> {

    suspend fun build(): Result2<ResultType> {
        val localResponse = loadFromLocal()

        // A null local value always goes remote; the staleness hook is only asked about a non-null
        // one.
        return if (localResponse != null && !shouldRequestFromRemote(localResponse)) {
            Result2.Success(localResponse)
        } else {
            try {
                Result2.Success(fetchFromNetwork())
            } catch (exception: Exception) {
                Result2.Failure(exception)
            }
        }
    }

    private suspend fun fetchFromNetwork(): ResultType {
        // A null remote response fails the save, so the build answers a Failure.
        @Suppress("UNCHECKED_CAST")
        val remoteResponse = requestRemoteCall() as ResultType
        saveRemoteResponse(remoteResponse)
        return remoteResponse
    }

    suspend fun loadFromLocal(): ResultType?
    suspend fun requestRemoteCall(): ResultType?
    suspend fun saveRemoteResponse(remoteResponse: ResultType)
    fun shouldRequestFromRemote(localResponse: ResultType?): Boolean
}
