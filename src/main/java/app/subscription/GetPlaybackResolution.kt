package app.subscription

import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI

/**
 * The playback definitions (resolutions) the device may request, as the WAM configuration lists
 * them; the scene requests send them as their resolution.
 */
class GetPlaybackResolution : SuspendUseCase<List<String>, Unit> {
    override suspend fun run(params: Unit): Result2<List<String>> = Result2.Success(WasABI.wamConfig.definitions)
}
