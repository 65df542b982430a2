/*
 * Shows a dialog that confirms adding or removing an alert, run as a suspend block that ignores
 * its scope. It takes the alert and its timestamp destination from the UI state, picks the wording
 * by the destination's enabled flag, and formats a title from movie title, date, time and label.
 * Confirming calls the fragment view model's launchScope.
 */
package app.playback3

import app.channels.formatHourMinute
import app.contentdetail.viewmodel.launchScope
import app.navigation.ViewUtils
import app.vps.VpsUiState
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import kotlinx.coroutines.CoroutineScope
import navigation2.Destination

/**
 * Shows the confirmation dialog for adding or removing an alert when the state requests it.
 */
class RemoveReminderDialog(
    val state: VpsUiState,
    val fragment: BrariLorFragment,
    val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.showAlertConfirmationDialog) {
            val alertVo = state.currentAlertVO
            val destination = alertVo?.actionVO

            // Only a TimestampDestination is handled; any other action type leaves the dialog
            // unshown and onDone uncalled.
            if (alertVo != null && destination is Destination.TimestampDestination) {
                val movieTitle = state.vpsVo?.title ?: ""
                with(BrariLorFragment) {
                    // enabled means the alert already exists, so the remove wording is used; the
                    // cancel label is the same in both cases.
                    val isRemove = destination.enabled
                    val prefix = when (isRemove) {
                        true -> WasABI.getWordingString("alerts.dialog.remove")
                        false -> WasABI.getWordingString("alerts.dialog.add")
                    }
                    val confirmText = when (isRemove) {
                        true -> WasABI.getWordingString("alerts.remove")
                        false -> WasABI.getWordingString("alerts.add")
                    }
                    val date = ViewUtils.formatWording(
                        prefix,
                        fragment.requireContext(),
                        movieTitle,
                        destination.timestamp?.let { ViewUtils.formatDate(it) },
                        destination.timestamp?.let { formatHourMinute(it) },
                        destination.label
                    )
                    // launchScope gets the same enabled flag that chose the wording, together with
                    // the alert id.
                    date.notNull(
                        SpannableDialogShower(
                            fragment = fragment,
                            confirmLabel = confirmText,
                            cancelLabel = WasABI.getWordingString("common.cancel"),
                            onConfirm = { fragment.getViewModel().launchScope(destination.enabled, alertVo.id) }
                        )
                    )
                    onDone()
                }
            }
        }
    }
}
