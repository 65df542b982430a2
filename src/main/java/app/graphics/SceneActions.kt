/*
 * Turns WASABI scene actions into WamContentAction values. Each entry point is split on '/', and
 * its second segment picks an ActionType through parseActionType. Segments from the third onward
 * become the id, and the button icon picks the target. The find and select functions choose which
 * of a row's actions to map, and an action whose type cannot be parsed maps to null.
 */
package app.graphics

import app.action.ActionType
import content.ContentId
import app.wam.ActionTarget
import app.wam.WamContentAction
import app.wam.WamElementsInfo
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.RecordStatus
import com.orange.es.wasabi.refactor.microservice.model.ActionsOnEvents
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto.Row
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto.Row.Element
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto.Row.Element.Action
import java.util.Locale

/**
 * Pure helpers for WASABI scene/row JSON shapes and [WamContentAction] mapping.
 */
object SceneActions {
    /**
     * A null status, or any status other than the recorded one, passes the list through unchanged.
     */
    fun selectRecordingActions(actions: List<Action?>, element: Element): List<Action?> {
        if (element.status != null && element.status.equals(RecordStatus.RECORDED.status)) {
            // Only a single recording playback action is taken; otherwise the first action is kept.
            val action = actions.singleOrNull {
                val entryPoint = it?.entryPoint
                entryPoint != null && entryPoint.contains("playbackRecording")
            }
            // singleOrNull gives null when none or several actions match, so two playbackRecording
            // actions fall back to the first action. An empty list yields a one-element list
            // holding null.
            if (action != null) return listOf(action)
            return listOf(actions.firstOrNull())
        }
        return actions
    }

    /**
     * Takes the only action whose base is playbackProgram, else the first action, and maps it with
     * the row's context.
     */
    fun findPlaybackProgramAction(actions: List<Action?>, row: Row?): WamContentAction? {
        val action = actions.singleOrNull { it?.getBaseAction() == "playbackProgram" } ?: actions.firstOrNull()
        return action?.let { toContentAction(it, row) }
    }

    /**
     * Returns null unless exactly one action matches; unlike the other finders there is no
     * fallback to the first action.
     */
    fun findDefaultAction(actions: List<Action?>, row: Row?): WamContentAction? {
        val action = actions.singleOrNull { it?.getBaseAction() == "" }
        return action?.let { toContentAction(it, row) }
    }

    /** Path segments from index 2 onward, joined by `/`; empty when absent. */
    fun pathTail(parts: List<String>?): String {
        // A blank third segment gives an empty tail even when later segments exist. For example,
        // "x/playback/42/7" yields "42/7".
        val tail = parts?.takeIf { it.size > 2 && !it[2].isNullOrBlank() } ?: return ""
        return tail.subList(2, tail.size).joinToString(separator = "/")
    }

    /**
     * Maps WASABI deep-link segments ([parts]) to [ActionType], or null when unsupported.
     */
    fun parseActionType(parts: List<String>?): ActionType? = when (val branch = parts?.getOrNull(1)) {
        "playback", "playbackVideoAd" -> ActionType.PLAY
        "playbackRecording" -> ActionType.PLAY_RECORDING
        "playbackProgram" -> ActionType.PLAY_PROGRAM_U7D
        "" -> ActionType.PRESENTATION_SCREEN
        "vpsRecording" -> ActionType.PIS
        "openApp" -> ActionType.OPEN_APP
        "" -> ActionType.SUBSCRIBE
        "browsing" -> ActionType.BROWSING
        "browsingAdult" -> ActionType.BROWSING_ADULT
        "" -> ActionType.PLAY_CHANNEL
        "getRows" -> ActionType.GET_ROWS
        "getRowsAdult" -> ActionType.GET_ROWS_ADULT
        "addToList" -> ActionType.ADD_WISH_LIST
        "record" -> ActionType.RECORD
        "alert" -> ActionType.ADD_ALERT
        "" -> ActionType.PIS
        "startover" -> ActionType.STOV
        "null" -> ActionType.UNDEFINED
        "screen" -> when (parts?.getOrNull(3)) {
            "chipsRow" -> ActionType.SECTION_CHIPS
            "myRecordings" -> ActionType.SECTION_MY_RECORDING
            "myScheduledRecordings" -> ActionType.SECTION_MY_SCHEDULE_RECORDINGS
            "myPurchases" -> ActionType.SECTION_MY_PURCHASES
            "myWishList" -> ActionType.SECTION_MY_WISHLIST
            "myRentals" -> ActionType.SECTION_MY_RENTALS
            "continueWatching" -> ActionType.SECTION_MY_WATCHING
            "myAlerts" -> ActionType.SECTION_MY_ALERTS
            else -> null
        }
        "open" -> when (parts?.getOrNull(2)) {
            "ACCESO_MIS_CONTENIDOS" -> ActionType.SECTION_MORE_CONTENTS
            "lineUp" -> ActionType.LINEUP
            "myFavoriteChannels" -> ActionType.LINEUP_FAVS
            "epg" -> ActionType.EPG
            "catchupChannels" -> ActionType.SECTION_CATCHUP_CHANNELS
            "selectTeam" -> ActionType.SELECT_FAV_TEAM
            "myAlerts" -> ActionType.SECTION_MY_ALERTS
            else -> null
        }
        "recordingSeason" -> ActionType.RECORDING_SEASON
        else -> if (branch == "" || PathUtils.lowercaseEquals("", Locale.ROOT, "toLowerCase(...)", branch)) {
            ActionType.OPEN_NRS
        } else {
            // Unrecognised branch names give null, which makes toContentAction and
            // fromActionsOnEvents return null.
            null
        }
    }

    fun findPreferredAction(actions: List<Action?>, row: Row?): WamContentAction? {
        // firstOrNull, not singleOrNull, so when several actions match, the earliest one wins, and
        // vpsRecording counts as a match.
        val action = actions.firstOrNull {
            val name = it?.getBaseAction()
            name == "" || name == "vpsRecording"
        } ?: actions.firstOrNull()
        return action?.let { toContentAction(it, row) }
    }

    /**
     * For "x/playback/42" the split is [x, playback, 42], so this returns "playback". It returns
     * null when entryPoint is null or has no '/'.
     */
    fun Action.getBaseAction(): String? {
        return this.entryPoint?.split(*charArrayOf('/'))?.getOrNull(1)
    }

    /**
     * Mapea un [Action] de WASABI al [WamContentAction] interno a partir de los segmentos de [Action.entryPoint].
     */
    fun toContentAction(action: Action, row: Row?): WamContentAction? {
        val parts = action.entryPoint?.split(*charArrayOf('/'))
        // Unsupported types return before any wording lookup or element info is built.
        val type = parseActionType(parts) ?: return null
        val tail = pathTail(parts)
        // The icon is checked before the type, so an icon such as record sets the target whatever
        // the entry point says.
        val target = resolveTarget(action.buttonIcon, type)
        // Some icons take their label from wording keys instead of the payload.
        val overrideLabel = when (action.buttonIcon) {
            "alert" -> WasABI.getWordingString("modalCategory.alert")
            "record" -> WasABI.getWordingString("epg.option.record")
            "addToList" -> WasABI.getWordingString("modalCategory.wishlist.title")
            else -> action.buttonLabel
        }

        // Without a row, elementsInfo stays null. Otherwise it copies the row's home and row ids,
        // type, title and source.
        val contentElementsInfo = row?.let {
            WamElementsInfo(
                homeId = ContentId(it.elementsHomeId),
                rowId = ContentId(it.elementsRowId),
                type = it.type,
                title = it.title,
                source = it.source
            )
        }

        // The id is the path tail, so an entry point with two or fewer segments yields an empty
        // id.
        return WamContentAction(
            id = tail,
            action = type,
            iconUrl = target,
            title = overrideLabel,
            elementsInfo = contentElementsInfo,
            active = action.active
        )
    }

    fun resolveTarget(
        buttonIcon: String?,
        type: ActionType
    ) = when (buttonIcon) {
        "alert" -> ActionTarget.ADD_ALERT
        "startover" -> ActionTarget.STOV
        "addToList" -> ActionTarget.ADD_TO_LIST
        "record" -> ActionTarget.RECORD
        "playback", "playbackVideoAd", "playbackTrailer" -> ActionTarget.PLAY
        // Without a mapped icon, the target follows the action type (by ordinal).
        else -> when (type.ordinal) {
            // These are ActionType ordinals, so reordering that enum changes which types fall back
            // to PLAY.
            11, 25, 28 -> ActionTarget.PLAY

            else -> null
        }
    }

    /** Maps [ActionsOnEvents.action] like [toContentAction], without target, label or enabled state. */
    fun fromActionsOnEvents(element: ActionsOnEvents, row: Row?): WamContentAction? {
        // Events carry their entry point in action, and it is split the same way as
        // Action.entryPoint.
        val parts = element.action?.split(*charArrayOf('/'))
        val type = parseActionType(parts) ?: return null
        val id = pathTail(parts)

        val contentElementsInfo = row?.let {
            WamElementsInfo(
                homeId = ContentId(it.elementsHomeId),
                rowId = ContentId(it.elementsRowId),
                type = it.type,
                title = it.title,
                source = it.source
            )
        }

        // Events carry no icon, label or active flag, so those fields are left null.
        return WamContentAction(
            id = id,
            action = type,
            iconUrl = null,
            title = null,
            elementsInfo = contentElementsInfo,
            active = null
        )
    }
}
