/*
 * Renders a row entry as a composable function object: only SlideshowVO items are drawn, as a
 * SlideShowItem, and any other item produces nothing. Each slide gets a remembered click handler.
 * It navigates when the item has a destination, then reports the item with the row index and its
 * position in the NavigationRowVO.
 */
package app.navigation.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import navigation2.Destination
import app.content.model.ActionItem
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.content.model.SlideshowVO

import formatting.formatDuration
import ui.slideshow.SlideShowItem
import app.vo.DurationVO

class NavigationRowContent(
    val selectable: Boolean,
    val section: Section,
    val onActionClick: (Destination, ActionItem) -> Unit,
    val onItemClick: (ActionItem, Section, Int, Int) -> Unit,
    val index: Int,
) : @Composable (ActionItem) -> Unit {
    @Composable
    override fun invoke(
        item: ActionItem,
    ) {
        if (item is SlideshowVO)
            item.run {
                // The handler is rebuilt when any captured value changes; indexOf gives -1 if the
                // item is no longer in the row.
                val handlePlayableClick = remember(onActionClick, item, onItemClick, section, index) {
                    {
                        val destination = item.action?.action
                        if (destination != null) {
                            onActionClick(destination, item)
                        }
                        val index1 =
                            (section as NavigationRowVO).items.indexOf(item)
                        onItemClick(item, section, index, index1)
                    }
                }
                // The section is cast to NavigationRowVO during composition to compute isFull, so
                // other section types throw here and not only on click. isFull is true only when
                // the row's limit is exactly 100; a null limit gives false.
                SlideShowItem(
                    imageSlide = imageUrl,
                    imageTitleTreatment = imageTitleTreatment,
                    name = name,
                    isEditing = selectable,
                    providerLogoUrl = providerLogoUrl,
                    isSubscribed = service?.contains("2424VIDEO") == true,
                    rating = rating,
                    año = year?.toString(),
                    duracion = DurationVO(duration, duration?.formatDuration()),
                    parental = parental,
                    seasonsCount = seasonsCount,
                    description = description,
                    isFull = (section as NavigationRowVO).limit?.equals(100) == true,
                    onClick = handlePlayableClick,
                )
            }
    }
}
