/*
 * Declares suspending Retrofit calls for a login plus the household channel, channel and terminal
 * lists. Only the login is a POST. The list calls are GETs that send the client string as a query
 * parameter, and every reply comes back wrapped in a Response.
 */
package com.orange.es.remote.rtv

import retrofit2.Response

import com.orange.es.repository.datasource.rtv.model.GetTerminalListResponseDto
import com.orange.es.repository.datasource.rtv.model.LoginRtvEnvelopeDto
import com.orange.es.repository.datasource.rtv.model.channels.GetChannelListDto
import com.orange.es.repository.datasource.rtv.model.channels.RMGetHouseholdSubscribedChannelListDto

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RtvApi {
    /**
     * The username is sent twice: once in the URL query and once in the form-encoded body. The
     * password and client go only in the body, so they never appear in the URL.
     */
    @FormUrlEncoded
    @POST("Login")
    suspend fun loginRtv(
        @Query("username") usernameQuery: String,
        @Field("password") password: String,
        @Field("username") usernameField: String,
        @Field("client") client: String
    ): Response<LoginRtvEnvelopeDto>

    @GET("GetHouseholdSubscribedChannelList")
    suspend fun getHouseholdSubscribedChannelList(
        @Query("client") json: String
    ): Response<RMGetHouseholdSubscribedChannelListDto>

    /**
     * Null bouquet, model or max_pr_level values are left out of the query. The non-null filter
     * flag is always sent.
     */
    @GET("GetChannelList")
    suspend fun getChannelList(
        @Query("bouquet_external_id") bouquetExternalId: String?,
        @Query("model_external_id") modelExternalId: String?,
        @Query("max_pr_level") maxPrLevel: String?,
        @Query("filter_unsupported_channels") filter: Boolean,
        @Query("client") json: String
    ): Response<GetChannelListDto>

    @GET("GetTerminalList")
    suspend fun getTerminalList(@Query("client") client: String): Response<GetTerminalListResponseDto>
}
