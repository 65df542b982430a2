/*
 * Declares suspending Retrofit GET calls to the Compass service. Each call returns a Response, so
 * callers read the HTTP status and the body themselves rather than catching HTTP errors. Every
 * request carries the caller's client string as the "client" query parameter, and the calls that
 * update channels or register events are also GETs.
 */
package com.orange.es.remote.compass

import retrofit2.Response

import com.orange.es.repository.datasource.compass.model.CmRegisterEventDto
import com.orange.es.repository.datasource.compass.model.GetProfileChannelListResponseDto
import com.orange.es.repository.datasource.compass.model.LoginCompassResponseDto

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CompassApi {
    @GET("Login")
    suspend fun loginCompass(
        @Query("client") json: String
    ): Response<LoginCompassResponseDto>

    /**
     * Hits the same Login endpoint as loginCompass but adds profile_id. A null isFirstLogin leaves
     * that parameter out of the URL, because Retrofit omits null query values.
     */
    @GET("Login")
    suspend fun loginCompassWithProfile(
        @Query("client") json: String,
        @Query("profile_id") profileId: Int,
        @Query("isFirstLogin") isFirstLogin: String?
    ): Response<LoginCompassResponseDto>

    @GET("GetProfileChannelList")
    suspend fun getProfileChannelList(@Query("client") json: String): Response<GetProfileChannelListResponseDto>
    /**
     * The channels string is sent exactly as given, and Response<Any> leaves the shape of the
     * reply body to the converter.
     */
    @GET("UpdateProfileChannelList")
    suspend fun updateProfileChannelList(
        @Query("channels") channels: String,
        @Query("client") json: String
    ): Response<Any>

    /**
     * The profile id travels in the X-PROFILE-ID header instead of the query. Each nullable
     * argument that is null is dropped from the query, so only the values supplied for a given
     * event type reach the server.
     */
    @GET("RegisterEvent")
    suspend fun registerEvent(
        @Header("X-PROFILE-ID") profileId: String,
        @Query("client") json: String,
        @Query("type") type: String,
        @Query("rating") rating: Int?,
        @Query("program_id") programId: Long?,
        @Query("recommended") recommended: Boolean?,
        @Query("device_model") deviceModel: String,
        @Query("external_content_id") externalContentId: String?,
        @Query("is_paid") isPaid: Boolean?,
        @Query("engine") engine: String?,
        @Query("blend") blend: String?,
        @Query("add_to_series_record") addSeries: Boolean?,
        @Query("add_to_list") addToList: Boolean?
    ): Response<CmRegisterEventDto>
}
