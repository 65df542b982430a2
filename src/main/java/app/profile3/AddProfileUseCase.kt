/*
 * Reads the cached TCS, turns its default profile properties into strings and asks the profile
 * repository to add the profile. On success it fires a PROFILE_NEW event and then returns the new
 * profile as it came. On failure it passes on the repository's error and details and tracks no
 * event.
 */
package app.profile3

import analytics3.AnalyticsTracker
import analytics3.EventType
import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.profile.usecase.AddProfileUseCase as CreateProfileUseCase
import app.profile2.WamCreateProfile
import app.result2.Result2
import com.orange.es.wasabi.YouboraFireEvent

/**
 * Usecase for adding a profile remotely (online) with the default profile
 * properties of the cached TCS.
 *
 * Also tracks the added profile in analytics.
 */
class AddProfileUseCase(
    private val createProfile: CreateProfileUseCase,
    private val events: AnalyticsTracker,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction,
) : UseCase<AddProfileUseCase.Params, WamCreateProfile>() {
    data class Params(val name: String, val type: String, val image: String)

    override suspend fun perform(params: Params): Result2<WamCreateProfile> {
        val detail = getCachedTCSBusinessLogic.execute(Unit)
        /**
         * Each default property becomes a name:value string, so name a with value 1 gives "a:1".
         * With no cached TCS or no profile config, the list is empty.
         */
        val profilesProperties = detail?.profilesConfig?.defaultProfileProperties?.map {
            "${it.name}:${it.value}"
        } ?: emptyList()

        val result = createProfile.repository.addProfile(params.name, params.type, params.image, profilesProperties)
        return when (result) {
            is Result2.Success -> {
                val newProfile = result.value
                val newProfileId = newProfile.profileId
                // A new profile has no previous one, so the old id and name dimensions are sent as
                // empty strings.
                val prevProfileId = ""
                val prevProfileName = ""

                val youboraFireDimensions: Map<String, String> = mutableMapOf(
                    YouboraFireEvent.PROFILE_CHANGE.value to "profile_new",
                    YouboraFireEvent.PROFILE_OLD_ID.value to prevProfileId,
                    YouboraFireEvent.PROFILE_OLD_NAME.value to prevProfileName,
                )
                // A null profile id is sent as an empty string.
                val youboraFireMetrics: Map<String, String> = mutableMapOf(
                    YouboraFireEvent.EXTRA_7.value  to (newProfileId ?: ""),
                    YouboraFireEvent.EXTRA_8.value  to params.name
                )
                events.trackEvent(EventType.PROFILE_NEW, youboraFireDimensions, youboraFireMetrics)
                Result2.Success(newProfile)
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
