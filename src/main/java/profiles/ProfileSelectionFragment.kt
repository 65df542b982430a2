/*
 * Shows the profile selection screen as a dialog that back presses and outside touches cannot
 * cancel. Its Compose content is hosted in the binding's view. setupViews reads an optional deep
 * link and a presentation flag from the arguments, and onResume asks the view model to refresh the
 * profiles. View-model events either dismiss this dialog and navigate home with the stored deep
 * link and the chosen profile, or open ProfileEditionFragment on top. Dismissal notifies the
 * activity when it implements DismissListener.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package profiles

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import analytics3.AnalyticsTracker
import app.databinding.FragmentPresentationProfileBinding
import app.theme.AppTheme
import app.ui.base.BaseDialogFragment
import app.navigation.DismissListener
import app.navigation.NavigationCommand
import app.ui.components.observeAsEvents
import app.ui.preview.screen
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import org.koin.android.ext.android.getKoinScope
import profile.pin.ProfileEvent
import profile.pin.ProfileNavigationEvent
import profiles.selection.ProfilesViewModel

class ProfileSelectionFragment : BaseDialogFragment<FragmentPresentationProfileBinding, ProfilesViewModel>(
    ProfilesViewModel::class
) {

    private val lazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsTracker>()
    }

    /**
     * Set in setupViews and read when navigating home. It stays null when no deep link was passed,
     * and that null goes into the navigation command.
     */
    private var deepLink: DeepLink? = null

    @Composable
    fun ObserveEvents() {
        viewModel.events.observeAsEvents { event ->
            when (event) {
                is ProfileNavigationEvent.NavigateToHome -> {
                    // The dialog is dismissed before navigating home through the stored deep link.
                    dismiss()
                    dependencies.navigate(NavigationCommand.DeepLinkProfile(deepLink, event.profile), requireActivity())
                }
                is ProfileNavigationEvent.NavigateToProfileFragment -> {
                    // No dismiss is called on this path, so this dialog stays open beneath the
                    // edit dialog.
                    ProfileEditionFragment.newInstance(event.profile, event.pinAlreadyConfirmed)
                        .show(parentFragmentManager, ProfileEditionFragment::class.java.name)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DismissListener)?.onDismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPresentationProfileBinding =
        FragmentPresentationProfileBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.fragmentProfileSelectionComposeView?.setContent {
            AppTheme {
                screen(viewModel)
                ObserveEvents()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Because the dialog cannot be cancelled, back key presses are routed to
        // FragmentBackKeyListener instead.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(FragmentBackKeyListener(this@ProfileSelectionFragment))
        }
    }

    override fun setupViews() {
        // From Android 13 (TIRAMISU) the typed getParcelable overload is used, and older versions
        // fall back to the untyped one.
        deepLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { it.getParcelable(DEEPLINK, DeepLink::class.java) }
        } else {
            arguments?.getParcelable(DEEPLINK)
        }

        val isPresentation = arguments?.getBoolean(IS_PRESENTATION)
        // Missing arguments give null and a missing key gives false, so SetPresentationScreen is
        // sent only when the flag is explicitly true.
        if (isPresentation == true) viewModel.dispatchIntent(ProfileEvent.SetPresentationScreen)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the profile list is reloaded each time
        // the fragment returns to the foreground.
        viewModel.dispatchIntent(ProfileEvent.RefreshProfiles)
    }

    companion object {
        private const val DEEPLINK = "DEEPLINK"
        private const val IS_PRESENTATION = "IS_PRESENTATION"
    }
}
