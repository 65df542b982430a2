/*
 * Fetches a scene row through BrowsingApi and, when a tab is selected, narrows its items by genre
 * name and sorts them for my-recordings sources. run maps the DeferredRow result to a BaseSpec
 * list and then turns any non-Success result into an empty list, so it always returns
 * Result2.Success.
 */
package app.elements

import app.api2.BrowsingApi
import app.items.ItemProvider
import app.result2.Result2
import app.result2.map
import app.shared.BaseSpec
import app.usecase2.SuspendUseCase
import app.wam.WamElementsInfo
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import wam.scene.DeferredRow

class SceneElementsLoader(
    private val sceneRepository: BrowsingApi
) :
    SuspendUseCase<List<BaseSpec>, SceneElementsLoader.LoadParams> {

    data class LoadParams(val request: ElementRequest, val info: WamElementsInfo, val selectedRow: String?)

    override suspend fun run(params: LoadParams): Result2<List<BaseSpec>> {
        val elements = sceneRepository.requestElements(params.request, params.info)
            .map<DeferredRow, List<BaseSpec>> {
                // A null row yields an empty list; with no selection the row items are returned as
                // they are, neither limited to ItemProvider nor sorted.
                val row = it as DeferredRow?
                val targetSelected = params.selectedRow

                when {
                    row == null -> emptyList()
                    targetSelected == null -> row.items
                    else -> {
                        // Only ItemProvider items carry genres to test, so once a tab is selected
                        // every other item type is removed.
                        val filterIsInstance = row.items.filterIsInstance<ItemProvider>()
                        val baseSpecs = when (targetSelected) {
                            "Películas" -> filterIsInstance.filter { it.genres.any { it.name == "Cine" } }
                            "Series" -> filterIsInstance.filter { it.genres.any { it.name == "Series" } }
                            "Documentales" -> filterIsInstance.filter { it.genres.any { it.name == "Documental" } }
                            "Otros" -> {
                                // Otros keeps items with none of the three mapped genres,
                                // including items with no genres; an item tagged Cine and Drama is
                                // excluded, and any unknown tab name keeps every ItemProvider.
                                filterIsInstance.filter {
                                    it.genres.none {
                                        it.name in listOf(
                                            "Cine",
                                            "Series",
                                            "Documental"
                                        )
                                    } || it.genres.isEmpty()
                                }
                            }
                            else -> filterIsInstance
                        }

                        // Sorting with ItemComparator happens only on this filtered path, so an
                        // unfiltered my-recordings row keeps the order of row.items.
                        if (params.info.source?.contains("myRecordings") == true) {
                            baseSpecs.sortedWith(ItemComparator())
                        } else {
                            baseSpecs
                        }
                    }
                }
            }
        /**
         * A failed request and an empty row both reach the caller as Success(emptyList()).
         */
        return Result2.Success((elements as? Result2.Success)?.value ?: emptyList())
    }
}
