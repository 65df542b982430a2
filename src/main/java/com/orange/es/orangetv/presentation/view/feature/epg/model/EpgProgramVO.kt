package com.orange.es.orangetv.presentation.view.feature.epg.model

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.orange.es.orangetv.R
import com.orange.es.wasabi.util.bindable
import epg.ui.EpgAction
import app.navigation2.ContentItem
import app.channels.ContentType
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the constructor properties, so action is not carried across a parcel and
 * comes back as LOGIN.
 */
@Parcelize
data class EpgProgramVO(
        override val entryPoint: String,
        override val title: String,
        override val deepLinkType: ContentType = ContentType.EPG_PROGRAM,
        override val progressRatio: Float = 0f,
        override val subtitle: String = "",
        override val progress: Int? = 0,
        override val imageUrl: String = "",
        var channelId: String,
        val sourceId: Long?,
        val episodeId: String,
        val description: String = "",
        val endTime: Long = 0L,
        val startTime: Long = 0L,
        var logoUrl: String = "",
        val duration: Long = 0L,
        var rating: Float = 0f,
        val channelNumber: Int = 0,
        val categories: List<String> = emptyList(),
        val ageRating: Int = R.color.custom_dark_sky_blue,
        var replayable: Boolean = false,
        val recordable: Boolean = false,
        var channelName: String = "",
        val channelShortName: String = "",
        val catchupAvailable: Boolean = false,
        var isSubscribed: Boolean = false,
        var parentalRating: String? = null,
        var reminderSet: Boolean = false,
        val dismissed: Boolean,
        var highlighted: Boolean = false,
        val isFingerPrint: Boolean = false,
        val status: String? = null,
        // The guide's marks: an alert (reminder) set, a recording under way, partly or fully made.
        val hasAlert: Boolean = reminderSet,
        val isBeingRecorded: Boolean = false,
        val isRecordedPartially: Boolean = false,
        var hasRecording: Boolean = false,
        // The season and episode numbers a broadcast card shows, the actions its sheet offers and
        // what a tap on it does.
        val season: String = "",
        val episode: String = "",
        val actions: List<EpgAction> = emptyList(),
        val actionType: ActionType? = null,
        // The programme sheet's: whether its rating asks for the PIN before playing, and the
        // programme's other broadcasts.
        val requiresPin: Boolean = false,
        val seriesId: String = "",
        val alternativeEpg: List<EpgProgramVO> = emptyList()
) : BaseObservable(), ContentItem, Parcelable {

    enum class ActionType { TIMESHIFT, REPLAY, CATCHUP, NRS }

    enum class Action {
        LOGIN, PLAY, CONTINUE, SOON, NEED_SUBSCRIPTION, DISABLE
    }

    /**
     * Changes notify data-binding observers. A new instance starts at LOGIN until something
     * assigns another action.
     */
    var action: Action by bindable(Action.LOGIN)

    /** The program's id, which the program carries as its entry point. */
    val id: String get() = entryPoint

    /** A program that can be played now or continued. */
    val isPlayable: Boolean get() = action == Action.PLAY || action == Action.CONTINUE

    // True while the current time lies between the start and end time
    val isOnAir: Boolean get() {
        val now = System.currentTimeMillis()
        // Both bounds are inclusive, so a program counts as on air at exactly its start and end
        // millisecond. With the default times of 0 the range never reaches the current clock, so
        // such a program is never on air.
        return now <= endTime && startTime <= now
    }

    /** On air at [time]: from its start up to, not including, its end. */
    fun isLiveAt(time: Long): Boolean = time in startTime until endTime

    /** A reminder can be set only for a programme that has not begun yet. */
    fun isValidProgramForAlert(): Boolean = startTime > System.currentTimeMillis()
}
