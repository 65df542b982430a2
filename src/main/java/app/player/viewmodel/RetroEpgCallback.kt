/*
 * Handles a retro EPG lookup result. A success that carries a program stores its id as lastUrl and
 * sends a client event with the RETRO_EPG source. The timeout is converted from milliseconds to
 * whole seconds, so 30000 becomes 30 and 1500 becomes 1. A null program or a failure does nothing.
 */
package app.player.viewmodel

import app.content.ViewSource
import app.result2.Result2
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel
import java.util.concurrent.TimeUnit

class RetroEpgCallback(
    private val viewModel: PlayerViewModel,
    private val timeoutMillis: Int,
) : (Result2<ExtendedProgramOnChannel?>) -> Unit {

    override fun invoke(result: Result2<ExtendedProgramOnChannel?>) {

        when (result) {
            is Result2.Success -> {
                // A successful result can still hold null, and then no id is stored and no event
                // is sent.
                result.value?.let { program ->
                    val programId = program.id.toString()
                    viewModel.lastUrl = programId
                    viewModel.sendClientEvent(
                        programId, ViewSource.RETRO_EPG, TimeUnit.MILLISECONDS.toSeconds(timeoutMillis.toLong())
                    )
                }
            }
            is Result2.Failure -> {

            }
        }


    }

}
