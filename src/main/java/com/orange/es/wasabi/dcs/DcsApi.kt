/*
 * Retrofit API whose suspend call fetches a string-keyed map of recorule entries from a
 * caller-given URL.
 */
package com.orange.es.wasabi.dcs

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Url

interface DcsApi {
    @GET
    suspend fun getNetflixRecorules(@Url url: String): Response<Map<String, NetflixRecorule>>
}
