/*
 * Writes a value for the play-videos-with-Wi-Fi preference through a HistoryWriter and returns
 * that call's Result2 as is.
 */
package app.preferences.usecase

import app.async.UseCase
import app.result2.Result2
import businesslogic.HistoryWriter

class SetPlayVideosWithWifiPreference(private val setUserPreferenceBusinessLogic: HistoryWriter):
    UseCase<SetPlayVideosWithWifiPreference.Params, Unit>() {

    override suspend fun perform(params: Params): Result2<Unit> {
        return setUserPreferenceBusinessLogic.setUserPreference(
            params.key,
            params.value
        )
    }

    /**
     * value is nullable and is passed on unchanged. key can be overridden to write a different
     * preference.
     */
    data class Params(
        val key: PreferenceKey = PreferenceKey.PLAY_VIDEOS_WITH_WIFI,
        val value: Boolean?
    )
}
