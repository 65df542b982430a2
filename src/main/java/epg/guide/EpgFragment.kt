package epg.guide

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.toInfoToPlayerVo
import app.channels.AppState
import app.databinding.FragmentEpgBinding
import app.epg.ui.EpgInternalEvent
import app.model.ToolbarSettings
import app.navigation.NavigationCommand
import app.theme.AppTheme
import app.ui.base.BaseViewBindingFragment
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import androidx.compose.runtime.Composable
import epg.ui.screen.EpgPager

/**
 * Hosts the Compose guide screen inside a fragment layout bound through FragmentEpgBinding.
 */
class EpgFragment : BaseViewBindingFragment<EpgGuideViewModel, FragmentEpgBinding>(
    R.layout.fragment_epg,
    EpgGuideViewModel::class
) {

    var searchQuery = ""

    override fun onPrepare() {
        // Opening from a notification changes nothing in the guide itself.
        arguments?.notNull { b -> b.getBoolean(NOTIFICATION_OPEN) }
    }

    override fun onResumeInit() {
        sharedViewModel.setToolbarInfo(ToolbarSettings(title = WasABI.getWordingString("guide.guideTV.title")))
    }

    /**
     * The mobile guide: live and by-channel pages over the view model's state; the screen's
     * intents go straight to the view model.
     */
    @Composable
    fun EpgScreen() {
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
        EpgPager(
            uiState = uiState,
            requestFocus = true,
            sendIntent = viewModel::dispatchIntent,
            // A programme played from its sheet goes to the player through the app's navigator:
            // live while on air, its catch-up once over (as its player info's type says).
            onEvent = { event ->
                if (event is EpgInternalEvent.ProgramItemClicked) service.value.navigate(NavigationCommand.ResumePlayer(event.program.toInfoToPlayerVo()), requireActivity())
            }
        )
    }

    companion object {
        /**
         * Argument key read in onPrepare to tell whether the screen was opened from a
         * notification.
         */
        const val NOTIFICATION_OPEN = "notificationOpen"
    }

    override fun setupViews(view: View) {
        // Binding must be set here, before onViewCreated reads it to attach the Compose content.
        binding = FragmentEpgBinding.bind(view)
    }

    override fun onResume() {
        // Both session values are cleared on every resume, before the base class runs its own
        // resume logic.
        AppState.sessionToken = null
        AppState.sessionKey = null
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, no content is set and the screen stays empty.
        binding?.composeItemFrame?.setContent {
            AppTheme {
                EpgScreen()
            }
        }
    }
}
