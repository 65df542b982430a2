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
  public final CancelSignal signal;
  public final ProfileSelectionViewModel viewModel;
  public final ProfileEditionUiState item;

  public ProfileStateHandler(CancelSignal signal, ProfileSelectionViewModel viewModel, ProfileEditionUiState item) {
    this.signal = signal;
    this.viewModel = viewModel;
    this.item = item;
  }

  @Override
  public final Object invoke(Object pinEnabled) {
    // The argument must be a non-null Boolean, or unboxing throws.
    boolean isPinEnabled = (Boolean) pinEnabled;
    // The branch is chosen by the signal's declaration order, so reordering CancelSignal's
    // constants changes which action runs here.
    int ordinal = this.signal.ordinal();
    ProfileSelectionViewModel viewModel = this.viewModel;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          // Only three signal ordinals are handled; any other ordinal throws instead of being
          // ignored.
          throw new NoWhenBranchMatchedException();
        }
        viewModel.showDeleteConfirmation(false);
      } else if (viewModel.canSwitchToProfile(this.item.getProfileSelected(), isPinEnabled)) {
        viewModel.requestPin(ProfileAction.Delete);
      } else {
        viewModel.deleteProfile();
      }
    } else {
      viewModel.showDeleteConfirmation(true);
    }
    return Unit.INSTANCE;
  }
}
