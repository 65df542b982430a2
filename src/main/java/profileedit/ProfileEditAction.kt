/*
 * Defines the closed set of inputs that drive the profile edit screen. Plain clicks are singleton
 * objects, and inputs that need data are data classes carrying their payload. Because the
 * hierarchy is sealed, a handler can match on it exhaustively.
 */
package profileedit

import app.profile.vo.DialogParams
import app.state.FilterVisibility
import app.ui.base.ComposeStableMarker
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import profile.pin.PinReminderState

sealed class ProfileEditAction : ComposeStableMarker() {

    data object OnCreateProfileClicked : ProfileEditAction()

    data object OnUpdateProfileClicked : ProfileEditAction()

    /**
     * The profile may be null, and the flag records whether the PIN was already confirmed.
     */
    data class LoadProfile(
        val profile: ProfileVO?,
        val pinAlreadyConfirmed: Boolean,
    ) : ProfileEditAction()

    data class SelectProfileType(
        val profileType: DialogParams,
    ) : ProfileEditAction()

    data class OnAvatarSelected(
        val image: ProfileImageVo,
    ) : ProfileEditAction()

    data class UpdateProfileName(
        val name: String,
    ) : ProfileEditAction()

    /**
     * Carries a CancelSignal value for the delete flow.
     */
    data class HandleDeleteProfile(
        val status: CancelSignal,
    ) : ProfileEditAction()

    data class ToggleAvatarsVisibility(
        val visible: Boolean,
    ) : ProfileEditAction()

    data class HandlePinReminderState(
        val pinReminderState: PinReminderState,
    ) : ProfileEditAction()

    data class SetPinScreenState(
        val status: FilterVisibility,
    ) : ProfileEditAction()
}
