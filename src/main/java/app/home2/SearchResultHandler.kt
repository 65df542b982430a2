/*
 * Turns a grid page result into view model updates. On success it maps series and movies to poster
 * items (compact) or list items and appends them to the first section's items. It then posts that
 * combined list as a single untitled row, along with a title.
 */
package app.home2

import app.analytics.wam2.WamFilterScene
import app.content.model.ActionItem
import app.content.model.NavigationRowVO
import app.mapping3.toListItem
import app.mapping3.toPosterItem
import app.result2.Result2
import app.vo.ErrorVO
import app.wam.movie.WamMovie
import app.wam.series.WamSeries

class SearchResultHandler(
    val viewModel: BrowseViewModel,
    val compact: Boolean,
) : (Result2<*>) -> Unit {
    override fun invoke(response: Result2<*>) {
        when (response) {
            is Result2.Success -> {
                val data = response.value as WamFilterScene
                // maxItems is the total across all pages, not this page's size.
                val totalCount = data.items.maxItems
                viewModel.totalCount = totalCount

                // Items that are neither WamSeries nor WamMovie are dropped, so a page of 10 may
                // add fewer than 10.
                val newData = data.items.items.mapNotNull { item ->
                    when (item) {
                        is WamSeries -> if (compact) item.toPosterItem() else item.toListItem()

                        is WamMovie -> if (compact) item.toPosterItem() else item.toListItem()

                        else -> null
                    }
                }

                val newList = mutableListOf<ActionItem>().apply {
                    // Earlier items come from viewModel.sections, not from mutableResults; with 20
                    // there and 10 new, the posted row holds 30.
                    addAll(viewModel.sections?.firstOrNull()?.items.orEmpty())
                    addAll(newData)
                }
                viewModel.mutableResults.postValue(listOf(NavigationRowVO("", items = newList)))
                // A null source gives the title "POPULAR".
                viewModel.mutableTitle.postValue(data.source ?: "POPULAR")
            }

            is Result2.Failure -> {
                // Failure posts to the view model's content source, not mutableError: the host's
                // error listener shows it, observers of error see nothing from here.
                viewModel.contentSource.postValue(ErrorVO())
            }
        }
    }
}
