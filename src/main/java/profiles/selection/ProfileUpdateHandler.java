package profiles.selection;

import profileedit.ProfileAction;
import profileedit.ProfileEditionUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * <p>
 * Handles profile update actions.
 * </p>
 * <p>
 * If the profile may be switched to and its type has changed, the state is reduced with an update action.
 * Otherwise, the update is performed directly.
 * </p>
 */
public final class ProfileUpdateHandler implements Function1 {
  public final ProfileSelectionViewModel viewModel;
  public final ProfileEditionUiState item;

  public ProfileUpdateHandler(ProfileSelectionViewModel viewModel, ProfileEditionUiState item) {
    this.viewModel = viewModel;
    this.item = item;
  }

  @Override
  public final Object invoke(Object pinEnabled) {
    boolean isPinEnabled = (Boolean) pinEnabled;
    // The update runs directly unless both checks hold: the profile can be switched to and its
    // type changed.
    if (!this.viewModel.canSwitchToProfile(this.item.getProfileSelected(), isPinEnabled) || !this.item.isProfileTypeChanged()) {
      this.viewModel.updateProfile();
    } else {
      ProfileSelectionViewModel viewModel = this.viewModel;
      ProfileAction profileAction = ProfileAction.Update;
      // Only in that case is an Update action put into the state instead, so the update waits on
      // it.
      viewModel.requestPin(profileAction);
    }
    return Unit.INSTANCE;
  }
}
