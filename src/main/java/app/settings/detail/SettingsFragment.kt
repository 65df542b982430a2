/*
 * Shows the top-level settings list in a Compose view and routes its one-off events to the host
 * activity. onResume sends LoadSettings each time the screen comes back. The composable renders
 * the view model's state and forwards intents to it, while ObserveEvents turns navigation events
 * into SettingsNavigator calls. The companion's trackClick is shared with
 * PreferencesEventListener, which logs consent-preference clicks through it.
 */
package app.settings.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics3.AnalyticsTracker
import analytics3.EventType
import app.databinding.ComposeFrameBinding
import app.model.ToolbarSettings
import app.navigation.SettingsNavigator
import app.settings.SettingsEntryViewModel
import app.theme.AppTheme
import app.ui.base.BaseViewBindingFragment
import app.ui.components.ObserveAsEvents
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import settings.screen.SettingsScreenContent
import ui.SettingsAction
import ui.SettingsEvent

class SettingsFragment : BaseViewBindingFragment<SettingsEntryViewModel, ComposeFrameBinding>(
    R.layout.fragment_settings,
    SettingsEntryViewModel::class,
) {

    /**
     * This is set in onAttach only when the host activity implements SettingsNavigator. While it
     * is null, NRS and detail navigation events are silently ignored.
     */
    private var callbacks: SettingsNavigator? = null

    override fun onResumeInit() {
        sharedViewModel.setToolbarInfo(ToolbarSettings(title = WasABI.getWordingString("modalCategory.settings.title")))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SettingsNavigator) callbacks = context
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatchIntent(SettingsAction.LoadSettings)
    }

    @Composable
    fun SettingsScreen() {
        val uiState by viewModel.getStateFlow().collectAsStateWithLifecycle()

        ObserveEvents()

        SettingsScreenContent(
            uiState = uiState,
            sendIntent = { viewModel.dispatchIntent(it) },
        )
    }

    @Composable
    fun ObserveEvents() {
        val events = viewModel.events
        val onEvent: (SettingsEvent) -> Unit = { uiEvent ->
            when (uiEvent) {
                is SettingsEvent.NRSEvent -> { callbacks?.showInfoWebLink(uiEvent.nrsId) }
                is SettingsEvent.NavigateToDetail -> { callbacks?.show(uiEvent.settingsItem) }
                // The consent preferences belong to the consent SDK, which has no screen here.
                is SettingsEvent.ShowDidomi -> {}
            }
        }

        app.ui.components.ObserveAsEvents(
            events,
            onEvent = onEvent,
        )
    }

    override fun setupViews(view: View) {
        binding = ComposeFrameBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.composeView?.setContent {
            AppTheme {
                SettingsScreen()
            }
        }
    }

    companion object {
        /**
         * Logs a CLICK event whose properties are the action, the name and the current page. The
         * page is VENDORS only when vendors is true, and false or null both give PREFERENCES. For
         * example, trackClick("VENDORS_Guardar", "Guardar", true) is tagged VENDORS, while the
         * same call with false is tagged PREFERENCES.
         */
        fun trackClick(action: String, name: String, vendors: Boolean?) {
            AnalyticsTracker.trackEvent(
                eventsHandler = WasABI.getEventsHandler(),
                eventType = EventType.CLICK,
                eventProperties = mutableMapOf(
                    YouboraFireEvent.ACTION.value to action,
                    YouboraFireEvent.NAME.value to name,
                    YouboraFireEvent.CURRENT_PAGE.value to if (vendors == true) "VENDORS" else "PREFERENCES"
                )
            )
        }
    }
}
