/*
 * Maps alert and program records into the view objects used by the programme guide. Missing text
 * fields become empty strings and missing times become 0. For a program, the mapper derives a
 * single action from subscription, interactivity, air time and playback progress, and a list of
 * extra actions from the channel.
 */
package epg

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMProgram2
import app.alerts2.WamAlert
import app.channels.ContentType
import epg.ui.EpgAction
import java.util.concurrent.TimeUnit

/**
 * Builds the view object in argument order; the progress field is fixed at 0 and the position
 * defaults to 0 when channelPosition is null.
 */
fun WamAlert.toNotifyProgram(
    isNotified: Boolean,
    channelPosition: Long?,
) = NotifyProgramVO(
    programId?.value ?: "",
    programName ?: "",
    WasABI.getPlatformImageUrl(imageUrl.imageUrl ?: ""),
    ContentType.EPG_PROGRAM,
    1.7768f,
    "",
    null,
    0L,
    "",
    startDate ?: 0L,
    channelPosition ?: 0L,
    name ?: "",
    isNotified,
)

fun WAMProgram2.toEpgProgram(
    channel: WAMChannel?,
    progressTimeInMs: Int,
    isNotified: Boolean,
): EpgProgramVO {
    val isInteractive = channel?.interactiveUrl.isNullOrEmpty().not()
    val isSubscribedProgram = channel?.isSubscribed == true
    val now = System.currentTimeMillis() // date now
    // When now equals endDate, none of these three flags is true.
    val isOnAir = startDate <= now && now < endDate
    val isPast = now > endDate
    val isSoon = now < startDate

    // Branch order matters: subscription wins, and past non-interactive programs fall through to
    // CONTINUE or PLAY. For example, subscribed, not interactive, ended, with progressTimeInMs
    // 1200, gives CONTINUE.
    val programState = when {
        isSubscribedProgram.not() -> EpgProgramVO.Action.NEED_SUBSCRIPTION
        // An interactive channel cannot offer playback outside air time: a future program gives
        // SOON, and an ended one gives DISABLE.
        isInteractive && isOnAir.not() -> {
            if (isSoon) EpgProgramVO.Action.SOON else EpgProgramVO.Action.DISABLE
        }

        isOnAir.not() && isPast.not() -> EpgProgramVO.Action.SOON

        progressTimeInMs > 0 -> EpgProgramVO.Action.CONTINUE
        else -> EpgProgramVO.Action.PLAY
    }

    // With no channel there are no actions, and RECORD is offered only alongside REMIND on
    // recordable channels.
    val actions: List<EpgAction> = if (channel != null) {
        if (channel.isRecordable) {
            listOf(EpgAction.REMIND, EpgAction.RECORD)
        } else {
            listOf(EpgAction.REMIND)
        }
    } else {
        emptyList()
    }

    // Duration is truncated to whole minutes, so 5,430,000 ms gives 90.
    return EpgProgramVO(
        entryPoint = this.id,
        title = this.name,
        imageUrl = WasABI.getPlatformImageUrl(this.imageUrl),
        channelId = channel?.id ?: this.externalChannelId,
        sourceId = this.genericId,
        episodeId = this.episodeId,
        description = this.description,
        endTime = this.endDate,
        startTime = this.startDate,
        logoUrl = WasABI.getPlatformImageUrl(channel?.logo ?: ""),
        duration = TimeUnit.MILLISECONDS.toMinutes((endDate - startDate)),
        categories = this.genreEntityList,
        recordable = channel?.isRecordable ?: false,
        replayable = this.isRecordableEnabled,
        channelName = channel?.name ?: "",
        catchupAvailable = this.isCatchup,
        isSubscribed = isSubscribedProgram,
        reminderSet = isNotified,
        dismissed = false,
        isFingerPrint = channel?.isFingerPrintEnabled ?: false,
        actions = actions,
    ).also { it.action = programState }
}
