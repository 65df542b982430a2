package app.home2

import app.analytics.wam2.WamFilterScene
import app.content.model.NavigationRowVO
import app.mapping3.toListItem
import app.mapping3.toPosterItem
import app.result2.Result2
import app.vo.ErrorVO
import app.wam.movie.WamMovie
import app.wam.series.WamSeries
import kotlin.text.StringsKt

class SearchResultHandler(
    val viewModel: BrowseViewModel,
    val compact: Boolean,
) : (Result2<*>) -> Unit {
    override fun invoke(response: Result2<*>) {
        when (response) {
            is Result2.Success -> {
                // The cast throws ClassCastException if a success carries anything other than a
                // WamFilterScene.
                val data = response.value as WamFilterScene
                val totalCount = data.items.maxItems
                viewModel.totalCount = totalCount

                // Only series and movies are kept; compact mode maps them to poster items,
                // otherwise to list items.
                val newData = data.items.items.mapNotNull { item ->
                    when (item) {
                        is WamSeries -> if (compact) item.toPosterItem() else item.toListItem()

                        is WamMovie -> if (compact) item.toPosterItem() else item.toListItem()

                        else -> null
                    }
                }

                // Results are appended to the items of the first existing section, so repeated
                // calls grow one list; with no sections the list holds only the new page.
                val newList = mutableListOf<Any>().apply {
                    addAll(viewModel.sections?.firstOrNull()?.items.orEmpty())
                    addAll(newData)
                }
                viewModel.mutableResults.postValue(listOf(NavigationRowVO("", items = newList)))
                viewModel.mutableTitle.postValue(StringsKt.x(data.source, "POPULAR"))
            }

            is Result2.Failure -> {
                // Failure posts to errorLiveData, not mutableError, so observers of error see
                // nothing from here.
                viewModel.errorLiveData.postValue(ErrorVO())
            }
        }
    }
}
