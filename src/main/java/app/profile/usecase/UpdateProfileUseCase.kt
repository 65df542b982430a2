/*
 * Updates a profile through ProfileApi. It turns the typed parameters into the string form the
 * repository takes and adds the profiles image repository value read from the cached TCS
 * configuration.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.api2.TcsApi
import app.result.Outcome
import app.result2.Result2
import app.usecase2.SuspendUseCase

class UpdateProfileUseCase(
    val repository: ProfileApi,
    val tcsRepository: TcsApi,
) : SuspendUseCase<Outcome, UpdateProfileUseCase.Params> {

    /**
     * Every field is optional and id defaults to 0; null values go to the repository as null
     * rather than being converted.
     */
    data class Params(
        val id: Int = 0,
        val name: String? = null,
        val imageName: String? = null,
        val type: String? = null,
        val audio: String? = null,
        val subtitles: String? = null,
        val parentalLevel: String? = null,
        val purchaseControl: Boolean? = null,
        val autoPlay: Boolean? = null,
        val blockedChannels: List<String>? = null,
        val epgAlerts: Boolean? = null,
        val myTeam: String? = null,
        val autoPreview: Boolean? = null,
    )

    override suspend fun run(input: Params): Result2<Outcome> {
        /**
         * Falls back to an empty string when the cached TCS, its profiles config or the image
         * repository value is null.
         */
        val profilesImageRep: String =
            tcsRepository.getCachedTCS()?.profilesConfig?.profilesImageRep.orEmpty()

        /**
         * The arguments are positional, so their order matters. Booleans become "true" or "false",
         * and blockedChannels ["1","2"] becomes "1,2".
         */
        return repository.updateProfile(
            input.id,
            input.name,
            input.imageName,
            input.type,
            input.audio,
            input.subtitles,
            input.parentalLevel,
            input.purchaseControl?.toString(),
            input.autoPlay?.toString(),
            input.blockedChannels?.joinToString(","),
            input.epgAlerts?.toString(),
            input.myTeam,
            input.autoPreview?.toString(),
            profilesImageRep,
        )
    }

}
