/*
 * Shows the profile editing screen in a dialog fragment whose Compose content is hosted in a view
 * from the binding. newInstance stores the profile and the PIN flag in the arguments. setupViews
 * reads them back and sends a LoadProfile intent to the view model. The Compose content draws the
 * screen and, through ObserveEvents, dismisses the dialog on a NavigateBack event. Dismissal then
 * notifies the activity when it implements DismissListener.
 */
package profiles

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import app.databinding.FragmentProfileBinding
import app.profileedit.ProfileEditionScreen
import app.theme.AppTheme
import app.ui.base.BaseDialogFragment
import app.navigation.DismissListener
import app.ui.components.observeAsEvents
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import profiles.selection.ProfileSelectionViewModel
import profileedit.ProfileEditAction
import profileedit.ProfileEditNavigationEvent

class ProfileEditionFragment : BaseDialogFragment<FragmentProfileBinding, ProfileSelectionViewModel>(
    ProfileSelectionViewModel::class
) {

    @Composable
    fun ObserveEvents() {
        // NavigateBack is the only event handled here, so the dialog closes only when the view
        // model asks for it.
        viewModel.events.observeAsEvents { event ->
            when (event) {
                is ProfileEditNavigationEvent.NavigateBack -> {
                    dismiss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first. The activity is told afterwards only if it implements
        // DismissListener, so other hosts get no callback.
        super.onDismiss(dialog)
        (activity as? DismissListener)?.onDismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding =
        FragmentProfileBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable. When it is null no content is set and the dialog shows nothing.
        binding?.fragmentProfileEditionComposeView?.setContent {
            AppTheme {
                ProfileEditionScreen(
                    viewModel = viewModel,
                    isPreview = false
                )
                ObserveEvents()
            }
        }
    }

    override fun setupViews() {
        // This is null when there are no arguments, and it becomes false below, so the PIN is
        // treated as not yet confirmed.
        val isPinAlreadyConfirmed = arguments?.getBoolean(PIN_ALREADY_CONFIRMED)
        // The profile may be null, either stored as null by newInstance or absent, and it is
        // passed on unchanged.
        val profile: ProfileVO? = arguments?.getParcelable(PROFILE)

        viewModel.dispatchIntent(
            intent = ProfileEditAction.LoadProfile(
                profile = profile,
                pinAlreadyConfirmed = isPinAlreadyConfirmed ?: false
            )
        )
    }

    companion object {
        private const val PIN_ALREADY_CONFIRMED = "PIN_ALREADY_CONFIRMED"
        private const val PROFILE = "PROFILE"

        fun newInstance(profile: ProfileVO?, pinAlreadyConfirmed: Boolean) = ProfileEditionFragment().apply {
            arguments = bundleOf(PROFILE to profile, PIN_ALREADY_CONFIRMED to pinAlreadyConfirmed)
        }
    }
}
