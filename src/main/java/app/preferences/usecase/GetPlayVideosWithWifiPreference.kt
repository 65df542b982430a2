/*
 * Reads the play-videos-with-Wi-Fi user preference through a HistorySource. It passes the key and
 * fallback from Params and returns that call's Result2 as is.
 */
package app.preferences.usecase

import app.async.UseCase
import app.result2.Result2
import businesslogic.HistorySource

class GetPlayVideosWithWifiPreference(private val getUserPreferenceBusinessLogic: HistorySource):
    UseCase<GetPlayVideosWithWifiPreference.Params, Boolean?>() {

    override suspend fun perform(params: Params): Result2<Boolean?> {
        return getUserPreferenceBusinessLogic.getUserPreference(
            params.userPreferenceKey,
            params.defaultValue
        )
    }

    /**
     * defaultValue has no default, so every caller must supply it, even if only null.
     */
    data class Params(
        val userPreferenceKey: PreferenceKey = PreferenceKey.PLAY_VIDEOS_WITH_WIFI,
        val defaultValue: Boolean?
    )
}
