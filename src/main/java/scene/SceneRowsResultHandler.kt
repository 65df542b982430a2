/*
 * Merges one fetched page of scene rows into the view model and the screen state. Pages accumulate
 * in viewModel.listeners across calls: landing scenes append whole sections, grid scenes append
 * items into a single row. viewModel.busy is raised once a page comes back shorter than pageSize,
 * which ends paging. While nothing has been gathered and paging is not over, the handler asks the
 * view model to load the scene again with the same filters; otherwise it dispatches the title and
 * reduces state through SceneRowsUpdater.
 */
package scene

import com.orange.es.orangetv.presentation.view.feature.scene.model.SceneVO
import com.orange.es.wasabi.util.notNull
import app.browse.WamBrowsingBlockUseCase
import app.content.model.ActionItem
import app.vo.ErrorVO
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.mapping3.toListItem
import app.mapping3.toPageSection
import app.mapping3.toPosterItem
import api.contract.DevicesContract
import app.wam.row.RowItem as PosterRowItem
import app.result2.Result2

class SceneRowsResultHandler(
    private val viewModel: SceneViewModel,
    private val scene: SceneVO,
    private val pageSize: Int,
    private val filterByDay: String?,
    private val filterByChannel: String?
) : (Result2<WamBrowsingBlockUseCase.WamBrowsingBlock?>) -> Unit {
    override fun invoke(result: Result2<WamBrowsingBlockUseCase.WamBrowsingBlock?>) {
        when (result) {
            is Result2.Success -> {
                val block = result.value
                // A missing block ends loading without touching the collected rows or the paging
                // flags.
                if (block == null) {
                    viewModel.reduceState { copy(isLoading = false) }
                } else {
                    // The block's offset is stored so the next request continues from it.
                    viewModel.offset = block.offset
                    val wambredScene = scene
                    val sceneType = wambredScene.sceneType
                    val wamBrowsingRows = block.rows
                    val title = block.title

                    // Landing scene
                    if (sceneType == SceneVO.SceneType.LANDING) {
                        // For example, with pageSize 30 a block with numRows 12 marks paging as
                        // finished.
                        if (block.numRows < pageSize) viewModel.busy = true

                        // Null rows, and rows that map to null, are dropped.
                        val sectionRows = wamBrowsingRows?.mapNotNull { row ->
                            row?.toPageSection(null)
                        } ?: emptyList()

                        val rows = ArrayList<Section>()
                        // Earlier pages come first, so each call appends the new sections after
                        // them.
                        rows.addAll(viewModel.listeners)

                        sectionRows.notNull { rows.addAll(it) }

                        viewModel.listeners = rows

                        // When nothing has been gathered yet and more pages remain, the scene load
                        // is requested again with the same filters.
                        if (rows.isEmpty() && !viewModel.busy) {
                            viewModel.loadScene(wambredScene, filterByDay, filterByChannel)
                        } else {
                            val (day, channel) = viewModel.stateFlow.value.run { Pair(filterByChannelName, filterByDayName) }
                            SceneViewModel.dispatchTitle(day, channel, rows)
                            viewModel.reduceState(SceneRowsUpdater(title, viewModel, rows))
                        }
                    } else {
                        /*
                         * Grid scene
                         */

                        val page = wamBrowsingRows?.firstOrNull()
                        // Only the first row of the block carries grid items; any other rows are
                        // ignored.
                        val browsingRowItems = page?.items ?: emptyList()

                        // The count is taken before filtering, so items dropped below still count
                        // toward a full page.
                        if (browsingRowItems.size < pageSize) viewModel.busy = true

                        val items = ArrayList<ActionItem>()
                        browsingRowItems.forEach { item ->
                            val type = wambredScene.orientation
                            // A null orientation accepts both kinds; horizontal keeps only device
                            // items as list entries, vertical keeps only poster items; anything
                            // else is discarded.
                            val pageItem =
                                if ((type == null || type == SceneVO.Orientation.HORIZONTAL) && item is DevicesContract) {
                                    item.toListItem()
                                } else if ((type == null || type == SceneVO.Orientation.VERTICAL) && item is PosterRowItem) {
                                    item.toPosterItem()
                                } else null
                            pageItem?.let { items.add(it) }
                        }

                        // Previously collected items come first and the new page is appended, all
                        // wrapped in a single row.
                        val buffer = ArrayList<ActionItem>()
                        val scenes = viewModel.listeners.firstOrNull()?.items ?: emptyList()
                        buffer.addAll(scenes)
                        buffer.addAll(items)
                        viewModel.listeners = listOf(
                            NavigationRowVO(
                                id = "",
                                items = buffer
                            )
                        ).toMutableList()

                        // When the grid is still empty and more pages remain, the scene load is
                        // requested again with the same filters.
                        if (buffer.isEmpty() && !viewModel.busy) {
                            viewModel.loadScene(wambredScene, filterByDay, filterByChannel)
                        } else {
                            val rows = viewModel.listeners

                            val (day, channel) = viewModel.stateFlow.value.run { Pair(filterByChannelName, filterByDayName) }

                            SceneViewModel.dispatchTitle(day, channel, rows)

                            // SceneRowsUpdater takes an ArrayList, so the collected list is copied
                            // into one.
                            viewModel.reduceState(SceneRowsUpdater(title, viewModel, ArrayList(rows)))
                        }
                    }
                }
            }

            is Result2.Failure -> {
                // Failure clears the loading flag and shows an ErrorVO, keeping the rows already
                // gathered.
                viewModel.reduceState { (this as SceneLandingUiState).copy(isLoading = false) }
                viewModel.contentSource.value = ErrorVO()
            }
        }
    }
}
