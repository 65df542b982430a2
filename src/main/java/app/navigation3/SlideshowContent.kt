/*
 * Renders one slideshow card in Compose from an action item, drawing items that are SlideshowVO
 * and nothing for others. Item fields are mapped onto SlideShowItem labels. A click reports the
 * slide to the adapter's item actions with its row and positions, then runs its destination
 * through the row actions.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.formatDuration
import app.content.model.ActionItem
import app.content.model.NavigationRowVO
import app.content.model.SlideshowVO
import ui.slideshow.SlideShowItem
import app.vo.DurationVO

/**
 * Content of one slideshow item.
 */

class SlideshowContent(
    val row: NavigationRowVO?,
    val holder: NavigationAdapter.SlideshowViewHolder,
    val adapter: NavigationAdapter,
    val enabled: Boolean
) : @Composable (ActionItem) -> Unit {

    @Composable
    override fun invoke(item: ActionItem) {
                if (item is SlideshowVO) {
                    // True only when the service contains that marker; a null service gives false.
                    val is2424 = item.service?.contains("2424VIDEO") == true
                    val year = item.year?.toString()
                    // Duration text is formatted only when seconds exist, so a null duration
                    // leaves both fields null.
                    val durationVO = DurationVO(
                        seconds = item.duration,
                        durationInText = item.duration?.let { formatDuration(it) }
                    )
                    // A null row or any other format yields false.
                    val isTopTen = row?.format == 100
                    // The click lambda is remembered keyed on adapter, item, row and holder, so it
                    // is rebuilt only when one of these changes.
                    SlideShowItem(
                        imageUrl = item.imageUrl,
                        subtitle = item.imageTitleTreatment,
                        title = item.name,
                        isWide = enabled,
                        useDefaultLogo = is2424,
                        logoUrl = item.providerLogoUrl,
                        firstLabel = item.rating,
                        secondLabel = year,
                        duration = durationVO,
                        parental = item.parental,
                        number = item.seasonsCount,
                        overview = item.description,
                        hasDescription = isTopTen,
                        onClick = remember(adapter, item, row, holder) {
                            {
                                // The slide is reported with its row and positions, then its action runs.
                                adapter.itemActions?.onItemClick(item, row, holder.bindingAdapterPosition, row?.items?.indexOf(item))
                                adapter.rowActions?.handleAction(item.action.destination, displayItem = item)
                            }
                        }
                    )
                }


            }

}
