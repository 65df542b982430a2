/*
 * Looks up the stored alert for one program. It reads the selected profile's epgAlerts setting,
 * parses it as a JSON list of alerts and picks the first entry whose programId matches.
 */
package app.epg.alert2

import app.async.UseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.profile2.WamProfileList
import app.result2.Result2
import kotlinx.serialization.json.Json
import wam.model.WamEpgAlert

class GetProgramAlertUseCase(
   private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : UseCase<GetProgramAlertUseCase.Params, WamEpgAlert>() {


    data class Params(val programId: String)

    override suspend fun perform(params: Params): Result2<WamEpgAlert> {
        val profile = (getSelectedProfileBusinessLogic.run(Unit) as? Result2.Success)?.value
        val rawAlertSettings =
            profile?.settings?.filterIsInstance<WamProfileList.WamProfileSetting>()?.firstOrNull { it.name == "settings.epgAlerts" }?.value ?: ""

        val json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Any decode exception gives an empty list, so a missing or malformed setting ends in
         * Failure instead of throwing.
         */
        val programAlerts = try {
            json.decodeFromString<List<WamEpgAlert>>(rawAlertSettings)
        } catch (e: Exception) {
            emptyList()
        }

        val alert = programAlerts.firstOrNull { it.programId == params.programId }

        /**
         * When no entry matches, the result is Failure with a bare Exception, never a null value.
         */
        return alert?.let { Result2.Success(it) }
            ?: Result2.Failure(Exception())

    }
}
