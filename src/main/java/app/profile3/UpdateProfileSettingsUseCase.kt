package app.profile3

import app.async.UseCase
import app.channels.AppDcsParams
import app.profile.usecase.GetSelectedProfileUseCase
import app.profile.usecase.UpdateProfileUseCase
import app.result.Outcome
import app.result2.Result2
import app.usecase2.execute

class UpdateProfileSettingsUseCase(
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
    private val updateProfileBusinessLogic: UpdateProfileUseCase):
    UseCase<UpdateProfileSettingsUseCase.Params, Outcome>() {

    /**
     * Only parentalLevel, purchaseControl, autoPlay and epgAlerts from Params reach the
     * repository; the other fields are accepted but not sent.
     */
    override suspend fun perform(params: Params): Result2<Outcome> {
        val selectedProfile = getSelectedProfileBusinessLogic.execute(Unit)
        // With no selected profile the update is sent for profile id 0 rather than being skipped.
        val profileId = selectedProfile?.id ?: 0
        // The repository result is returned as is, so a failed update surfaces as that Outcome and
        // is not retried here.
        // The values go to the repository as the strings they are (the alerts' JSON among them).
        return updateProfileBusinessLogic.repository.updateProfile(
            profileId, null, null, null, null, null,
            params.parentalLevel, params.purchaseControl, params.autoPlay, null, params.epgAlerts, null, null,
            updateProfileBusinessLogic.tcsRepository.getCachedTCS()?.profilesConfig?.profilesImageRep.orEmpty(),
        ) as Result2<Outcome>
    }

    data class Params(
        val dcsParams: AppDcsParams,
        val name: String? = null,
        val image: String? = null,
        val type: String? = null,
        val audio: String? = null,
        val subtitles: String? = null,
        val parentalLevel: String? = null,
        val purchaseControl: String? = null,
        val autoPlay: String? = null,
        val blockedChannels: String? = null,
        val epgAlerts: String? = null,
        val myTeam: String? = null,
        val autoPreview: String? = null
    )
}
