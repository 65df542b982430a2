package norvaren

import app.ui.base.ComposeStableBase

/** One-off result of the PIN check that the PIN modal waits for. */
sealed class PinCheckEvent : ComposeStableBase() {
    data object PinValid : PinCheckEvent()
}
