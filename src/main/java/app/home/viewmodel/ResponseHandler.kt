package app.home.viewmodel

import app.content.model.MediaItem
import app.vo.ErrorVO
import com.orange.es.wasabi.util.WasABIResponse

/**
 * selectedItem is the item removed from the list once the response reports no error.
 */
class ResponseHandler(private val viewModel: BaseRecordingsViewModel, private val selectedItem: MediaItem?): Function1<WasABIResponse<*, *>, Unit> {

    override fun invoke(response: WasABIResponse<*, *>) {
        if (response.hasError) {
            // Any error leaves the list unchanged and switches the content source to the error
            // state.
            viewModel.contentSource.value = ErrorVO()
        } else {
            selectedItem?.let { viewModel.removeItemFromRow(it) }
        }
    }

}
