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
 * Fields the alert does not carry are filled with empty strings, zero or null. A missing start
 * date or channel position becomes 0L.
 */
fun WamAlert.toNotifyProgram(
    isNotified: Boolean,
    channelPosition: Long?,
) = NotifyProgramVO(
    programId.value ?: "",
    programName ?: "",
    WasABI.getPlatformImageUrl(imageUrl.url ?: ""),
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

/**
 * A progressTimeInMs above zero turns a playable program into CONTINUE instead of PLAY.
 */
fun WAMProgram2.toEpgProgram(
    channel: WAMChannel?,
    progressTimeInMs: Int,
    isNotified: Boolean,
): EpgProgramVO {
    val isInteractive = channel?.interactiveUrl.isNullOrEmpty().not()
    val isSubscribedProgram = channel?.isSubscribed == true
    val now = System.currentTimeMillis() // date now
    // Start is inclusive and end is exclusive. At now == endDate the program is neither on air nor
    // past, so it falls through to SOON.
    val isOnAir = startDate <= now && now < endDate
    val isPast = now > endDate
    val isSoon = now < startDate

    // Branch order matters. A missing subscription wins over every other state, and a null channel
    // also counts as unsubscribed.
    val programState = when {
        isSubscribedProgram.not() -> EpgProgramVO.ProgramState.NEED_SUBSCRIPTION
        // An interactive channel that is not on air is SOON only before its start. Otherwise it is
        // DISABLE.
        isInteractive && isOnAir.not() -> {
            if (isSoon) EpgProgramVO.ProgramState.SOON else EpgProgramVO.ProgramState.DISABLE
        }

        // This catches programs that are not on air and not past: future programs, plus the
        // boundary instant now == endDate.
        isOnAir.not() && isPast.not() -> EpgProgramVO.ProgramState.SOON

        progressTimeInMs > 0 -> EpgProgramVO.ProgramState.CONTINUE
        else -> EpgProgramVO.ProgramState.PLAY
    }

    // With no channel no actions are offered. RECORD is added only when the channel is recordable.
    val actions: List<EpgAction> = if (channel != null) {
        if (channel.isRecordable) {
            listOf(EpgAction.ALERT, EpgAction.RECORD)
        } else {
            listOf(EpgAction.ALERT)
        }
    } else {
        emptyList()
    }

    // Duration is truncated to whole minutes, so 5,430,000 ms gives 90. An empty NRS_External_ID
    // becomes a null internalChannelId.
    return EpgProgramVO(
        id = this.id,
        name = this.name,
        imageUrl = WasABI.getPlatformImageUrl(this.imageUrl),
        externalChannelId = channel?.id ?: this.externalChannelId,
        genericId = this.genericId,
        hasEpisodeId = this.episodeId,
        hasTempId = null,
        description = this.description,
        endDate = this.endDate,
        startDate = this.startDate,
        channelImageUrl = WasABI.getPlatformImageUrl(channel?.logo ?: ""),
        duration = TimeUnit.MILLISECONDS.toMinutes((endDate - startDate)),
        parentalLevel = this.parentalLevel,
        genreList = this.genreEntityList,
        isRecordable = channel?.isRecordable ?: false,
        isWatchOverRestart = this.isRecordableEnabled,
        channelName = channel?.name ?: "",
        channelLogoColorCode = null,
        isCatchupAvailable = this.isCatchup,
        isFingerprintOn = channel?.isFingerPrintEnabled ?: false,
        isSubscribed = isSubscribedProgram,
        internalChannelId = channel?.NRS_External_ID?.takeIf { it.isNotEmpty() },
        isNotified = isNotified,
        isWatchedOnTv = false,
        isRecorded = false,
        externalIdEpisode = null,
        isInteractiveEnabled = isInteractive,
        currentSeason = seriesSeason,
        programState = programState,
        isDialogAlertShowing = false,
        isPopupRecordVisible = false,
        actions = actions,
    )
}
