/*
 * Builds a browsing request from caller parameters, configuration and the selected profile, and
 * passes it to the browsing API, whose result is returned unchanged. The profile lookup must
 * succeed before any browsing call is made.
 */
package app.catalog.usecase

import app.api2.BrowsingApi
import app.api2.ProfileApi
import app.browsing.BrowsingContent
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest

class BrowsingUseCase(
    private val repository: BrowsingApi,
    private val profileRepository: ProfileApi
) : SuspendUseCase<BrowsingContent, BrowsingUseCase.BrowsingParams> {
    /**
     * The definitions default is read from WasABI.wamConfig each time params are created without
     * it.
     */
    data class BrowsingParams(
        val externalCategoryId: String?,
        val from: Int,
        val count: Int,
        val services: String?,
        val tvPacks: String?,
        val myTeam: String?,
        val sp: String?,
        val availableSp: String?,
        val version: Int?,
        val filterByChannel: String?,
        val filterByDay: String?,
        val definitions: List<String> = WasABI.wamConfig.definitions,
    )

    /**
     * A profile failure is returned with its error and details, so the browsing API is not called;
     * a successful but null profile sends a null profileType.
     */
    override suspend fun run(params: BrowsingParams): Result2<BrowsingContent> {
        val profileSelected = when(val profile = profileRepository.getProfileSelected()) {
            is Result2.Success -> profile.value
            is Result2.Failure -> return Result2.Failure(profile.error, profile.details)
        }


        /**
         * Null services, packs, sp, availableSp and category id become empty strings, while team,
         * version and filters stay nullable; definitions ["HD", "SD"] become "HD,SD".
         */
        return repository.browsing(
            BrowsingRequest(
                services = params.services ?: "",
                tvPackIdList = params.tvPacks ?: "",
                teamName = params.myTeam,
                bouquetId = WasABI.wamConfig.bouquet_Eid,
                sp = params.sp ?: "",
                availableSp = params.availableSp ?: "",
                externalId = params.externalCategoryId ?: "",
                resolution = params.definitions.joinToString(separator = ","),
                deviceType = WasABI.dcsInstance.modelExternalId,
                from = params.from,
                count = params.count,
                profileType = profileSelected?.type,
                version = params.version,
                filterByChannel = params.filterByChannel,
                filterByDay = params.filterByDay
            )
        )
    }

}
