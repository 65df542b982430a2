package app.playback

import app.async.UseCase
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel
import com.orange.es.wasabi.rtv.model.RMGetExtendedProgramOnChannel

class GetExtendedProgramUseCase : UseCase<GetExtendedProgramUseCase.Params, ExtendedProgramOnChannel?>() {

    /**
     * The unchecked cast throws ClassCastException if the response model is not
     * RMGetExtendedProgramOnChannel. The deleted-items flag is always passed as true, and
     * params.filterDeleted is ignored.
     */
    override suspend fun perform(params: Params): Result2<ExtendedProgramOnChannel?> {
        val wabiResponse = WasABI.getExtendedProgram(params.programId, true, params.channelId)
        val rmGetExtendedProgramOnChannel = wabiResponse.model as RMGetExtendedProgramOnChannel
        return Result2.Success(rmGetExtendedProgramOnChannel.program)
    }

    data class Params(val programId: String, val channelId: String, val filterDeleted: Boolean = true)
}
