/*
 * Defines the closed set of events the profile screen emits. Only NavigateToHome carries data, an
 * optional profile.
 */
package profileedit

import app.ui.base.ComposeStableBase
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

sealed class ProfileEvent : ComposeStableBase() {
    data object OnProfileDeleted : ProfileEvent()
    data class NavigateToHome(val profile: ProfileVO? = null) : ProfileEvent()
    data object OnProfileUpdated : ProfileEvent()
}
