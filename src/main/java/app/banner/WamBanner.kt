/*
 * Holds one banner's name, image, main action, optional text and further actions as an immutable
 * value that the listed display, list and slideshow interfaces can accept.
 */
package app.banner

import app.bridge.LegacyApi
import app.content.MediaItem
import app.core.Displayable
import app.metrics.PlatformImage
import app.slideshow.SlideshowItem
import app.sources.ListSource
import app.spec.SpecItem
import app.wam.WamContentAction

data class WamBanner(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val text1: String?,
    val actions: List<WamContentAction>
) : MediaItem, SlideshowItem, LegacyApi, ListSource, SpecItem, Displayable
