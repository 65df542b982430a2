/*
 * perform reduces the view model's state by passing a ProfileFlag built from the profile and
 * enabled flag positionally into the state's copy.
 */
package profiles.selection

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

class ProfileFlagUpdateCoroutine(
    private val viewModel: ProfileSelectionViewModel,
    private val profile: ProfileVO,
    private val enabled: Boolean,
) {
    fun perform() {
        viewModel.reduceState { copy(ProfileFlag(profile, enabled))
        }
    }
}
