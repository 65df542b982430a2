package profilemodel

import app.ui.base.ComposeStableMarker

/** Choices made in the favourite-team picker. */
sealed class ProfileEvent : ComposeStableMarker() {
    /** name is the id of the chosen team. */
    data class NameChanged(val name: String) : ProfileEvent()
}
