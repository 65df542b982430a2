/*
 * Wraps WasABI.optOutProfile as a callable suspend object.
 */
package app.playback

import com.orange.es.wasabi.WasABI

class OptOutProfileLambda {
    suspend operator fun invoke() = WasABI.optOutProfile()
}
