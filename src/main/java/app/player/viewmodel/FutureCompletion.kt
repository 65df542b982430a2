/*
 * Runs one of two jobs chosen by id. Id 0 refreshes the PlayerViewModel profile and stores the
 * argument as the default audio language in the player config. Any other id casts the input to a
 * Throwable and returns what b gives back for the future, the deferred and that cause.
 */
package app.player.viewmodel

import app.channels.AppState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.future.b
import java.util.concurrent.CompletableFuture

internal class FutureCompletion(private val id: Int, private val target: Any, private val argument: Any?) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (this.id) {
            0 -> {
                val owner = this.target as PlayerViewModel
                owner.refreshProfile()
                val prefs = AppState.preferenceStore
                // If the preference store or its player config is null, the language is not
                // stored, but the profile refresh above has already run.
                if (prefs != null) {
                    val playerConfig = prefs.playerConfig
                    if (playerConfig != null) {
                        playerConfig.audioDefaultLanguage = argument as String?
                    }
                }
                return Unit
            }
            else -> {
                val cause = input as Throwable?
                return b(this.target as CompletableFuture<*>, argument as Deferred<*>, cause)
            }
        }
    }
}
