/*
 * Closed set of events for the profile selection flow; because the class is sealed, a handler can
 * match every case exhaustively with when. Events that carry data are data classes, and events
 * without data are data objects that return their own name from toString.
 */
package profile.pin

import app.state.FilterVisibility
import app.ui.base.ComposeStableMarker
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

sealed class ProfileEvent : ComposeStableMarker() {
    /**
     * The profile defaults to null, so this event can be sent without naming a profile.
     */
    data class OnProfileClicked(val profile: ProfileVO? = null) : ProfileEvent()
    data class HandlePinReminderState(val pinReminderState: PinReminderState) : ProfileEvent()
    data class HandleRecommendationState(val status: RecommendationStatus) : ProfileEvent()
    data class SetPinScreenState(val status: FilterVisibility, ) : ProfileEvent()
    data class ToggleInfoVisibility(val visible: Boolean) : ProfileEvent()
    data object RefreshProfiles                         : ProfileEvent() {
        override fun toString(): String = "RefreshProfiles"
    }
    data object SetPresentationScreen : ProfileEvent() {
        override fun toString(): String = "SetPresentationScreen"
    }

    data object OnEditProfilesRequested: ProfileEvent(){
        override fun toString(): String = "OnEditProfilesRequested"
    }

    data object OnCancelEdit: ProfileEvent(){
        override fun toString(): String = "OnCancelEdit"
    }
}
