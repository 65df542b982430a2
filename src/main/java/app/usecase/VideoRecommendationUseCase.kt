/*
 * Fetches video recommendations from the catalog, shaping the request by the selected profile and
 * the cached app configuration.
 */
package app.usecase

import app.api2.AppConfigApi
import app.api2.CatalogApi
import app.api2.ProfileApi
import app.intent.isKids
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamVideoRecommendation

class VideoRecommendationUseCase(
	private val repository: CatalogApi,
	private val profileRepository: ProfileApi,
	private val appConfigurationRepository: AppConfigApi
) : SuspendUseCase<List<WamVideoRecommendation>, VideoRecommendationUseCase.Params> {

	data class Params(
		val externalId: String?,
		val service: String?,
		val prLevel: Int?,
		val orientation: String,
		val services: String?
	)

	override suspend fun run(params: Params): Result2<List<WamVideoRecommendation>> {

		/**
		 * Fetched first because the services filter and the profile type both depend on it; its
		 * failure is the only one returned as a Failure.
		 */
		val selectedProfile = when (val profileResult = profileRepository.getProfileSelected()) {
			is Result2.Success -> profileResult.value
			is Result2.Failure -> return Result2.Failure(profileResult.error, profileResult.details)
		}

		val isKids = selectedProfile?.isKids ?: false
		/**
		 * For kids profiles the exact entry 2424VIDEO is dropped, so "A,2424VIDEO,B" becomes
		 * "A,B"; a null profile counts as non-kids, and null services stay null.
		 */
		val servicesParam = if (isKids) 
			params.services?.split(",")?.filter { it != "2424VIDEO" }?.joinToString(",") 
		else 
			params.services

		val appConfiguration = appConfigurationRepository.getCachedAppConfiguration()
		/**
		 * A null configuration or null profileTypes gives a null profile type; kids_7 and kids_12
		 * pick their own values, and any other or null type picks general.
		 */
		val profileType = appConfiguration?.profileTypes?.let {
			when (selectedProfile?.type) { "kids_7" -> it.kids7; "kids_12" -> it.kids12; else -> it.general }
		}

		// The Java catalog API takes its arguments by position: service (the recommendation config),
		// external id, parental level, orientation, services, profile type.
		val result = repository.getVideoRecommendationList(
			params.service,
			params.externalId,
			params.prLevel,
			params.orientation,
			servicesParam,
			profileType
		)

		// A failed lookup yields an empty list instead of an error
		return when (result) {
			is Result2.Success -> Result2.Success(result.value)
			is Result2.Failure -> Result2.Success(emptyList())
		}
	}
}
