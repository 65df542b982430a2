/*
 * Toggles the selected profile's alert for a program. It reads and parses the epgAlerts setting,
 * removes an alert with the same programId or else appends a new one, and writes the re-encoded
 * list back through the profile repository. The alert built from the params is returned in every
 * case, including when no profile is selected and nothing is stored.
 */
package app.epg.alert2

import app.async.UseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.profile.usecase.UpdateProfileUseCase
import app.profile2.WamProfileList
import app.result2.Result2
import kotlinx.serialization.json.Json
import wam.model.WamEpgAlert

class ToggleAlertUseCase(
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
    private val updateProfileBusinessLogic: UpdateProfileUseCase
) : UseCase<ToggleAlertUseCase.Params, WamEpgAlert>() {

    data class Params(val channelId: String, val programId: String, val startDate: String)

    override suspend fun perform(params: Params): Result2<WamEpgAlert> {
        val newAlert = WamEpgAlert(params.channelId, params.programId, params.startDate)

        val profile = (getSelectedProfileBusinessLogic.run(Unit) as? Result2.Success)?.value ?: return Result2.Success(newAlert)
        /**
         * A profile without an id is updated as profile 0.
         */
        val profileNumber = profile.id ?: 0;

        /**
         * The selected profile is fetched a second time, and the settings parsed come from that
         * second result.
         */
        val rawAlertSettings =
            (getSelectedProfileBusinessLogic.run(Unit) as? Result2.Success)?.value?.settings?.filterIsInstance<WamProfileList.WamProfileSetting>()?.firstOrNull { it.name == "settings.epgAlerts" }?.value
                ?: ""

        val json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * On a decode failure the list starts empty, so the stored value becomes a list holding
         * only the new alert.
         */
        val programAlerts = try {
            json.decodeFromString<List<WamEpgAlert>>(rawAlertSettings)
        } catch (e: Exception) {
            emptyList()
        }

        // An existing alert for the program is removed, otherwise the new one is added
        val alerts = programAlerts.toMutableList()
        /**
         * Only programId is compared, so a call with a different channel or start date still
         * removes the existing entry.
         */
        val existingAlertIndex =
            alerts.indexOfFirst { newAlert.programId == it.programId }

        if (existingAlertIndex >= 0) {
            alerts.removeAt(existingAlertIndex)
        } else {
            alerts.add(newAlert)
        }

        val updatedAlertsValue = json.encodeToString(alerts)

        /**
         * The alerts JSON is the only settings value passed. The last argument is the cached TCS
         * profile image repository, or empty when nothing is cached.
         */
        updateProfileBusinessLogic.repository.updateProfile(
            profileNumber,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            updatedAlertsValue,
            null,
            null,
            updateProfileBusinessLogic.tcsRepository.getCachedTCS()?.profilesConfig?.profilesImageRep.orEmpty(),
        )


        return Result2.Success(newAlert)
    }
}
