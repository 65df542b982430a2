package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import formatting.formatDuration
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
                // Items that are not SlideshowVO draw nothing.
                if (item is SlideshowVO) {
                    // True only when the service matches "2424VIDEO"; a null service gives false.
                    val is2424 = item.service?.p("2424VIDEO") == true
                    val year = item.year?.toString()
                    // A null duration leaves the text null too, so no formatted duration is shown.
                    val durationVO = DurationVO(
                        duration = item.duration,
                        text = item.duration?.let { formatDuration(it) }
                    )
                    // Top ten is decided by the row format; a null row gives false.
                    val isTopTen = row?.format == 100
                    SlideShowItem(
                        imageUrl = item.imageUrl,
                        imageTitle = item.imageTitleTreatment,
                        title = item.name,
                        enabled = enabled,
                        isEpisode = is2424,
                        channelImageUrl = item.providerLogoUrl,
                        rating = item.rating,
                        year = year,
                        duration = durationVO,
                        parental = item.parental,
                        seasonsCount = item.seasonsCount,
                        description = item.description,
                        topTen = isTopTen,
                        click = remember(adapter, item, row, holder) {
                            Chapter(
                                adapter,
                                item,
                                row,
                                holder
                            ) as Function0<Unit>
                        }
                    )
                }


            }

}
