/*
 * Defines the user actions sent to the PIN screen's state handling.
 */
package app.state

import app.ui.base.ComposeStableMarker

sealed class PinAction : ComposeStableMarker() {
    data class CheckPin(val pin: String) : PinAction()
}
