/*
 * Fetches a home scene by reading the selected profile first and then sending one row request
 * built from Params and that profile. If reading the profile fails, the same error and details are
 * returned and no scene request is made. List parameters are flattened to comma-separated text,
 * and availableSp decides which availability fields are sent. The scene request's Result2 is
 * returned unchanged.
 */
package app.catalog.usecase

import app.analytics.wam2.WamHomeScene
import app.api2.BrowsingApi
import app.api2.ProfileApi
import app.profile2.WamProfileList
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.refactor.microservice.model.RowRequest

class HomeSceneFetcher(
    private val repository: BrowsingApi,
    private val profileRepository: ProfileApi
): SuspendUseCase<WamHomeScene, HomeSceneFetcher.Params> {
    override suspend fun run(params: Params): Result2<WamHomeScene> {
        val response = profileRepository.getProfileSelected()
        return when (response) {
            is Result2.Failure -> Result2.Failure(response.error, response.details)
            is Result2.Success -> {
                // The profile may be null; the type and id sent below then become the text "null",
                // because toString on a null receiver yields that.
                val profileSelected = response.value as WamProfileList.WamProfile?
                val services = params.services.joinToString(",")
                // Joining adds no spaces, so ["a","b"] becomes "a,b" and an empty list becomes an
                // empty string.
                val tvPacks = params.tvPacks.joinToString(",")
                val resolution = params.resolution.joinToString(",")
                // A non-empty availableSp replaces availableServices and availableTvPacks
                val availableServices = if(params.availableSp.isNullOrEmpty()){
                    params.availableServices
                } else {
                    null
                }
                val availableTvPacks = if(params.availableSp.isNullOrEmpty()){
                    params.availableTvPacks
                } else {
                    null
                }
                // Elvis binds tighter than the comparison, so null and "" both give length 0 and
                // send null. This matches the two isNullOrEmpty checks above, so exactly one side
                // of the pair is sent.
                val availableSp = if(params.availableSp?.length?:0 > 0) {
                    params.availableSp
                } else {
                    null
                }
                repository.requestHomeScene(
                    RowRequest(
                        params.sceneId,
                        params.from,
                        params.count,
                        params.deviceType,
                        services,
                        tvPacks,
                        resolution,
                        params.teamName,
                        availableServices,
                        params.bouquetId,
                        availableTvPacks,
                        availableSp,
                        params.sp,
                        params.rowIds,
                        profileSelected?.type.toString(),
                        profileSelected?.id.toString(),
                        params.version,
                        params.filterByChannel,
                        params.filterByDay
                    )
                )
            }
        }
    }

    /**
     * Fields go into the RowRequest as they are, except the three joined lists and the three
     * availability fields.
     */
    data class Params(
         val sceneId: String,
         val from: Int,
         val count: Int,
         val deviceType: String,
         val services: List<String>,
         val tvPacks: List<String>,
         val resolution: List<String>,
         val teamName: String?,
         val availableServices: String?,
         val bouquetId: String?,
         val availableTvPacks: String?,
         val availableSp: String?,
         val sp: String?,
         val rowIds: String?,
         val version: Int?,
         val filterByChannel: String?,
         val filterByDay: String?
    )
}
