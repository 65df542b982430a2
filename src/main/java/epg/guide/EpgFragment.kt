package epg.guide

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channels.AppState
import app.databinding.ComposeFrameBinding4
import app.model.Toolbar2
import app.theme.AppTheme
import app.ui.base.BaseFragment2
import app.ui.components.ObserveAsEvents
import app.viewmodel.AnalyticsEvent
import channels.ChannelMapper
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import epg.ui.screen.EpgScreenContent

/**
 * Hosts the Compose guide screen inside a fragment layout bound through ComposeFrameBinding4.
 */
class EpgFragment : BaseFragment2<EpgGuideViewModel, ComposeFrameBinding4>(
    R.layout.fragment_epg,
    EpgGuideViewModel::class
) {

    var searchQuery = ""

    override fun onPrepare() {
        arguments?.notNull { b ->
            b.getBoolean(NOTIFICATION_OPEN).notTrue { }
        }
    }

    override fun onResumeInit() {
        sharedViewModel.setToolbarInfo(Toolbar2(title = WasABI.getWordingString("guide.guideTV.title")))
    }

    @Composable
    fun EpgScreen() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        ObserveEvents()
        val onAction: (EpgEvent) -> Unit = onAction@{ action ->
            when (action) {
                is EpgEvent.NavigateToChannel -> dispatch2<Pair<String, String>>(DispatchCommand.CHL)(
                    action.channelId, action.infoType
                )

                is EpgEvent.SetFavorite -> {
                    // A null or blank channel id cannot be marked, so the event is ignored and no
                    // UACH dispatch follows.
                    if ((action.channelId).isNullOrBlank()) return@onAction
                    viewModel.setFavorite(action.channelId, action.isFavorite)
                    // Dispatched only after the view model has been told of the new favorite
                    // state.
                    dispatch0(DispatchCommand.UACH)
                }

                is EpgEvent.SetRecordingRequest -> viewModel.onSetRecordingRequest(action)
                is EpgEvent.OpenVodContent -> dispatch2<String>(DispatchCommand.CNTV)(action.programId)
                is EpgEvent.OpenLiveProgramDetail -> viewModel.onOpenLiveProgramDetailInvoked(
                    action.category, action.channelId, action.programId,
                    action.timestamp, action.sourceClick
                )

                is EpgEvent.OpenEventDetail -> viewModel.openEventDetail(action.programId)
                is EpgEvent.ScrollChannels -> reduceState { copy(scrollPosition = action.position) }
                is EpgEvent.ScrollPrograms -> reduceState { copy(programsScroll = action.position) }
                is EpgEvent.SetSearchFocusState -> reduceState { copy(hasFocus = action.hasFocus) }
                is EpgEvent.MetricsEpgClick -> viewModel.sendEventAnalytics(
                    option = wString("metrics.element_category.epg_channel"),
                    action = wString("metrics.action.click") + "_" + ChannelMapper.normalizeId(action.channelId),
                    module = action.title
                )

                is EpgEvent.SetReminder -> viewModel.onSetReminderRequest(action)
                is EpgEvent.DeleteReminder -> viewModel.onDeleteReminderRequest(action)
                // Stores the desired focus target in state so the screen can move focus on its
                // next composition.
                EpgEvent.GoToTopOfProgramList -> reduceState { copy(priorFocusLocation = FocusLocation.TopOfProgramList) }
                EpgEvent.LoadChannels -> viewModel.loadChannels()
                is EpgEvent.LockAction -> when (action) {
                    is EpgEvent.LockAction.UnlockChannel -> viewModel.unlockChannel(action.channelId)
                    is EpgEvent.LockAction.RemoveLockRestrictions -> viewModel.removeLockRestrictions()
                    is EpgEvent.LockAction.UpdateLockTemporarilyRemoved -> viewModel.updateLockTemporarilyRemoved()
                    is EpgEvent.LockAction.SetLastPlayedSelectedChannel -> viewModel.setLastPlayedSelectedChannel(
                        action.channelId
                    )
                }
            }
        }

        // Plain actions go through onAction above; onEvent passes the screen's own events straight
        // to the view model.
        EpgScreenContent(
            state = uiState,
            onAction = onAction,
            onEvent = { event -> viewModel.onAction(event) }
        )
    }

    @Composable
    fun ObserveEvents() {
        // Only the two catchup analytics types are handled; other types are ignored.
        ObserveAsEvents(viewModel.eventFlow) { action ->
            when (action.type) {
                AnalyticsEvent.Type.CATCHUP_LIST -> sendCatchupProgramAction(action.target)
                AnalyticsEvent.Type.CATCHUP_REPRODUCE -> sendCatchupReproduceAction(action.target)
            }
        }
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
        binding = ComposeFrameBinding4.bind(view)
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
        binding?.composeView?.setContent {
            AppTheme {
                EpgScreen()
            }
        }
    }
}
