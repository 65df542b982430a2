/*
 * Reports a playback position to WasABI, choosing the call by substring checks on the content
 * provider. The checks run in the order npvr, u7d, catchup, so a provider containing several of
 * these takes the first matching branch. Anything else falls back to the plain mark-position call
 * keyed by external video id.
 */
package app.playback

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMMarkPosition
import com.orange.es.wasabi.model.WAMMarkPositionStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class MarkPositionLambda(private val params: UpdateRecordingProgressUseCase.Params) {
    suspend operator fun invoke() : WasABIResponse<WAMMarkPosition, WAMMarkPositionStatusCode> {
        return when {
            params.contentProvider.contains("npvr") -> WasABI.sendMarkRecordingPosition(
                null,
                params.programId,
                null,
                null,
                params.position
            )
            params.contentProvider.contains("u7d") -> {
                // For u7d content, this config flag chooses the plain position call over the
                // recording call that carries both program and external ids.
                if (WasABI.wamConfig.U7DFlagImWatching) {
                    WasABI.sendMarkPosition(params.videoExternalId, params.position.toString())
                } else {
                    WasABI.sendMarkRecordingPosition(
                        null,
                        null,
                        params.programId.toString(),
                        params.videoExternalId,
                        params.position
                    )
                }

            }
            // Catchup sends only the program id, as a string, and no external video id.
            params.contentProvider.contains("catchup") -> WasABI.sendMarkRecordingPosition(
                null,
                null,
                params.programId.toString(),
                null,
                params.position
            )
            else -> {
                WasABI.sendMarkPosition(params.videoExternalId, params.position.toString())
            }
        }
    }
}
