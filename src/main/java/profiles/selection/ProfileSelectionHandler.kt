/*
 * Handles the answer of a profile confirmation dialog. A kids profile on its first login gets a
 * ProfileFlag written into state in a new coroutine. Any other profile is normally selected at
 * once. The exception is a confirmed profile whose type priority is higher than the type of the
 * currently selected profile: it is stored as maxPriorityItem and not selected.
 */
package profiles.selection

import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import app.drm.PlaybackHelper
import kotlinx.coroutines.launch

class ProfileSelectionHandler(
    private val profile: ProfileVO,
    private val viewModel: ProfilesViewModel,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (profile.firstLogin && PlaybackHelper.isKidsProfile(profile)) {
            viewModel.viewModelScope.launch {
                viewModel.reduceState { copy(ProfileFlag(profile, confirmed))
                }
            }
        } else {
            viewModel.getStateFlow().value.profileSelected?.type?.let { selectedType ->
                val profileType = profile.type
                // Both types must be present to compare. When the selected profile or its type is
                // null, the run branch below selects the profile directly.
                if (profileType != null && profileType.priority > selectedType.priority && confirmed) {
                    viewModel.reduceState { state ->
                        state.copy(maxPriorityItem = profile)
                    }
                } else {
                    viewModel.selectProfile(profile)
                }
            } ?: run {
                viewModel.selectProfile(profile)
            }
        }
    }
}
