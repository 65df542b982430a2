package profileedit

import app.ui.base.ComposeStableBase

/** One-off navigation requests of the profile edit dialog. */
sealed class ProfileEditNavigationEvent : ComposeStableBase() {
    data object NavigateBack : ProfileEditNavigationEvent()
}
