/*
 * Declares one suspending remote call that returns an IP string in a Result2.
 */
package com.orange.es.repository.datasource.getip

import app.result2.Result2

interface GetIPRemoteDataSource {

    suspend fun getMyIP(): Result2<String>
}
