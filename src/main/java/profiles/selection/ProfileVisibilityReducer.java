/*
 * Acts as a state transform: invoke casts its argument to ProfileSelectionUiState and returns what
 * copy produces, with a new PinReminderState built from the stored profile and flag.
 */
package profiles.selection;

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO;

import profile.pin.PinReminderState;
import profile.pin.ProfileSelectionUiState;
import profile.pin.ProfileVisibility;

import kotlin.jvm.functions.Function1;

/**
 * <p>
 * Reduces the profile selection state so that it holds a visible PIN reminder state
 * for the given profile.
 * </p>
 */
public final class ProfileVisibilityReducer implements Function1 {
  public final ProfileVO $profile;
  public final boolean $visible;

  public ProfileVisibilityReducer(ProfileVO profileVO, boolean visible) {
    this.$profile = profileVO;
    this.$visible = visible;
  }

  @Override
  public final Object invoke(Object obj) {
    ProfileSelectionUiState profileSelectionUiState = (ProfileSelectionUiState) obj;
    ProfileVisibility profileVisibility = ProfileVisibility.VISIBLE;
    ProfileVO profileVO = this.$profile;
    boolean visible = this.$visible;
    // The stored visible flag fills both boolean arguments of the new PinReminderState. 1919 goes
    // in as copy's last argument, next to the literal false and null values.
    return ProfileSelectionUiState.copy(profileSelectionUiState, false, null, null, false, false, false, new PinReminderState(profileVO, profileVisibility, visible, visible), null, null, null, 1919);
  }
}
