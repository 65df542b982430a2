package profiles2

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

// Passes null to the callback instead of the profile when deselect is set.
internal class ProfileClickHandler(
    private val deselect: Boolean,
    private val onProfileClick: (ProfileVO?) -> Unit,
    private val profile: ProfileVO
) : () -> Unit {
    override fun invoke() {
        // Deselect sends null, letting the caller clear the current selection instead of picking
        // this profile.
        if (deselect) onProfileClick(null) else onProfileClick(profile)
    }
}
