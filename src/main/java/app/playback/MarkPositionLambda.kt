package app.playback

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

class MarkPositionLambda(private val params: LoadParams) {
    suspend operator fun invoke() : WasABIResponse {
        return when {
            // Branches are tested in order with substring matches, so a type containing both
            // "npvr" and "u7d" always takes the recording path.
            params.type.contains("npvr") -> WasABI.sendMarkRecordingPosition(
                null,
                params.recordingId,
                null,
                null,
                params.position
            )
            params.type.contains("u7d") -> {
                // When the u7D flag is set, u7d content is marked like plain video by external id
                // rather than as a recording.
                if (WasABI.wamConfig.u7DFlagImWatching) {
                    WasABI.sendMarkPosition(params.videoExternalId, params.position.toString())
                } else {
                    WasABI.sendMarkRecordingPosition(
                        null,
                        null,
                        params.recordingId.toString(),
                        params.videoExternalId,
                        params.position
                    )
                }

            }
            params.type.contains("catchup") -> WasABI.sendMarkRecordingPosition(
                null,
                null,
                params.recordingId.toString(),
                null,
                params.position
            )
            else -> {
                // Any type not matching the three tags falls back to marking by video external id.
                WasABI.sendMarkPosition(params.videoExternalId, params.position.toString())
            }
        }
    }
}
