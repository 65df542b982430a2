/*
 * Renders a scrollable details panel for the program held in the EPG UI state, as a composable
 * function that takes the caller's padding. The class keeps the caller's state holders (video and
 * image visibility, mute flag, surface view, player) and reads them during composition, so changes
 * made on either side recompose this content. When epgProgram is null nothing is drawn. Action
 * clicks and dialog answers are sent to the view model as EpgEvents. The two confirmation dialogs
 * appear only while flags in the UI state are set, so the view model decides when they close.
 */
package app.epg.ui

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import app.epg.EpgProgramViewModel
import epg.ui.EpgEvent
import epg.ui.EpgProgramUiState
import app.channels.formatTime
import app.playback3.verticalDivider
import app.result2.RelativeDateFormatter
import app.vo.ParentalVO
import app.ui.components.NorvaRenLabel
import app.ui.components.MuteGradientButton
import ui.components.generic.LoadImageByUrl
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

import com.orange.es.wasabi.WasABI
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/**
 * The constructor takes references to MutableState holders rather than plain values, so the mute
 * write below is visible to the caller. Implementing a composable function type lets an instance
 * be passed directly wherever padding-taking content is expected.
 */
class ProgramDetailsModal(
    private val uiState: State<EpgProgramUiState>,
    private val context: Context,
    private val viewModel: EpgProgramViewModel,
    private val onEvent: (ViewEvent) -> Unit,
    private val isVideoHidden: MutableState<Boolean>,
    private val surfaceView: MutableState<VOSurfaceView?>,
    private val isFavorite: MutableState<Boolean>,
    private val bpkPlayer: MutableState<VOPlayerBpkExtended?>,
    private val isImageHidden: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        innerPadding: PaddingValues
    ) {
        // The caller's padding is applied first and then 16 dp of spacing; the scroll modifier
        // comes after both, so the padding stays outside the scrolled area.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The state is read inside the Column, so each new UI state value recomposes this
            // content.
            val program = uiState.value.epgProgram

            program?.let {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(8.dp))
                ) {
                    // The live check uses the wall clock at composition time. A program that
                    // starts or ends while it is on screen is not rechecked until some state read
                    // here changes and triggers recomposition.
                    if (it.isLiveAt(System.currentTimeMillis())) {
                        if (!isVideoHidden.value) {
                            // Inside the factory, `it` is the Context supplied by AndroidView, not
                            // the program. A surface already held by the caller is reused;
                            // otherwise a new one is built, and it is not written back to
                            // surfaceView.
                            AndroidView(
                                factory = { surfaceView.value ?: VOSurfaceView(it) },
                                modifier = Modifier.fillMaxSize()
                            )
                            // isFavorite works as the sound-on flag: isMuted is its negation, and
                            // a toggle stores the opposite of muted, then forwards muted to the
                            // player if one is set. Example: with isFavorite true, a toggle
                            // reporting muted = true sets isFavorite to false and calls
                            // setMuted(true).
                            MuteGradientButton(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(8.dp),
                                isMuted = !isFavorite.value,
                                onMuteToggle = { muted ->
                                    isFavorite.value = !muted
                                    bpkPlayer.value?.setMuted(muted)
                                }
                            )
                        }
                    }
                    // The image is declared after the video, so it is drawn over it. Hiding uses
                    // alpha 0 instead of leaving the image out, so the video shows through while
                    // the image keeps its place in the Box.
                    LoadImageByUrl(
                        url = it.imageUrl,
                        contentDescription = "programImage",
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(if(isImageHidden.value) 0f else 1f)
                    )
                }

                GenericText(
                    text = it.title,
                    type = TextStyleType.TITLE_MEDIUM,
                    textAlign = TextAlign.Center,
                    bold = true,
                    modifier = Modifier.fillMaxWidth()
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                ) {
                    LoadImageByUrl(
                        url = it.logoUrl,
                        contentDescription = "channel",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .width(32.dp)
                            .aspectRatio(1f),
                        contentScale = ContentScale.FillWidth
                    )
                    val spanishLocale = Locale.forLanguageTag("es-ES")
                    val programHour = it.startTime
                    // startTime is treated as epoch milliseconds and turned into a date in the
                    // device's zone, which matters near midnight. Example: a start at 23:30 UTC
                    // already falls on the next calendar day in a UTC+1 zone.
                    val date = Instant.ofEpochMilli(programHour).atZone(ZoneId.systemDefault()).toLocalDate()
                    // LocalDate.now() also uses the system zone, so the program date and "today"
                    // are compared in one zone before being described in Spanish.
                    val formattedDate = RelativeDateFormatter.format(date, spanishLocale, LocalDate.now())
                    GenericText(
                        text = "$formattedDate ",
                        type = TextStyleType.BODY_SMALL,
                        textAlign = TextAlign.Start
                    )
                    verticalDivider()
                    // The time range uses the same startTime as the date, followed by endTime,
                    // both through formatTime.
                    GenericText(
                        text = "${formatTime(programHour)}  -  ${formatTime(it.endTime)} ",
                        type = TextStyleType.BODY_SMALL,
                        textAlign = TextAlign.Start
                    )
                    // The rating is stored as text, and only a positive integer adds a divider and
                    // a badge. Example: "16" shows a 16 badge, while "0", "-1", a non-numeric
                    // string or null show nothing.
                    it.parentalRating?.toIntOrNull()?.takeIf { it > 0 }?.let { value ->
                        verticalDivider()
                        // The badge colour comes from the parental level that WasABI maps the
                        // rating number to.
                        val parentalVO = ParentalVO(value, WasABI.getParentalLevel(value).color)
                        NorvaRenLabel(
                            parental = parentalVO,
                            style = TextStyleType.LABEL_MEDIUM
                        )
                    }
                }

                GenericText(
                    text = it.description,
                    type = TextStyleType.BODY_SMALL,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start
                )

                // The actions get their own Column so they keep 8 dp spacing instead of the outer
                // 12 dp.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each action goes to the view model, which plays, shares or asks to confirm a
                    // recording or a reminder.
                    ProgramPisActions(
                        program = it,
                        onDismiss = {},
                        onItemClick = { action -> viewModel.dispatchIntent(EpgEvent.OnActionClicked(action)) }
                    )
                }

                // Both dialogs are driven by UI state flags, so they close only when an event
                // reaches the view model. A program that fails isValidProgramForAlert just closes
                // the dialog, with no alert stored.
                if (uiState.value.showEpgAlertConfirmationDialog) {
                    AlertConfirmationModal(
                        program = it,
                        context = context,
                        onConfirm = {
                            // The toggle closes the dialog once the reminder is stored.
                            if (it.isValidProgramForAlert()) viewModel.dispatchIntent(EpgEvent.UpdateAlert(it))
                            else viewModel.dispatchIntent(EpgEvent.OnCloseEpgAlertConfirmationDialogClicked)
                        },
                        onDismiss = { viewModel.dispatchIntent(EpgEvent.OnCloseEpgAlertConfirmationDialogClicked) },
                    )
                }

                if(uiState.value.showEpgRecordConfirmationDialog) {
                    // isSeason is passed through unchanged with the record order. Removal reads
                    // currentRecordVO again when confirmed; if the state holds no recording by
                    // then, no event is sent and the dialog stays open until it is dismissed.
                    RecordConfirmationModal(
                        program = it,
                        recording = uiState.value.currentRecordVO,
                        // The order or the removal closes the dialog when its answer comes.
                        onRecordConfirm = { isSeason -> viewModel.dispatchIntent(EpgEvent.OnRecord(it, isSeason)) },
                        onRemoveConfirm = { _ ->
                            uiState.value.currentRecordVO?.let { recording -> viewModel.dispatchIntent(EpgEvent.OnDeleteRecord(recording)) }
                        },
                        onDismiss = { viewModel.dispatchIntent(EpgEvent.OnCloseEpgRecordConfirmationDialogClicked) }
                    )
                }
            }
        }
    }
}
