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
) : SuspendUseCase<BrowsingContent, BrowsingUseCase.Params> {
    data class Params(
        val externalCategoryId: String?,
        val definitions: List<String> = WasABI.wamConfig.definitions,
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
    )

    override suspend fun run(params: Params): Result2<BrowsingContent> {
        /**
         * A failed profile lookup ends the call with the same error and details; a successful but
         * null profile still proceeds with a null profileType.
         */
        val profileSelected = when(val profile = profileRepository.getProfileSelected()) {
            is Result2.Success -> profile.value
            is Result2.Failure -> return Result2.Failure(profile.error, profile.details)
        }


        /**
         * Null string params become empty strings, while myTeam, version and the filters pass
         * through as null.
         */
        return repository.browsing(
            BrowsingRequest(
                services = params.services ?: "",
                tvPacks = params.tvPacks ?: "",
                myTeam = params.myTeam,
                eid = WasABI.wamConfig.bouquet_Eid,
                sp = params.sp ?: "",
                availableSp = params.availableSp ?: "",
                categoryId = params.externalCategoryId ?: "",
                definitions = params.definitions.joinToString(separator = ","),
                modelId = WasABI.dcsInstance.modelExternalId,
                fromIndex = params.from,
                numElements = params.count,
                profileType = profileSelected?.type,
                version = params.version,
                filterByChannel = params.filterByChannel,
                filterByDay = params.filterByDay
            )
        )
    }

}
