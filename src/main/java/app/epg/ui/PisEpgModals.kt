/*
 * Shows an EPG program's details in a bottom sheet with a preview player, and builds the
 * confirmation dialogs for alerts and recordings. PisEpgModal collects the view model's state and
 * turns its one-shot events into calls to onEvent. It keeps the player engine, its surface, a
 * pending release runnable and the playing and released flags as remembered MutableState, and
 * hands these holders both to ProgramDetailsModal and to the events it emits. releasePlayer is the
 * shared teardown used on pause, destroy, leaving composition and dismissal. The two dialog
 * composables fill WasABI wording templates with program data and choose their buttons from alert,
 * series and recording state.
 */
package app.epg.ui

import android.content.Context
import android.os.Handler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.epg.EpgProgramViewModel
import app.navigation.ActionHandler
import app.navigation.ContentNavigationListener
import app.navigation.ViewUtils
import app.ui.components.ObserveAsEvents
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import app.channels.formatTime
import pin.ui.pinModal
import ui.components.generic.ButtonType
import ui.components.generic.ConfirmationModal
import ui.components.generic.GenericBottomSheet
import ui.components.generic.ModalButton
import data.recording.RecordingVO
import org.koin.androidx.compose.koinViewModel

/**
 * Texts RecordConfirmationModal derives once per program and recording; an empty advise means the
 * dialog gets no title.
 */
data class RecordTexts(
    val message: AnnotatedString,
    val primaryText: String,
    val seasonText: String,
    val advise: String
)

/**
 * Needs the hosting Context to implement ActionHandler for the alert toast; otherwise the toast
 * helper receives null.
 */
@Composable
fun PisEpgModal(
    modifier: Modifier.Companion = Modifier,
    viewModel: EpgProgramViewModel = koinViewModel(),
    program: EpgProgramVO,
    isFullscreen: Boolean,
    onDismiss: () -> Unit,
    onEvent: (ViewEvent) -> Unit
) {

    /**
     * The State holder itself is passed to ProgramDetailsModal so that it reads the latest value,
     * while `state` is the delegated read used here.
     */
    val stateHolder = viewModel.stateFlow.collectAsStateWithLifecycle()
    val state by stateHolder
    val context = LocalContext.current

    val actionHandler = context as? ActionHandler
    val navListener = context as? ContentNavigationListener

    /**
     * Starts true and is never changed in this function; it reaches ProgramDetailsModal as
     * isVideoHidden.
     */
    val players = remember { mutableStateOf(true) }
    /**
     * Seeded once from the first state, because remember has no key; later isMuted changes do not
     * reset it. It is passed as isFavorite.
     */
    val soundOn = remember { mutableStateOf(!state.isMuted) }
    val videoView = remember { mutableStateOf<VOSurfaceView?>(null) }

    val isPlaying = remember { mutableStateOf(false) }
    val isReleased = remember { mutableStateOf(false) }

    /**
     * Runnables stored in releaseExec are posted to this main-thread handler, so removeCallbacks
     * can cancel them.
     */
    val mainHandler = remember { Handler(context.mainLooper) }
    val releaseExec = remember { mutableStateOf<Runnable?>(null) }
    val voPlayer = remember { mutableStateOf<VOPlayerBpkExtended?>(null) }

    val lifecycleOwner = LocalLifecycleOwner.current
    /**
     * The lifecycle observer is registered once per lifecycleOwner, so it reads the program
     * through this updated state rather than the value captured at registration.
     */
    val currentProgram by rememberUpdatedState(program)

    // Releases the player when the screen goes to background and reselects the program on resume
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE ->
                    releasePlayer(isPlaying, isReleased, releaseExec, mainHandler, voPlayer, videoView)
                // Reselects only after a release. For example, ON_PAUSE sets isReleased to true,
                // so the next ON_RESUME selects currentProgram and clears the flag; a resume with
                // no pause before it does nothing.
                Lifecycle.Event.ON_RESUME -> if (isReleased.value) {
                    viewModel.onSelectProgram(currentProgram)
                    isReleased.value = false
                }
                // A second release here does no harm: releasePlayer uses safe calls and nulls
                // everything, so repeated calls find nothing left to stop.
                Lifecycle.Event.ON_DESTROY ->
                    releasePlayer(isPlaying, isReleased, releaseExec, mainHandler, voPlayer, videoView)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * With the Unit key this disposes only when the sheet leaves composition. At that point the
     * view model is told the screen is being left and the player is released.
     */
    DisposableEffect(Unit) {
        onDispose {
            viewModel.onLifecycleChange(entramos = false)
            releasePlayer(isPlaying, isReleased, releaseExec, mainHandler, voPlayer, videoView)
        }
    }

    /**
     * The program is selected on entry into composition and again whenever its id changes;
     * isReleased is reset below.
     */
    LaunchedEffect(program.id) {
        viewModel.onSelectProgram(program)
    }

    /**
     * Relaunches together with the effect above when the id changes, so an older release cannot
     * trigger a reselect on the next resume.
     */
    LaunchedEffect(program.id) {
        isReleased.value = false
    }

    /**
     * Only the SingleEvents branch drives the UI. Failure, Success and ActionCompleted are just
     * printed, and Lock, Unlock and several program events are ignored.
     */
    ObserveAsEvents(events = viewModel.events) { event ->
        when (event) {
            is GenericEvent.Failure -> {
                // A fixed fallback text is printed when the failure has no message.
                println("❌ Error: ${event.message ?: "Error desconocido"}")
            }
            is GenericEvent.Success -> {

                println("✅ Éxito con datos: ${event.data}")
            }
            is GenericEvent.Lock -> { }
            is GenericEvent.Unlock -> { }
            is GenericEvent.ActionCompleted -> {
                println("fun listo esto ha terminado esta accion: ${event.data} ${event.eventName} ")
            }
            is GenericEvent.SingleEvents -> when (event.dataEvent) {
                is ProgramEvents.NavigateToDetail -> onEvent(EpgInternalEvent.NavigateToDetail(event.dataEvent))
                is ProgramEvents.OnHaceFoco -> { }
                is ProgramEvents.CloseOverlay -> onEvent(ViewEvent.BackPressed)

                is ProgramEvents.ShowAlertAndStart -> {
                    // The engine holder is passed, not its value, so the receiver sees whichever
                    // player is current when it acts.
                    onEvent(EpgInternalEvent.ShowAlertAndStart(event.dataEvent, voPlayer))
                }

                is ProgramEvents.ShowAlertAlreadyOrderUpdate -> {

                    // The manager lambda shows the message of the action it is given; a null
                    // action shows nothing.
                    showAlertDialogToast(
                        actionHandler = actionHandler,
                        context = context,
                        dataEvent = event.dataEvent,
                        manager = { action ->
                            action?.showMessage()
                        }
                    )
                }

                is ProgramEvents.ProgramClicked -> {
                    onEvent(EpgInternalEvent.ProgramItemClicked(event.dataEvent.program))
                }

                is ProgramEvents.StartPlayer -> when (event.dataEvent) {
                    is PlaybackOrderStatus.Initialized -> {
                        // Acts only while a surface is pending. It cancels any scheduled release,
                        // stops and detaches the engine, then reattaches it to that surface.
                        // Clearing videoView afterwards makes a later Initialized skip this block
                        // until a new surface is set.
                        videoView.value?.let { surface ->
                            releaseExec.value?.let { mainHandler.removeCallbacks(it) }
                            voPlayer.value?.stop()
                            voPlayer.value?.setVideoView(null)

                            voPlayer.value?.let { player ->
                                player.setVideoView(surface)
                            }
                            videoView.value = null
                        }
                    }
                    // Nothing is started before the order is initialised.
                    is PlaybackOrderStatus.NotInitialized -> { }
                    is PlaybackOrderStatus.Error -> {  }
                    is PlaybackOrderStatus.StatusChanged -> {
                        // The status and the engine holder are forwarded so the receiver can start
                        // playback.
                        onEvent(EpgInternalEvent.StartPlayback(
                            isStatus = event.dataEvent,
                            voPlayer = voPlayer
                        ))
                    }
                }

                is ProgramEvents.PauseCurrentPlayback -> onEvent(EpgInternalEvent.OnPausePlayback(setReleaseExec = releaseExec, isReleased = isReleased))

                is ProgramEvents.MuteCurrentPlayback -> {
                    // Muting hands the release holders and the item to the receiver. Unmuting
                    // first clears the pending surface, then passes the handler, flags and holders
                    // for playback to resume.
                    if (event.dataEvent.isMuted) {
                        onEvent(EpgInternalEvent.OnMutePlayback(
                            releaseExec = releaseExec,
                            isReleased = isReleased,
                            vooP = voPlayer,
                            vo = event.dataEvent.item
                        ))
                    }
                    else {

                        videoView.value=null
                        onEvent(EpgInternalEvent.OnUnMutePlayback(
                            handler = mainHandler,
                            isPlaying = isPlaying,
                            tempExec = releaseExec,
                            mPlayer = voPlayer,
                            videoView = videoView
                        ))
                    }
                }

                is ProgramEvents.RefreshControls -> if (isPlaying.value) onEvent(EpgInternalEvent.AddVideoForController)
                is ProgramEvents.ShowPinModal -> { }
                is ProgramEvents.UpdateInfoUniqueKey -> { }
                is ProgramEvents.Unlock -> { }

                is ProgramEvents.OnListener -> when (event.dataEvent.action) {
                    is Listener.UpdatePlaybackStatus -> { }
                    is Listener.ForceCloseBottomSheet -> onEvent(EpgInternalEvent.ForceCloseBottomSheet)
                    is Listener.RemoveView -> onEvent(EpgInternalEvent.RemoveVideo)
                    is Listener.NavigateToChannels -> onEvent(EpgInternalEvent.NavigateToDetail(event.dataEvent))
                }
            }
        }
    }


    /**
     * The PIN dialog stays up while the state flag is set; both outcomes are reported to the view
     * model.
     */
    if (state.showPinModal) {

        pinModal(
            onDismiss = { viewModel.onPinDismiss() },
            onPinSuccess = { viewModel.onPinSuccess() }
        )
    }

    /**
     * Both dismissal paths notify the caller first and then tear down the player, so playback
     * never outlives the sheet.
     */
    GenericBottomSheet(
        modifier = modifier,
        onDismissRequest = {
            onDismiss()
            releasePlayer(isPlaying, isReleased, releaseExec, mainHandler, voPlayer, videoView)
        },
        // The close button's description.
        title = "Cerrar",
        onDismiss = {
            onDismiss()
            releasePlayer(isPlaying, isReleased, releaseExec, mainHandler, voPlayer, videoView)
        },
        hasTitle = true,
        useDialog = isFullscreen,
        // The details with the preview player: its surface and engine, the video hidden until a
        // preview plays (players) and the image hidden while it plays.
        content = { padding -> ProgramDetailsModal(
            uiState = stateHolder,
            context = context,
            viewModel = viewModel,
            onEvent = onEvent,
            isVideoHidden = players,
            surfaceView = videoView,
            isFavorite = soundOn,
            bpkPlayer = voPlayer,
            isImageHidden = isPlaying
        )(padding) }
    )
}

// Stops playback and clears the player, its surface and any pending release callback
fun releasePlayer(
    isPlaying: MutableState<Boolean>,
    isReleased: MutableState<Boolean>,
    releaseExec: MutableState<Runnable?>,
    mainHandler: Handler,
    voPlayer: MutableState<VOPlayerBpkExtended?>,
    videoView: MutableState<VOSurfaceView?>
) {
    // Setting isReleased makes the next ON_RESUME select the program again.
    isPlaying.value = false
    isReleased.value = true

    // The pending runnable is cancelled before its reference is dropped; once nulled, it could no
    // longer be removed from the handler.
    releaseExec.value?.let { mainHandler.removeCallbacks(it) }
    releaseExec.value = null

    // The engine is stopped and detached from its surface while still referenced, and only then
    // are both holders cleared.
    voPlayer.value?.stop()
    voPlayer.value?.setVideoView(null)

    videoView.value = null
    voPlayer.value = null
}

@Composable
fun AlertConfirmationModal(
    program: EpgProgramVO,
    context: Context,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // An existing alert switches both the message and the primary button to their removal wording.
    val isAlerted = program.hasAlert
    val wordingKey = if (isAlerted)
        "alerts.dialog.remove"
    else
        "alerts.dialog.add"
    // The template is fetched without a fallback text, unlike the button labels below.
    val template = WasABI.getWordingString(wordingKey)
    val fechaBarra = ViewUtils.formatDate(program.startTime)
    val horaCorta = formatTime(program.startTime)
    // The template receives title, date, short time and channel name in that order.
    val msg = ViewUtils.toAnnotatedString(
        ViewUtils.formatWording(
            template,
            context,
            // Typed as the text form's arguments (String?), which the plain form's Any does not take.
            *arrayOf<String?>(program.title,
            fechaBarra,
            horaCorta,
            program.channelName)
        )
    )

    // Cancel and an outside dismissal both call onDismiss; only the primary button confirms.
    ConfirmationModal(
        message = msg,
        buttons = listOf(
            ModalButton(
                text= WasABI.getWordingString(if (isAlerted)
                    "alerts.remove"
                else
                    "alerts.add",
                        if(isAlerted) "Quitar Alerta" else  "Programar Alerta"),
                type = ButtonType.PRIMARY,
                onClick = onConfirm
            ),
            ModalButton(
                text = WasABI.getWordingString("common.cancel", "Cancelar"),
                type = ButtonType.SECONDARY,
                onClick = onDismiss
            )
        ),
        onDismiss = onDismiss
    )
}

@Composable
fun RecordConfirmationModal(
    program: EpgProgramVO,
    recording: RecordingVO?,
    onRecordConfirm: (isSeason: Boolean) -> Unit,
    onRemoveConfirm: (isSeason: Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    val ctx = LocalContext.current
    // Editing means a recording already exists. A program counts as a series whenever its seriesId
    // is non-empty.
    val isEditing = recording != null
    val isSeries = program.seriesId.isNotEmpty()

    // Recomputed only when program or recording changes; ctx is not a key.
    val texts = remember(program, recording) {
        // Season mode comes from the existing recording and is false when there is none.
        val isSeason = recording != null && recording.isSeasonRecording
        val daySh = ViewUtils.formatDate(program.startTime)
        val title = program.title

        if (!isEditing) {
            // The two wording pieces are joined with a single space into one template.
            val template = if (!isSeries) {
                "${WasABI.getWordingString("recordings.orderRecording")} ${WasABI.getWordingString("recordings.dialogRecordingOne")}"
            } else {
                "${WasABI.getWordingString("recordings.orderRecording")} ${WasABI.getWordingString("recordings.dialogRecordingAll")}"
            }
            // For a new non-series recording the primary label is the plain record text.
            // seasonText is still built but is shown only for series.
            RecordTexts(
                message = ViewUtils.toAnnotatedString(ViewUtils.formatWording(template, ctx, *arrayOf<String?>(title, daySh, program.channelName))),
                primaryText = if (!isSeries) WasABI.getWordingString("epg.option.record", "Grabar")
                else WasABI.getWordingString("common.record.orderSeriesEpisode", "Grabar episodio"),
                seasonText = WasABI.getWordingString("common.record.orderSeriesSeason", "Grabar temporada"),
                advise = ""
            )
        } else {
            // The removal template gets the same title, date and channel arguments as the
            // recording template.
            val remove = WasABI.getWordingString("common.record.removeRecording")
            val removeSeries = if (!isSeries) {
                WasABI.getWordingString("epg.option.removeRecord", "Cancelar grabaci\u00f3n")
            } else {
                WasABI.getWordingString("common.record.removeSeriesEpisode", "Eliminar episodio")
            }
            val removeSeason = WasABI.getWordingString("common.record.removeSeriesSeason", "Eliminar temporada")
            // The warning applies only when removing a season recording of a series; otherwise it
            // is empty and the dialog has no title.
            val advise =
                if (isSeries && isSeason)
                    WasABI.getWordingString("common.record.removeSeriesAdvise",
                        "Si seleccionas eliminar temporada se borrar\u00e1n...")
                else ""

            RecordTexts(
                message = ViewUtils.toAnnotatedString(ViewUtils.formatWording(remove, ctx, *arrayOf<String?>(title, daySh, program.channelName))),
                primaryText = removeSeries,
                seasonText = removeSeason,
                advise = advise
            )
        }
    }

    // Examples: a new series gives episode, season and cancel; editing a single-episode series
    // recording gives remove episode and cancel; a non-series program gives the primary button and
    // cancel.
    val buttons = buildList {
        // false marks a single-episode action for either callback.
        add(ModalButton(texts.primaryText, ButtonType.PRIMARY) {
            if (isEditing) onRemoveConfirm(false) else onRecordConfirm(false)
        })
        // The season button appears for a new series recording, or when the existing recording is
        // a season recording.
        if (isSeries && (!isEditing || recording?.isSeasonRecording == true)) {
            add(ModalButton(texts.seasonText, ButtonType.PRIMARY) {
                if (isEditing) onRemoveConfirm(true) else onRecordConfirm(true)
            })
        }
        add(ModalButton(
            WasABI.getWordingString("common.cancel", "Cancelar"),
            ButtonType.SECONDARY,
            onDismiss
        ))
    }

    ConfirmationModal(
        message = texts.message,
        title = texts.advise.takeIf { it.isNotEmpty() },
        buttons = buttons,
        onDismiss = onDismiss
    )
}
