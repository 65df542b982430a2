/*
 * Declares the Retrofit HTTP contract for the consent service: lookups for a notice configuration,
 * a partner and a purpose, plus a read and a replace of one user's consents. Every call sends the
 * device id in the X-OSPTV-DID header and returns the raw Response, so the caller must check the
 * status itself. MsCmpDataSource is the caller that turns each Response into a Result2.
 */
package com.orange.es.wasabi.refactor.mscmp.api

import com.orange.es.wasabi.refactor.mscmp.model.ConsentNoticeDto
import com.orange.es.wasabi.refactor.mscmp.model.PartnerInfoDto
import com.orange.es.wasabi.refactor.mscmp.model.PurposeInfoDto
import com.orange.es.wasabi.refactor.mscmp.model.UserConsentsDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Paths have no leading slash, so Retrofit resolves them against its base URL. A Long user id such
 * as 42 becomes consents/users/42. When content-type is omitted it defaults to application/json.
 */
interface MsCmpEndPoint {

    /**
     * Get Consent Notice.
     * Retrieve the configuration of the consent notice with the given id.
     */
    @GET("widgets/notices/configs/{notice_config_id}")
    suspend fun getConsentNotice(
        @Header("X-OSPTV-DID") deviceId: String,
        @Path("notice_config_id") noticeConfigId: String
    ): Response<ConsentNoticeDto>

    /**
     * Retrieve partner information.
     */
    @GET("metadata/partners/{partner_id}")
    suspend fun getPartnerInfo(
        @Header("X-OSPTV-DID") deviceId: String,
        @Path("partner_id") partnerId: String
    ): Response<PartnerInfoDto>

    /**
     * Retrieve purpose information.
     */
    @GET("metadata/purposes/{purpose_id}")
    suspend fun getPurposeInfo(
        @Header("X-OSPTV-DID") deviceId: String,
        @Path("purpose_id") purposeId: String
    ): Response<PurposeInfoDto>

    /**
     * Get the consents for the specified user.
     */
    @GET("consents/users/{organization_user_id}")
    suspend fun getUserConsents(
        @Header("X-OSPTV-DID") deviceId: String,
        @Path("organization_user_id") userId: Long
    ): Response<UserConsentsDto>

    /**
     * Update the consents for the specified user.
     */
    @PUT("consents/users/{organization_user_id}")
    suspend fun updateUserConsents(
        @Header("X-OSPTV-DID") deviceId: String,
        @Header("content-type") contentType: String = "application/json",
        @Path("organization_user_id") userId: Long,
        @Body consents: UserConsentsDto
    ): Response<UserConsentsDto>

}
