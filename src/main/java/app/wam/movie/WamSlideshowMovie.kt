/*
 * Holds one slideshow movie's details and playback data as an immutable value that can be used as
 * a Movie, a SpecItem and an ActionItem; viewPercent and viewDuration default to zero when no
 * progress is supplied.
 */
package app.wam.movie

import app.content.ActionItem
import app.content.ViewSource
import app.items.Item
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.model.Price
import app.spec.SpecItem
import app.subscription.Subscription
import app.wam.WamContentAction

/**
 * The domain movie item used to map slideshow movies
 */
internal data class WamSlideshowMovie(
    val description: String?,
    val duration: Long?,
    override val genres: List<Item>,
    val prLevel: ParentalRating,
    val quality: String?,
    val year: Int?,
    override val subscription: Subscription,
    override val name: String?,
    override val imageUrl: PlatformImage,
    val actions: ArrayList<ActionItem>,
    override val action: WamContentAction,
    val price: Price,
    val viewPercent: Int = 0,
    val viewDuration: Int = 0,
    val assetId: ContentId,
    val universalId: String?,
    val imageTitleTreatment: PlatformImage,
    val viewSource: ViewSource?,
    val rating: String?,
    val providerLogoUrl: String?
) : Movie, SpecItem, ActionItem {
    /**
     * Fixed at zero for every instance rather than taken from the constructor, so two slideshow
     * movies never differ in priority.
     */
    override val priority = 0
    /**
     * Also a constant zero; because it is declared in the body, it is left out of the data class's
     * equals, hashCode, toString and copy.
     */
    override val order = 0
}
