/*
 * Takes two untyped arguments whose meaning depends on kind. Kinds 0 to 2 ignore them and build a
 * new object, and kind 3 turns a playable and an index into a string key. Any other kind passes
 * them to createRetrofitForJ as a scope and parameters.
 */
package app.di2

import app.actions3.MenuViewModel
import app.content.model.ActionItem
import app.content.model.Playable
import app.playback.RegisterTerminalUseCase
import app.recordings.RecordingsMatchUseCase
import com.orange.es.wasabi.di.createRetrofitForJ
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KeyDefinitions(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                MenuViewModel()
            }

            1 -> {
                RecordingsMatchUseCase()
            }

            2 -> {
                RegisterTerminalUseCase()
            }

            3 -> {
                // This case derives the key. An ActionItem whose action id is "play", at index 2,
                // gives "play_2". A non-ActionItem, or a null anywhere in the action chain, gives
                // "_2". Arguments of the wrong type throw ClassCastException.
                val item = first as Playable
                val index = second as Int
                ((item as? ActionItem)?.action?.action?.id ?: "") + "_" + index
            }

            else -> {
                createRetrofitForJ(first as Scope, second as ParametersHolder)
            }
        }
    }
}
