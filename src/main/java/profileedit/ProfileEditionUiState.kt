/*
 * Holds the immutable state of the profile edit screen, with a default for every field. The
 * original profile is kept alongside the edited copy in uiProfile so that changes can be compared.
 * The screen's state is changed by making copies, not by changing it in place.
 */
package profileedit

import androidx.compose.runtime.Immutable

import app.profile.vo.ProfileImageIndexVo
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import profile.pin.PinReminderState

@Immutable
data class ProfileEditionUiState(
    val isLoading: Boolean = false,
    val errorMessage: Int? = null,
    val profileEditionMode: ProfileEditionMode = ProfileEditionMode.Edit,
    val originalProfile: ProfileVO? = null,
    val uiProfile: ProfileVO = ProfileVO("", null, null, null, false),
    val showProfileDeleteConfirmation: Boolean = false,
    val showAvatarsModal: Boolean = false,
    val profileImages: ProfileImageIndexVo? = null,
    val pinReminderState: PinReminderState? = null,
    val pinLockStatus: PinLockStatus? = null,
    val profileSelected: ProfileVO? = null,
    val profileToSelect: ProfileVO? = null,
    val pinAlreadyConfirmed: Boolean = false,
) : ComposeStableHolder() {
    /**
     * Recomputed on each read. When originalProfile is null, the right side is null, so this is
     * true whenever uiProfile.type is non-null.
     */
    val isProfileTypeChanged get() = uiProfile.type != originalProfile?.type
}
