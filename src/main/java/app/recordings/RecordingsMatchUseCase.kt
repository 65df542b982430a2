/*
 * Walks a list of device recordings and copies watching data onto matched ones. Each episode or
 * movie recording whose recording id equals the asset id of a watched movie or series becomes a
 * copy that carries that watched item's order and priority. Every other entry, and any recording
 * without a match, passes through unchanged, so the output keeps the input's order and size. An
 * empty input yields a failure rather than an empty success.
 */
package app.recordings

import api.contract.DevicesContract
import app.content.ActionItem
import app.recording.RecordingItem
import app.recording.WamRecordingEpisode
import app.recording.WamRecordingMovie
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.movie.WamWatchingMovie
import app.wam.series.WamWatchingSeries

class RecordingsMatchUseCase : SuspendUseCase<List<DevicesContract>, RecordingsMatchUseCase.Params> {

    override suspend fun run(params: Params): Result2<List<DevicesContract>> {
        val list = mutableListOf<DevicesContract>()
        for (recording in params.recordings) {
            val item = if (recording !is RecordingItem) {
                recording
            } else if (recording is WamRecordingEpisode || recording is WamRecordingMovie) {
                // Starts as the recording itself, so an unmatched recording falls through
                // unchanged. Only the first matching watched item is used, and later duplicates
                // are ignored.
                var resultItem : DevicesContract = recording
                // Copy the watching order and priority of the matching watched item onto the recording.
                params.watchingRecordings.firstOrNull { watchItem ->
                    when (watchItem) {
                        is WamWatchingMovie -> (watchItem.assetId?.value ?: "") == recording.recordingId?.value
                        is WamWatchingSeries -> (watchItem.assetId?.value ?: "") == recording.recordingId?.value
                        else -> false
                    }
                }
                    ?.let { wrItem ->
                        val order = wrItem.order
                        val priority = wrItem.priority
                        if (recording is WamRecordingMovie) {
                            // The watched item's order is widened to Long for watchingOrder.
                            resultItem = recording.copy(
                                watchingOrder = order.toLong(),
                                watchingPriority = priority,
                            )
                        } else if (recording is WamRecordingEpisode) {
                            resultItem = recording.copy(
                                watchingOrder = order.toLong(),
                                watchingPriority = priority,
                            )
                        }
                    }
                resultItem
            } else {
                recording
            }
            list.add(item)
        }
        // Every input entry is added, so the list is empty only when params.recordings is empty.
        return if (list.isEmpty()) Result2.Failure() else Result2.Success(list)
    }

    data class Params(
        val recordings: List<DevicesContract>,
        val watchingRecordings: List<ActionItem>
    )
}
