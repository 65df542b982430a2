/*
 * Decides what happens after the program lookup that follows an invalid program id. A successful
 * lookup that returns a different id starts playback on the program's external channel. A lookup
 * that returns the same id, or one that fails, shows the invalid program error with a BACK action.
 */
package app.player.viewmodel

import app.model2.ContentType
import app.model2.toContentType
import app.result2.Result2
import app.vo.DialogAction
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMProgram2

class ProgramLookupCallback(
    private val programId: String?,
    private val viewModel: PlayerViewModel,
    private val channelId: String,
    private val seriesId: String?,
    private val referenceId: String?,
    private val startOver: Boolean,
) : (Result2<WAMProgram2>) -> Unit {

    override fun invoke(result: Result2<WAMProgram2>) {

        when (result) {
            is Result2.Success -> {
                val program = result.value
                // The same id coming back means the program cannot be played at all
                if (program.id != programId) {
                    viewModel.startPlayback(
                        channelId.toContentType() ?: ContentType.LIVE,
                        program.externalChannelId,
                        program.contentId ?: program.id,
                        seriesId,
                        referenceId,
                        isLarge = startOver,
                    )
                } else {
                    viewModel.contentSource.value = ErrorVO(
                        description = WasABI.getWordingString("error.invalid.program.id"),
                        action = DialogAction.BACK,
                    )
                }

            }

            is Result2.Failure -> {
                viewModel.contentSource.value = ErrorVO(
                    description = WasABI.getWordingString("error.invalid.program.id"),
                    action = DialogAction.BACK,
                )
            }
        }

    }
}
