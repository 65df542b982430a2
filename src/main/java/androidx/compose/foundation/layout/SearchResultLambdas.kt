/*
 * Combines four lambda bodies in one Function1 chosen by the stored integer, where any value above
 * 2 handles a search response. The first three branches forward the captured object and argument
 * to helpers. The last one publishes either an error or the mapped search rows to the view model.
 * In both cases it ends by clearing loading.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.ui.node.TraversableNode
import com.orange.es.wasabi.model.WAMSearchResult
import com.orange.es.wasabi.util.WasABIResponse
import app.vo.ErrorVO
import kotlin.sequences.`SequencesKt___SequencesKt$minus$4`
import search3.SearchViewModel
import app.search.mapper.WamSearchRowMapper

/** Function shared by several lambdas; [dispatch] selects the body that runs. */
class SearchResultLambdas(@JvmField val captured: Any?, @JvmField val dispatch: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        return when (dispatch) {
            0 -> InsetsConsumingModifierNode.a(
                captured as InsetsConsumingModifierNode,
                p0 as TraversableNode
            )

            1 -> AndroidTextContextMenuToolbarProvider.h(
                captured as AndroidTextContextMenuToolbarProvider,
                p0 as Function0<*>
            )

            2 -> `SequencesKt___SequencesKt$minus$4`.a(captured as List<*>, p0)

            else -> {
                val response = p0 as WasABIResponse
                val hasError = response.hasError
                val viewModel = captured as SearchViewModel
                // On error the error value is set and the loading state is cleared.
                if (hasError) {
                    viewModel.errorLiveData.value = ErrorVO()
                    viewModel.loadingLiveData.value = false
                } else {
                    val data = viewModel.resultsLiveData
                    // This throws if the model is not a WAMSearchResult. Rows are mapped one to
                    // one in their original order.
                    data.value = (response.model as WAMSearchResult)
                        .rows.map { WamSearchRowMapper.mapSearchRow(it) }
                    // On success, loading is cleared after results are published.
                    viewModel.loadingLiveData.value = false
                }
                Unit
            }
        }
    }
}
