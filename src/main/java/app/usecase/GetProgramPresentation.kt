/*
 * Resolves a program in up to two passes through resolvePresentation, which fetches the extended
 * program and then asks for its aggregated video. A first failure is returned unchanged unless its
 * details are INVALID_PROGRAM_ID. In that case ProgramLookup runs, and a second pass uses the
 * program it finds. Failures from the lookup and from the second pass go back as they are, with no
 * further retry.
 */
package app.usecase

import app.api2.CatalogApi
import app.error.ErrorInfo
import app.program.ProgramLookup
import app.result2.Result2
import app.usecase2.SuspendUseCase
import content.ContentId
import wam.model.WamU7dProgram

/**
 * Builds a [WamU7dProgram] from the extended program and its aggregated video.
 *
 * When the program id is reported as invalid, the program is looked up through [ProgramLookup]
 * and the presentation is resolved again with its content id and channel.
 */
class GetProgramPresentation(
    private val presentationRepository: CatalogApi,
    private val getProgramInfo: ProgramLookup
) : SuspendUseCase<WamU7dProgram, GetProgramPresentation.Params> {

    data class Params(val programId: String, val channelId: String)

    override suspend fun run(params: Params): Result2<WamU7dProgram> {
        val firstTry = resolvePresentation(params.programId, params.channelId)
        if (firstTry is Result2.Success) return Result2.Success(firstTry.value)

        /**
         * The cast cannot fail, because every when over Result2 here treats Success and Failure as
         * the only cases.
         */
        val primaryFailure = firstTry as Result2.Failure
        /**
         * Only INVALID_PROGRAM_ID leads to a retry; a failure with any other details keeps its
         * original error and details.
         */
        if (primaryFailure.details != ErrorInfo.INVALID_PROGRAM_ID) {
            return Result2.Failure(primaryFailure.error, primaryFailure.details)
        }

        val programInfo = when (
            val result = getProgramInfo.run(
                ProgramLookup.Params(
                    programId = params.programId,
                    channelId = params.channelId
                )
            )
        ) {
            is Result2.Success -> result.value
            is Result2.Failure -> return Result2.Failure(result.error, result.details)
        }



        // The lookup returned the same program: there is no other id to try.
        if (programInfo.id == params.programId) {
            // Returning the primary failure rather than a new error keeps the INVALID_PROGRAM_ID
            // details for the caller.
            return Result2.Failure(primaryFailure.error, primaryFailure.details)
        }

        /**
         * The content id is preferred and the id is the fallback, and the channel switches to the
         * external channel id.
         */
        return resolvePresentation(
            programId = programInfo.contentId ?: programInfo.id,
            channelId = programInfo.externalChannelId
        )
    }

    private suspend fun resolvePresentation(programId: String, channelId: String): Result2<WamU7dProgram> {
        val extended = when (val result = presentationRepository.getExtendedProgram(programId, channelId)) {
            is Result2.Failure -> return Result2.Failure(result.error, result.details)
            is Result2.Success -> result.value
        }
        // The iid list value wins over the u7d asset id. For example, iidList null and u7dAssetId
        // A1 give lookup id A1.
        val lookupId = extended.iidList?.value ?: extended.u7dAssetId?.value ?: ""
        val aggregatedId = getAggregatedVideoId(lookupId)
        return if (aggregatedId != null) {
            Result2.Success(
                WamU7dProgram(
                    u7dAssetId = extended.u7dAssetId,
                    externalId = aggregatedId,
                    iIdList = extended.iidList,
                    isFastForwardEnable = extended.isFastForwardEnable,
                    programId = extended.id
                )
            )
        } else {
            // A missing aggregated video still counts as success, but the asset, external id and
            // iid list are cleared. Only the fast-forward flag and the program id remain.
            Result2.Success(
                WamU7dProgram(
                    u7dAssetId = null,
                    externalId = null,
                    iIdList = null,
                    isFastForwardEnable = extended.isFastForwardEnable,
                    programId = extended.id
                )
            )
        }
    }

    /**
     * Any failure is turned into null, so its error is dropped and the caller takes the cleared
     * branch.
     */
    private suspend fun getAggregatedVideoId(assetId: String): ContentId? =
        when (val result = presentationRepository.getAggregatedVideo(assetId)) {
            is Result2.Success -> result.value.externalId
            is Result2.Failure -> null
        }
}
