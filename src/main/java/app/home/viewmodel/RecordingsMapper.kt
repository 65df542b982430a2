/*
 * Turns a recordings lookup result into UI state on the given view model. On success in search
 * mode, it sorts the recordings by order, points each image and channel image path at the image
 * base URL, maps each recording to a card and posts a single row named by title. On failure, it
 * sets an error on contentSource.
 */
package app.home.viewmodel

import analytics.StringUtils.joinUrl
import app.content.model.NavigationRowVO
import app.lineup.ApiUrls
import app.mapping3.toRecordingCard
import app.result2.Result2
import app.vo.ErrorVO
import com.orange.es.wasabi.model.WAMRecording

class RecordingsMapper(
    private val isSearchMode: Boolean,
    private val title: String,
    private val viewModel: BaseRecordingsViewModel,
): Function1<Result2<List<WAMRecording>>, Unit> {

    override fun invoke(result: Result2<List<WAMRecording>>) {
        when (result) {
            is Result2.Success -> {
                @Suppress("UNCHECKED_CAST")
                val items = result.value as List<WAMRecording>
                // A success outside search mode posts nothing and leaves the current rows as they
                // are.
                if (isSearchMode) {
                    // One leading slash is removed from each path before it is joined to the base
                    // URL, and copy carries the rewritten URLs into the card mapping.
                    val cards = items.sortedBy { it.order }.map { item ->
                        val newItem = item.copy(
                            imageUrl = joinUrl(
                                ApiUrls.getImageBaseUrl(),
                                item.imageUrl?.removePrefix("/")
                            ),
                            channelImageUrl = joinUrl(
                                ApiUrls.getImageBaseUrl(),
                                item.channelImageUrl?.removePrefix("/")
                            )
                        )

                        newItem.toRecordingCard()
                    }
                    val rowVo = NavigationRowVO(id = title, items = cards, title = title)
                    // This replaces the whole row list with one row whose id and title are both
                    // title.
                    viewModel.itemsLiveData.postValue(listOf(rowVo))
                }
            }
            is Result2.Failure -> {
                viewModel.contentSource.value = ErrorVO()
            }
        }
    }
}
