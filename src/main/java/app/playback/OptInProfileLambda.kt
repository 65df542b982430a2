/*
 * Exposes the suspending WasABI profile opt-in call as an invocable object.
 */
package app.playback

import com.orange.es.wasabi.WasABI

class OptInProfileLambda {
    suspend operator fun invoke() = WasABI.optInProfile()
}
