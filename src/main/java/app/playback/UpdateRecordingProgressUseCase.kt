/*
 * Saves a video's playback position. For downloaded content, the position is stored only in the
 * download repository. Otherwise it goes through MarkPositionLambda inside the channel loader's
 * session-retry wrapper, and errors are reported to the analytics tracker. For content that is
 * neither npvr nor catchup, a content-end event may then go to the compass repository.
 */
package app.playback

import analytics3.AnalyticsTracker
import app.api2.CompassRepositoryApi
import app.api2.DownloadRepository
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.StatefulUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.session.WasAbiSessionManager
import app.usecase2.execute
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMMarkPosition
import com.orange.es.wasabi.model.WAMMarkPositionStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.divSafe

/**
 * These are the fractions of the duration at which playback counts as finished, and
 * updateCompassPosition uses the episode value when isSeries is true.
 */
private const val COMPLETION_THRESHOLD_MOVIE = 0.95
private const val COMPLETION_THRESHOLD_EPISODE = 0.98

class UpdateRecordingProgressUseCase(
        private val repository: DownloadRepository,
        private val compassRepository: CompassRepositoryApi,
        private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
) : StatefulUseCase<UpdateRecordingProgressUseCase.Params, WAMMarkPosition, WAMMarkPositionStatusCode>() {

    data class Params(
            val videoExternalId: String,
            val assetId: String?,
            val position: Int,
            val programId: Long?,
            val contentProvider: String,
            val dcsParams: AppDcsParams,
            val vortex: ChannelListLoader,
            val eventsHandler: AnalyticsTracker,
            val duration: Int,
            val isSeries: Boolean,
            val isBack: Boolean = true,
            val hasVodId: Boolean = false,
    )

    /**
     * send compass position when player position is over 98% on
     * episode or 95% on movie
     * or receive an EXIT event when duration is not SET
     */
    suspend fun updateCompassPosition(contentId: String, duration: Int, player: Int, isSeries: Boolean, isEndOfPlayback: Boolean) {
        /**
         * divSafe divides the position by the duration; for example, 2850 of 3000 gives 0.95,
         * which completes a movie but not an episode, since an episode needs 2940.
         */
        val progress = player.toDouble().divSafe(duration)

        val checkComplete = if (isSeries) {
            progress >= COMPLETION_THRESHOLD_EPISODE
        } else {
            progress >= COMPLETION_THRESHOLD_MOVIE
        }
        /**
         * An event is also sent when the duration is -1, the position is not zero and playback has
         * ended.
         */
        if (checkComplete ||
                (duration == -1 && player != 0 && isEndOfPlayback)
        ) {

            // The selected profile's id is sent as text, or null when there is no profile or id.
            val selectedProfile = getSelectedProfileBusinessLogic.execute(Unit)
            val profileId = selectedProfile?.id?.toString()

            compassRepository.registerEvent(
                    profileId = profileId,
                    type = EventCompassType.TYPE_CONTENT_END.type,
                    externalContentId = contentId,
                    deviceModel = WasABI.getDcsInstance().modelExternalId
            )
        }
    }

    override suspend fun execute(params: Params): WasABIResponse<WAMMarkPosition, WAMMarkPositionStatusCode> {
        // Providers are matched by substring, so any name containing download returns at once,
        // with no remote call and no compass event.
        if (params.contentProvider.contains("download")) {
            repository.setResumePosition(params.videoExternalId, params.position)
            return WasABIResponse(
                    WAMMarkPosition(),
                    false,
                    WAMMarkPositionStatusCode.STATUS_SUCCESS,
            )
        }

        val lambda =
            MarkPositionLambda(
                params
            )

        // The lambda runs through withSessionRetry with the DCS params, and its untyped result is
        // cast below.
        val rawPositionUpdate =
            params.vortex.withSessionRetry(params.dcsParams) { lambda() }

        @Suppress("UNCHECKED_CAST")
        val result = rawPositionUpdate as WasABIResponse<WAMMarkPosition, WAMMarkPositionStatusCode>

        // An error is reported only when a basicResponse is present, and the failed result is
        // still returned.
        if (result.hasError) {
            result.basicResponse?.let { basicResponse ->
                params.eventsHandler.reportError(

                        code = basicResponse.code,
                        message = basicResponse.message,
                        shouldLog = true
                )
            }
        }

        // This check runs even after a failed remote update, always passing isEndOfPlayback as
        // true.
        if (!params.contentProvider.contains("npvr")
                && !params.contentProvider.contains("catchup")) {
            /**
             * pass external video id when asset id is not provided
             */
            val compassContentId = if (params.assetId.isNullOrEmpty())
                params.videoExternalId else params.assetId

            updateCompassPosition(compassContentId, params.duration, params.position,  params.isSeries, true)
        }


        return result
    }
}
