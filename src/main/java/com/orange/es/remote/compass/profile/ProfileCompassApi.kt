/*
 * Declares suspending Retrofit calls for profiles: listing, adding, updating, deleting and opting
 * in or out, all sent as GETs. Two further calls take their whole address through @Url instead of
 * a path on the base URL, one for profile type configuration and one for the image index. Every
 * reply arrives wrapped in a Response for the caller to check.
 */
package com.orange.es.remote.compass.profile

import retrofit2.Response

import com.orange.es.repository.datasource.compass.profile.model.CreateProfileDto
import com.orange.es.repository.datasource.compass.profile.model.DefaultResponseDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileConfigTypesDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileImageIndexDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileListDto

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ProfileCompassApi {

    @GET
    suspend fun getConfigProfileTypes(@Url url: String): Response<ProfileConfigTypesDto>

    @GET("GetProfileList")
    suspend fun getProfileList(@Query("client") json: String): Response<ProfileListDto>

    @GET
    suspend fun getProfileImageIndex(@Url imageIndexUrl: String): Response<ProfileImageIndexDto>

    /**
     * Each entry in properties is sent as its own repeated "property" query parameter, so an empty
     * list adds none.
     */
    @GET("AddProfile")
    suspend fun addProfile(
        @Query("name") name: String,
        @Query("type") type: String,
        @Query("image") image: String,
        @Query("client") client: String,
        @Query("property") properties: List<String>
    ): Response<CreateProfileDto>

    @GET("DeleteProfile")
    suspend fun deleteProfile(@Query("client") json: String): Response<DefaultResponseDto>

    /**
     * Sends the same fields as addProfile, properties repeated in the same way, but answers with
     * the shared DefaultResponseDto instead of CreateProfileDto.
     */
    @GET("UpdateProfile")
    suspend fun updateProfile(
        @Query("client") client: String,
        @Query("name") name: String,
        @Query("image") image: String,
        @Query("type") type: String,
        @Query("property") properties: List<String>
    ): Response<DefaultResponseDto>

    /**
     * Sends nothing but the client string, as optOutProfile and deleteProfile also do.
     */
    @GET("OptInProfile")
    suspend fun optInProfile(@Query("client") json: String): Response<DefaultResponseDto>

    @GET("OptOutProfile")
    suspend fun optOutProfile(@Query("client") json: String): Response<DefaultResponseDto>
}
