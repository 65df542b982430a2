/*
 * Sealed navigation targets for the profile flow: the home screen or the profile screen, each
 * optionally carrying a profile.
 */
package profile.pin

import app.ui.base.ComposeStableBase
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

sealed class ProfileNavigationEvent : ComposeStableBase() {
    data class NavigateToHome(val profile: ProfileVO? = null) : ProfileNavigationEvent()
    /**
     * pinAlreadyConfirmed stays false unless the sender sets it.
     */
    data class NavigateToProfileFragment(val profile: ProfileVO? = null, val pinAlreadyConfirmed: Boolean = false) : ProfileNavigationEvent()
}
