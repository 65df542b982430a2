/*
 * Records a "play" event, then loads the program presentation and builds a continue-watching item
 * for it. The event is sent first and without conditions, so it is recorded even when the program
 * lookup fails. A failed lookup ends the call with its error. A found program's id goes through a
 * content lookup, and the content item's order becomes the resume position. That position is 0
 * when the id is missing or the content can't be found.
 */
package app.playback

import app.analytics.wam.WamEventUseCase
import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.content.ActionItem
import app.content.ViewSource
import app.profile.usecase.GetSelectedProfileUseCase
import app.recordings.ContentDetailUseCase
import app.result2.Result2
import app.result2.Result2.Failure
import app.result2.Result2.Success
import app.usecase.GetProgramPresentation
import app.usecase2.execute
import wam.model.WamContinueWatchingU7dProgram

/**
 * Sends a play event, loads the program and adds the duration of its content.
 */

class PlaybackUseCase(
    private val u7dProgramInfoLogic: GetProgramPresentation,
    private val watchingContentLogic: ContentDetailUseCase,
    private val cachedTCSBusinessLogic: GetCachedTcsAction,
    private val registerEventBusinessLogic: WamEventUseCase,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : UseCase<PlaybackUseCase.Params, WamContinueWatchingU7dProgram>() {
    /**
     * programId is parsed as a number only for the event. A null profileId falls back to the
     * selected profile.
     */
    data class Params(
        val programId: String,
        val channelId: String,
        val terminalId: String,
        val modelExternalId: String,
        val profileId: Int?
    )

    private suspend fun fetchContent(contentId: String?): ActionItem? {
        if (null == contentId)
            return null

        // The content is looked up as retro EPG when the cached TCS config enables it
        val profile = cachedTCSBusinessLogic.execute(Unit)
        /**
         * Only an explicit true selects retro EPG. A null at any step of the chain falls through
         * to VOD.
         */
        val source =
            if (profile?.continueWatching?.activateTSTVAndPR == true) ViewSource.RETRO_EPG else ViewSource.VOD
        val result = watchingContentLogic.repository.getContent(
            contentId = contentId,
            contentRow = source
        )
        /**
         * A failed lookup becomes null rather than an error, so callers treat it like a missing
         * id.
         */
        return when (result) {
            is Success -> result.value
            is Failure -> null
        }
    }

    /**
     * For example, a found item with order 1200 yields 1200L. A null or empty id, or no item
     * found, yields 0.
     */
    private suspend fun fetchDuration(contentId: String?): Long {
        if (contentId.isNullOrEmpty())
            return 0

        val deferred = fetchContent(contentId)
        return deferred?.order?.toLong() ?: 0
    }

    private suspend fun sendPlayEvent(params: Params) {
        val selectedProfileResult = getSelectedProfileBusinessLogic.execute(Unit)
        // An explicit profileId wins over the selected profile. If both are null, the event
        // carries a null profile.
        val profileId = params.profileId ?: selectedProfileResult?.id
        // A non-numeric programId, such as "abc", yields null instead of throwing.
        val programId = params.programId.toLongOrNull()

        registerEventBusinessLogic.execute(
            WamEventUseCase.WamEventParams(
                programId, profileId, params.modelExternalId, "play"
            )
        )
    }

    override suspend fun perform(params: Params): Result2<WamContinueWatchingU7dProgram> {
        sendPlayEvent(params)

        // On failure the original error and details are returned as they are, and no content
        // lookup happens.
        val contentResult = when (val result = u7dProgramInfoLogic.run(
            GetProgramPresentation.Params(
                params.programId,
                params.channelId
            )
        )) {
            is Success -> result.value
            is Failure -> return Failure(result.error, result.details)
        }

        // The watched duration of the content is where playback resumes.
        val contentDuration = fetchDuration(contentResult.programId?.value)

        return Success(
            WamContinueWatchingU7dProgram(
                id = contentResult.externalId,
                resumePosition = contentDuration,
                iIdList = contentResult.iIdList,
                isFastForwardEnable = contentResult.isFastForwardEnable,
                assetId = contentResult.u7dAssetId,
            )
        )
    }
}
