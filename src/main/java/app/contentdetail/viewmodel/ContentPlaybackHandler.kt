/*
 * Handles the result of a playback lookup: on success it launches a coroutine in the view model
 * scope to update the page state with the returned value and autoPlay, and on failure it only
 * clears the loading flag.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.result2.Result2
import app.wam.video.WamSps
import kotlinx.coroutines.launch

internal class ContentPlaybackHandler(
    private val contentId: String,
    private val viewModel: ContentDetailViewModel,
    private val autoPlay: Boolean,
) : (Result2<WamSps>) -> Unit {
    override fun invoke(result: Result2<WamSps>) {
        when (result) {
            is Result2.Success -> viewModel.viewModelScope.launch {
                viewModel.updatePageState(autoPlay, result.value, contentId)
            }
            is Result2.Failure -> viewModel.reduceState { copy(isLoading = false) }
        }
    }
}
