/*
 * Handles a content lookup made before a purchase: on success a coroutine maps the result to
 * content details and hands them, with a prepaid purchase callback, to runIfAllowed; on failure
 * only loading is cleared.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.mapper2.ContentMapper
import app.result2.Result2
import app.wam.video.WamVps
import kotlinx.coroutines.launch

internal class PurchaseResultHandler(
    private val viewModel: ContentDetailViewModel,
    private val enabled: Boolean,
    private val contentId: String,
    private val title: String,
    private val isEnabled: Boolean,
) : (Result2<WamVps>) -> Unit {
    override fun invoke(result: Result2<WamVps>) {
        when (result) {
            is Result2.Success -> {
                viewModel.viewModelScope.launch {
                    val details = ContentMapper.toContentDetails(result.value, contentId, title)
                    // The title is passed as the callback's urlDetail; enabled is what
                    // runIfAllowed receives, while isEnabled becomes canPurchase.
                    val callback = PrepaidPurchaseCallback(
                        selection = result.value,
                        itemId = contentId,
                        urlDetail = title,
                        viewModel = viewModel,
                        canPurchase = isEnabled,
                    )
                    viewModel.runIfAllowed(enabled, details, callback)
                }
            }
            is Result2.Failure -> viewModel.reduceState { copy(isLoading = false) }
        }
    }
}
