/*
 * Loads the recording list through RecordingListSync, then fills each recording's channelImageUrl
 * with its channel's logo URL, looked up through ChannelDataUseCase. perform drives the flow and
 * calls fetchChannelImageUrl once per recording, changing the recording objects in place before it
 * returns them.
 */
package app.elements

import app.async.UseCase
import app.channel.favorite.ChannelDataUseCase
import app.metrics.PlatformImage
import app.result2.Result2
import com.orange.es.wasabi.model.WAMRecording

class RecordingChannelImageLoader(
    private val recordingTicketBusinessLogic: RecordingListSync,
    private val channelLogic: ChannelDataUseCase
) : UseCase<RecordingChannelImageLoader.Params,
        List<WAMRecording>>() {

    /**
     * Returns null for a null or empty id, for a failed lookup and for a successful lookup with no
     * channel, so a missing logo never fails the whole load.
     */
    private suspend fun fetchChannelImageUrl(channelExternalId: String?): PlatformImage? {
        if (channelExternalId.isNullOrEmpty()) {
            return null
        }

        val channel = when (val result =
            channelLogic.run(ChannelDataUseCase.Params(channelExternalId, true))) {
            is Result2.Success -> result.value
                ?: // ok, but doesn't exist
                return null
            is Result2.Failure -> return null
        }

        return channel.logo
    }

    override suspend fun perform(params: Params): Result2<List<WAMRecording>> {
        // retrieve recording data
        return when (val recordingResult =
            recordingTicketBusinessLogic.run(params.recordingListSyncParams)) {
            is Result2.Success -> {
                recordingResult.value?.let { recordings ->
                    for (recording in recordings) {
                        // Each recording makes its own channelLogic.run call, in list order, even
                        // when its channel id repeats; a null result overwrites any URL already
                        // set with null.
                        recording.channelImageUrl =
                            fetchChannelImageUrl(recording.externalChannelId)?.platformImageUrl
                    }
                }

                // A successful sync with a null list is reported as success with an empty list,
                // not as a failure.
                Result2.Success(recordingResult.value.orEmpty())
            }
            is Result2.Failure -> Result2.Failure(recordingResult.error, recordingResult.details)
        }
    }

    data class Params(
        val recordingListSyncParams: RecordingListSync.Params
    )
}
