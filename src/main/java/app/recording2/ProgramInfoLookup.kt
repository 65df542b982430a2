/*
 * Looks up a program's info by handing its id and channel to the program lookup, always asking it
 * to refresh, and returns that lookup's result unchanged.
 */
package app.recording2

import app.async.UseCase
import app.result2.Result2
import com.orange.es.wasabi.model.WAMProgram2

class ProgramInfoLookup(
    private val getProgramInfo: app.program.ProgramLookup
) : UseCase<ProgramInfoLookup.Params, WAMProgram2>() {

    override suspend fun perform(params: Params): Result2<WAMProgram2> {
        // Refresh is hard-coded to true here, so the value in Params.refresh does not change the
        // request.
        val programParams = app.program.ProgramLookup.Params(params.programId, refresh = true, channelId = params.channelId)

        return getProgramInfo.run(programParams)
    }

    data class Params(
        val programId: String,
        val refresh: Boolean = true,
        val filteredDeleted: Boolean = true,
        val channelId: String?
    )
}
