/*
 * Immutable state for the profile selection screen. Every field has a default, so a fresh instance
 * means not loading, no error, select mode, no profiles and nothing selected. As a data class, it
 * gets a new state through copy with changed fields. showPinModal is computed from pinScreenStatus
 * rather than stored, so the two can never disagree.
 */
package profile.pin

import androidx.compose.runtime.Immutable
import app.profile2.WamProfileImageIndex
import app.state.FilterVisibility
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

/**
 * The Compose Immutable annotation lets Compose treat instances as stable even though profiles is
 * a List.
 */
@Immutable
data class ProfileSelectionUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val profileSelectionMode: ProfileMode = ProfileMode.Select,

    val profiles: List<ProfileVO> = emptyList(),
    val showProfilesInformation: Boolean = false,
    val showActivateRecommendations: Boolean = false,
    val pinReminderState: PinReminderState? = null,
    val addProfileImage: String? = null,
    val profileSelected: ProfileVO? = null,
    val profileToSelect: ProfileVO? = null,
    val pinScreenStatus: FilterVisibility? = null,
    val profileAlertVisible: Boolean = false,
    val navigateToEmptyPlayer: Boolean = false,
    val disableFocus: Boolean = false,
    val profileImagesIndex: WamProfileImageIndex? = null,
    val profileImagesIndexLoaded: Boolean = false,
) : ComposeStableHolder() {
    /** The PIN modal is up while a profile action waits for the PIN. */
    val showPinModal: Boolean get() = pinScreenStatus == FilterVisibility.LOADING
}
