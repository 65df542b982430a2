package com.orange.es.wasabi.dcs

import api.ApiResponse

import http.GET
import http.Url

interface DcsApi {
    @GET
    suspend fun getNetflixRecorules(@Url url: String): ApiResponse<Map<String, NetflixRecorule>>
}
