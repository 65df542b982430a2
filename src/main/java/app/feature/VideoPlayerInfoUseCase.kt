/*
 * Produces a third-party deep link for playing a video. It records a redirect-watch event through
 * CompassRepositoryApi, orders the video through WasABI if asked, then fetches player info from
 * WasABI and wraps its url in a WamThirdPartyDeepLink. An ordering error other than an existing
 * ticket, or any player lookup error, ends the call with Result2.Failure.
 */
package app.feature

import app.api2.CompassRepositoryApi
import app.async.UseCase
import app.channels.AppDcsParams
import app.profile.usecase.GetSelectedProfileUseCase
import app.result2.Result2
import app.usecase2.execute
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.orderVideo
import wam.link.WamThirdPartyDeepLink

class VideoPlayerInfoUseCase(
    private val compassRepository: CompassRepositoryApi,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : UseCase<VideoPlayerInfoUseCase.Params, WamThirdPartyDeepLink>() {

    override suspend fun perform(params: Params): Result2<WamThirdPartyDeepLink> {
        // With no selected profile the id is null, and the event gets an empty profile string.
        val profileId = getSelectedProfileBusinessLogic.execute(Unit)?.id?.toString()
        val status = EventCompassType.TYPE_REDIRECT_WATCH.type
        // A Boolean, true only when recommendationType is non-null; it fills the event's
        // recommended slot.
        val recommendationId = params.recommendationType != null
        val dcsParams = params.dcsParams
        // The redirect event is sent before ordering and before the player lookup, so it is
        // recorded even when either later step fails.
        // profile, rating, type, content, program, recommended, device model, paid, engine
        compassRepository.registerEvent(
            profileId.orEmpty(),
            null,
            status,
            params.assetId,
            null,
            recommendationId,
            dcsParams.modelExternalId,
            null,
            params.recommendationType,
        )

        // A null shouldOrderVideo counts as false, so ordering is skipped.
        if (params.shouldOrderVideo == true) {
            // An error with status TICKET_EXISTS is let through, so a video that already has a
            // ticket still goes on to the player lookup.
            WasABI.orderVideo(
                externalVideoId = params.externalId,
                subscription = true,
                modelExternalId = dcsParams.modelExternalId,
                terminalId = dcsParams.serialId
            ).also { model ->
                if (model.hasError && model.requestStatus != WAMOrderVideoStatusCode.TICKET_EXISTS) {
                    return Result2.Failure()
                }
            }
        }

        return WasABI.getVideoPlayerInfo(params.externalId, dcsParams, null, null).let { videoPlayerModel ->
            if (videoPlayerModel.hasError) return Result2.Failure()
            // The cast expects a successful response to hold a WAMPlayerInfo; any other type
            // throws ClassCastException instead of returning Failure.
            val model = videoPlayerModel.model as WAMPlayerInfo
            val deepLink = WamThirdPartyDeepLink(model.url)
            Result2.Success(deepLink)
        }
    }

    /**
     * externalId is used for both ordering and the player lookup, while assetId only goes into the
     * event.
     */
    data class Params(
        val externalId: String,
        val assetId: String?,
        val dcsParams: AppDcsParams,
        val recommendationType: String?,
        val shouldOrderVideo: Boolean?
    )
}
