package app.device

import app.ui.base.ComposeStableBase

/**
 * What the devices screens hear from their view model: this device was registered as a terminal,
 * so the login can go on.
 */
sealed class DevicesEvent : ComposeStableBase() {
    data object Registered : DevicesEvent()
}
