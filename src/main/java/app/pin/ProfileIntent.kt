/*
 * Defines the closed set of profile actions: PIN entry, confirmation and create clicks carrying
 * typed text where needed, plus one data-free recommendations action.
 */
package app.pin

import app.ui.base.ComposeStableMarker

sealed class ProfileIntent : ComposeStableMarker() {
    
    sealed class PinIntent : ProfileIntent() {
        data class OnConfirmPinEntered(
            val pin: String,
        ) : PinIntent()

        data object OnCreatePinClicked : PinIntent()

        data class OnPinEntered(
            val pin: String,
        ) : PinIntent()
    }
    
    sealed class RecommendationsIntent : ProfileIntent() {
        data object Recommendations : RecommendationsIntent()
    }
}
