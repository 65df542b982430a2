/*
 * Carries a movie's display and catalogue data in one immutable value that can act as a list, row
 * or slideshow item through the interfaces it implements.
 */
package app.wam.movie

import api.contract.DevicesContract
import app.slideshow.SlideshowItem
import app.sources.ListSource
import app.wam.WamContentAction
import app.wam.row.RowItem
import app.items.Item
import app.subscription.Subscription
import app.core.Displayable
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

/**
 * Many fields are nullable, so callers must handle a missing price, year, asset id, window end or
 * TVOD flag; equality compares all eighteen constructor values.
 */
data class WamMovie(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val description: String?,
    val duration: Long?,
    override val genres: List<Item>,
    val icon: PlatformImage?,
    val price: Double?,
    val prLevel: ParentalRating,
    val quality: String?,
    val year: Int?,
    override val subscription: Subscription,
    val assetId: ContentId?,
    val rating: String?,
    val providerLogoUrl: String?,
    val windowEnd: Long?,
    val pricingOptions: String?,
    val isTVOD: Boolean?,
) : Movie2, DevicesContract, SlideshowItem, ListSource, RowItem, Displayable
