/*
 * Finishes a recording order: success refreshes the recording tickets when startRecording is set,
 * reloads aggregated content and closes loading and the confirmation dialog; failure clears
 * loading and sets an error message.
 */
package app.contentdetail.viewmodel

import app.result2.Result2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

internal class RecordingResultHandler(
    private val startRecording: Boolean,
    private val viewModel: ContentDetailViewModel,
) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        when (result) {
            is Result2.Success -> {
                if (startRecording) viewModel.requestRecordingTicketList()
                viewModel.requestAggregatedContent()
                viewModel.reduceState { copy(isLoading = false, showRecordConfirmationDialog = false, currentAggregatedRecordVO = null) }
            }
            is Result2.Failure -> {
                val message = result.error?.message
                // A full recording quota gets its own wording; other errors show their message
                val text = if (message == "MAX_QUOTA_EXCEEDED") {
                    WasABI.getWordingString("common.record.errorStorage")
                } else {
                    // A null error or message gives an empty string, so errorMessage is set to
                    // empty text rather than null.
                    result.error?.message.orEmpty()
                }
                viewModel.reduceState { copy(isLoading = false, errorMessage = text) }
            }
        }
    }
}
