/*
 * Shows a dialog that confirms scheduling or deleting a recording, run as a suspend block that
 * ignores its scope. It reads the record and its action from the UI state and picks the wording by
 * the destination's enabled flag. It then formats a title from the movie title, start date, time
 * and label, and hands that title through notNull to SpannableDialogShower, whose confirm runs
 * PlayRequestAction.
 */
package app.playback3

import app.channels.formatHourMinute
import app.navigation.ViewUtils
import app.vps.VpsUiState
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import kotlinx.coroutines.CoroutineScope
import navigation2.Destination

/**
 * Shows the confirmation dialog for recording or deleting a recording when the state requests it.
 */
class DeleteRecordDialog(
    val state: VpsUiState,
    val fragment: BrariLorFragment,
    val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // onDone is reached only when the flag is set, the record exists and its action is a
        // RangeTimestampDestination; otherwise nothing runs.
        if (state.showRecordConfirmationDialog) {
            val record = state.currentAggregatedRecordVO
            val destination = record?.actionVO
            if (record != null && destination is Destination.RangeTimestampDestination) {
                val movieTitle = state.vpsVo?.title ?: ""
                // enabled means the recording is already programmed, so all three labels switch to
                // their delete variants.
                val isProgrammed = destination.enabled
                val prefix = when (isProgrammed) {
                    true -> WasABI.getWordingString("vps.third.delete.record.message")
                    false -> WasABI.getWordingString("vps.third.record.message")
                }
                val confirmText = when (isProgrammed) {
                    true -> WasABI.getWordingString("epg.option.removeRecord")
                    false -> WasABI.getWordingString("vps.third.record.movie")
                }
                val cancelText = when (isProgrammed) {
                    true -> WasABI.getWordingString("recordings.keep")
                    false -> WasABI.getWordingString("common.cancel")
                }
                // The date and the time both come from the range start; both are null when the
                // start is missing.
                val date = ViewUtils.formatWording(
                    prefix,
                    fragment.requireContext(),
                    movieTitle,
                    destination.start?.let { ViewUtils.formatDate(it) },
                    destination.start?.let { formatHourMinute(it) },
                    destination.label
                )
                date.notNull(
                    SpannableDialogShower(
                        fragment = fragment,
                        confirmLabel = confirmText,
                        cancelLabel = cancelText,
                        onConfirm = PlayRequestAction(destination, fragment, record)::invoke
                    )
                )
                // onDone runs right after the shower is passed to notNull, before the user answers
                // the dialog.
                onDone()
            }
        }
    }
}
