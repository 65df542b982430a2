/*
 * Declares Retrofit GET calls that add, delete, opt a profile in or out, update it, and read the
 * front-end apps configuration. Each call sends client=json unless told otherwise. Each returns
 * the raw Response, so an HTTP error status comes back as data instead of a thrown exception.
 */
package com.orange.es.wasabi.refactor.compass.profile.api

import com.orange.es.wasabi.refactor.compass.profile.model.CreateProfileDto
import com.orange.es.wasabi.refactor.compass.profile.model.DefaultDto
import com.orange.es.wasabi.refactor.compass.profile.model.FrontEndAppsConfigDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ProfileCompassEndPoint {

    /**
     * Retrofit leaves out any query parameter whose value is null, so an absent name, type, image
     * or property is not sent at all.
     */
    @GET("AddProfile")
    suspend fun addProfile(
        @Query("name") name: String?,
        @Query("suspended") suspended: Int,
        @Query("type") type: String?,
        @Query("image") image: String?,
        @Query("property") property: String? = null,
        @Query("client") json: String = "json",
    ): Response<CreateProfileDto>

    @GET("DeleteProfile")
    suspend fun deleteProfile(
        @Query("client") json: String = "json",
    ): Response<DefaultDto>

    @GET("GetFrontEndAppsConfig")
    suspend fun getFrontEndAppsConfig(
        @Query("client") json: String = "json",
    ): Response<FrontEndAppsConfigDto>

    @GET("OptInProfile")
    suspend fun optInProfile(
        @Query("client") json: String = "json",
    ): Response<DefaultDto>

    @GET("OptOutProfile")
    suspend fun optOutProfile(
        @Query("client") json: String = "json",
    ): Response<DefaultDto>

    /**
     * The Kotlin parameter called name is sent under the query key property.
     */
    @GET("UpdateProfile")
    suspend fun updateProfile(
        @Query("property") name: String,
        @Query("image") image: String? = null,
        @Query("client") json: String = "json",
    ): Response<DefaultDto>

}
