/*
 * Adapts results from the compass data source into the repository API types. Each call forwards
 * its arguments to the data source. A success has its payload's response mapped by
 * toWamCompassLogin or reduced to a status flag. A failure is rebuilt with the same error and
 * details so that its result type matches.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.CompassRepositoryApi
import app.async.RegisterEventResult
import app.error.ErrorInfo
import app.login2.WamCompassLogin
import app.result2.Result2
import com.orange.es.repository.datasource.compass.CompassDataSource
import com.orange.es.repository.datasource.compass.mapper.toWamCompassLogin

internal class CompassRepository(private val remote: CompassDataSource) : CompassRepositoryApi {
	override suspend fun loginCompass(): Result2<WamCompassLogin?> =
		when (val response = remote.loginCompass()) {
			is Result2.Success -> {
				// A success whose payload has no response still yields Success with a null login,
				// unlike loginCompassWithProfile.
				val login = response.value.response?.toWamCompassLogin()
				Result2.Success(login)
			}
			is Result2.Failure -> Result2.Failure(response.error, response.details)
		}

	/**
	 * isFirstLogin reaches the data source as the text "true" or "false", or as null when it is
	 * absent.
	 */
	override suspend fun loginCompassWithProfile(profileId: Int, isFirstLogin: Boolean?): Result2<WamCompassLogin> =
		when (val response = remote.loginCompassWithProfile(profileId, isFirstLogin?.toString())) {
			is Result2.Success -> {
				// A missing response is reported as an UNDEFINED failure.
				val login = response.value.response?.toWamCompassLogin()
				if (login != null) Result2.Success(login) else Result2.Failure(details = ErrorInfo.UNDEFINED)
			}
			is Result2.Failure -> Result2.Failure(response.error, response.details)
		}

	override suspend fun registerEvent(profileId: String?, rating: Int?, type: String, externalContentId: String?, programId: Long?, recommended: Boolean?, deviceModel: String, isPaid: Boolean?, engine: String?, blend: String?, addSeries: Boolean?, addToList: Boolean?): Result2<RegisterEventResult> =
		when (val response = remote.registerEvent(profileId, rating, type, externalContentId, programId, recommended, deviceModel, isPaid, engine, blend, addSeries, addToList)) {
			is Result2.Success -> {
				// Any status other than "SUCCESS" (case-insensitive), including a missing one, counts as a failure
				val status = response.value?.result?.status
				// A remote failure stays a Failure, while a reply with an unexpected status is
				// still a Success carrying FAILURE; for example, "success" maps to SUCCESS.
				Result2.Success(if (status?.uppercase() == "SUCCESS") RegisterEventResult.SUCCESS else RegisterEventResult.FAILURE)
			}
			is Result2.Failure -> Result2.Failure(response.error, response.details)
		}
}
