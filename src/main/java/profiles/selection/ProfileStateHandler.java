package profiles.selection;

import profileedit.CancelSignal;
import profileedit.ProfileAction;
import profileedit.ProfileEditionUiState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * <p>
 * Handles the result of a PIN check for the current CancelSignal.
 * </p>
 * <p>
 * Depending on the signal, it either reduces the view model state or deletes the profile.
 * </p>
 */
public final class ProfileStateHandler implements Function1 {
  public final CancelSignal $state;
  public final ProfileSelectionViewModel $viewModel;
  public final ProfileEditionUiState $item;

  public ProfileStateHandler(CancelSignal cancelSignal, ProfileSelectionViewModel profileSelectionViewModel, ProfileEditionUiState profileEditionUiState) {
    this.$state = cancelSignal;
    this.$viewModel = profileSelectionViewModel;
    this.$item = profileEditionUiState;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument must be a non-null Boolean, or unboxing throws.
    boolean isPinEnabled = (Boolean) obj;
    // The branch is chosen by the signal's declaration order, so reordering CancelSignal's
    // constants changes which action runs here.
    int ordinal = this.$state.ordinal();
    ProfileSelectionViewModel profileSelectionViewModel = this.$viewModel;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          // Only three signal ordinals are handled; any other ordinal throws instead of being
          // ignored.
          throw new NoWhenBranchMatchedException();
        }
        profileSelectionViewModel.showDeleteConfirmation(false);
      } else if (profileSelectionViewModel.canSwitchToProfile(this.$item.getProfileSelected(), isPinEnabled)) {
        profileSelectionViewModel.requestPin(ProfileAction.Delete);
      } else {
        profileSelectionViewModel.deleteProfile();
      }
    } else {
      profileSelectionViewModel.showDeleteConfirmation(true);
    }
    return Unit.INSTANCE;
  }
}
