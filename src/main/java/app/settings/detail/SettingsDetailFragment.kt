/*
 * Shows the detail screen for one settings item in a Compose view hosted by a view-binding
 * fragment. onPrepare reads the item from the arguments, onResumeInit puts its title in the shared
 * toolbar, and onResume asks the view model to load it. The composable renders the view model's
 * state and sends intents back to it. One-off UiEvents, whether they come from the view model or
 * from the content, all pass through onUiEvent, which navigates, goes back or copies text.
 */
package app.settings.detail

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.databinding.ComposeContainerBinding
import app.model.ToolbarSettings
import app.settings.SettingsViewModel
import app.theme.AppTheme
import app.ui.base.BaseViewBindingFragment
import app.ui.components.ObserveAsEvents
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import settings.screen.SettingsDetailScreenContent
import android.content.ClipData
import android.content.ClipboardManager
import app.navigation.SettingsNavigator
import ui.SettingsIntent
import ui.UiEvent

class SettingsDetailFragment :
    BaseViewBindingFragment<SettingsViewModel, ComposeContainerBinding>(
        R.layout.fragment_settings_detail,
        SettingsViewModel::class,
    ) {

    /**
     * This stays null when the fragment has no arguments. In that case the toolbar title is null
     * and onResume sends no load intent.
     */
    private var settingsItem: SettingsItemVO? = null

    override fun onResumeInit() {
        sharedViewModel.setToolbarInfo(ToolbarSettings(title = settingsItem?.title))
    }

    override fun onResume() {
        super.onResume()
        // The load intent is sent on every resume, not only the first, so coming back to this
        // screen asks for the item again.
        settingsItem?.let { viewModel.dispatchIntent(SettingsIntent.LoadSettingsItem(it)) }
    }

    /**
     * Method midleware between uiState {uiState} and composable {SettingsDetailScreenContent}
     */
    @Composable
    fun SettingsDetailScreen() {
        val uiState by viewModel.getStateFlow().collectAsStateWithLifecycle()

        ObserveEvents()

        // While isLoading is true, only the event observer stays composed, and the content is
        // removed until the state reports that loading has finished.
        if (uiState.isLoading.not()) {
            SettingsDetailScreenContent(
                uiState = uiState,
                sendIntent = { viewModel.dispatchIntent(it) },
                sendEvent = ::onUiEvent,
            )
        }
    }

    @Composable
    fun ObserveEvents() {
        val events = viewModel.events
        val onEvent: (UiEvent) -> Unit = ::onUiEvent

        app.ui.components.ObserveAsEvents(
            events,
            onEvent = onEvent,
        )
    }

    private fun onUiEvent(uiEvent: UiEvent) {
        // A NavigateEvent is dropped when the host activity is not a SettingsNavigator. The back
        // and clipboard branches need the fragment attached, because requireActivity and
        // requireContext throw otherwise. The clip uses the copied text as its label as well.
        when (uiEvent) {
            is UiEvent.NavigateEvent -> (activity as? SettingsNavigator)?.show(uiEvent.settingsItem)
            is UiEvent.NavigateBackEvent -> requireActivity().onBackPressedDispatcher.onBackPressed()
            is UiEvent.ClipBoardEvent -> requireContext().getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(uiEvent.text, uiEvent.text))
        }
    }

    override fun setupViews(view: View) {
        binding = ComposeContainerBinding.bind(view)
    }

    override fun onPrepare() {
        val arguments = arguments ?: return
        // From API 33 the item is read through SettingsArguments. Older versions read the
        // parcelable stored under SETTINGS_ITEM directly.
        settingsItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SettingsArguments.getSettingsItem(arguments)
            } else {
                arguments.getParcelable("SETTINGS_ITEM")
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.composeView?.setContent {
            AppTheme {
                SettingsDetailScreen()
            }
        }
    }

    companion object
}
