/*
 * Callable wrapper that asks WasABI for live player info, replacing each null channel, program or
 * shifting-service value with an empty string.
 */
package app.playback

import com.orange.es.wasabi.WasABI

class LivePlayerInfoLambda(val params: LivePlayerInfoUseCase.PlayerParams) {

    suspend operator fun invoke(): Any? {
        val channelId = params.channelId ?: ""
        val programId = params.programId ?: ""
        val shiftingService = params.shiftingService ?: ""
        return WasABI.getLivePlayerInfo(channelId, programId, shiftingService, params.dcsParams)
    }
}
