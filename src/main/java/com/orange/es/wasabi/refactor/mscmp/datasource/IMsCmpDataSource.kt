/*
 * Defines the consent operations the app depends on, mirroring MsCmpEndPoint but returning Result2
 * instead of a Retrofit Response, so callers handle success and failure as values.
 */
package com.orange.es.wasabi.refactor.mscmp.datasource

import com.orange.es.wasabi.refactor.mscmp.model.ConsentNoticeDto
import com.orange.es.wasabi.refactor.mscmp.model.PartnerInfoDto
import com.orange.es.wasabi.refactor.mscmp.model.PurposeInfoDto
import com.orange.es.wasabi.refactor.mscmp.model.UserConsentsDto
import app.result2.Result2

interface IMsCmpDataSource {

    suspend fun getConsentNotice(
        deviceId: String,
        noticeConfigId: String
    ): Result2<ConsentNoticeDto>

    suspend fun getPartnerInfo(
        deviceId: String,
        partnerId: String
    ): Result2<PartnerInfoDto>

    suspend fun getPurposeInfo(
        deviceId: String,
        purposeId: String
    ): Result2<PurposeInfoDto>

    suspend fun getUserConsents(
        deviceId: String,
        userId: Long
    ): Result2<UserConsentsDto>

    /**
     * Sends the whole consents object and yields the consents returned in the response body, which
     * may differ from the argument.
     */
    suspend fun updateUserConsents(
        deviceId: String,
        userId: Long,
        consents: UserConsentsDto
    ): Result2<UserConsentsDto>

}
