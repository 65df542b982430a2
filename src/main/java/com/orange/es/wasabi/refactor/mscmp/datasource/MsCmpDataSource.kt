/*
 * Adapts MsCmpEndPoint to IMsCmpDataSource by upper-casing the device id, making the matching call
 * and folding the outcome into a Result2. Each method splits the outcome three ways: a 2xx
 * response with a body becomes Success, and any other response becomes Failure holding an
 * HttpException. An exception thrown by the call becomes Failure holding that exception. The
 * injected endpoint is the only state.
 */
package com.orange.es.wasabi.refactor.mscmp.datasource

import com.orange.es.wasabi.refactor.mscmp.api.MsCmpEndPoint
import com.orange.es.wasabi.refactor.mscmp.model.ConsentNoticeDto
import com.orange.es.wasabi.refactor.mscmp.model.PartnerInfoDto
import com.orange.es.wasabi.refactor.mscmp.model.PurposeInfoDto
import com.orange.es.wasabi.refactor.mscmp.model.UserConsentsDto
import app.result2.Result2
import retrofit2.HttpException

class MsCmpDataSource(private val cmpApi: MsCmpEndPoint) : IMsCmpDataSource {

    override suspend fun getConsentNotice(
        deviceId: String,
        noticeConfigId: String
    ): Result2<ConsentNoticeDto> = try {
        // uppercase() ignores the default locale, so a device id like ab12cd is always sent as
        // AB12CD.
        cmpApi.getConsentNotice(
            deviceId = deviceId.uppercase(),
            noticeConfigId = noticeConfigId
        ).let {
            // This return exits the whole function from inside let. A 2xx status with a null body
            // also takes the else branch, giving a Failure whose HttpException wraps a successful
            // response.
            return if (it.isSuccessful && it.body() != null)
                // The !! cannot throw, because the null check just above reads the same Response.
                Result2.Success(it.body()!!)
            else
                Result2.Failure(throwable = HttpException(it))
        }
    } catch (ex: Exception) {
        // I/O and body-conversion errors thrown by the suspended call end up here instead of
        // propagating.
        Result2.Failure(throwable = ex)
    }

    override suspend fun getPartnerInfo(
        deviceId: String,
        partnerId: String
    ): Result2<PartnerInfoDto> = try {
        cmpApi.getPartnerInfo(
            deviceId = deviceId.uppercase(),
            partnerId = partnerId
        ).let {
            return if (it.isSuccessful && it.body() != null)
                Result2.Success(it.body()!!)
            else
                Result2.Failure(throwable = HttpException(it))
        }
    } catch (ex: Exception) {
        Result2.Failure(throwable = ex)
    }

    override suspend fun getPurposeInfo(
        deviceId: String,
        purposeId: String
    ): Result2<PurposeInfoDto> = try {
        cmpApi.getPurposeInfo(
            deviceId = deviceId.uppercase(),
            purposeId = purposeId
        ).let {
            return if (it.isSuccessful && it.body() != null)
                Result2.Success(it.body()!!)
            else
                Result2.Failure(throwable = HttpException(it))
        }
    } catch (ex: Exception) {
        Result2.Failure(throwable = ex)
    }

    override suspend fun getUserConsents(
        deviceId: String,
        userId: Long
    ): Result2<UserConsentsDto> = try {
        cmpApi.getUserConsents(
            deviceId = deviceId.uppercase(),
            userId = userId
        ).let {
            return if (it.isSuccessful && it.body() != null)
                Result2.Success(it.body()!!)
            else
                Result2.Failure(throwable = HttpException(it))
        }
    } catch (ex: Exception) {
        Result2.Failure(throwable = ex)
    }

    override suspend fun updateUserConsents(
        deviceId: String,
        userId: Long,
        consents: UserConsentsDto
    ): Result2<UserConsentsDto> = try {
        // contentType is not passed, so every PUT uses the interface default of application/json.
        cmpApi.updateUserConsents(
            deviceId = deviceId.uppercase(),
            userId = userId,
            consents = consents
        ).let {
            return if (it.isSuccessful && it.body() != null)
                Result2.Success(it.body()!!)
            else
                Result2.Failure(throwable = HttpException(it))
        }
    } catch (ex: Exception) {
        Result2.Failure(throwable = ex)
    }

}
