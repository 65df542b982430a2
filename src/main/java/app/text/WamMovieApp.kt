/*
 * Holds a movie item's data for rows and lists, including year, duration, genres, subscription and
 * rating. No field has a default, so every value must be passed, and actions is kept as a mutable
 * ArrayList.
 */
package app.text

import api.contract.DevicesContract
import app.bridge.LegacyApi
import app.core.Displayable
import app.items.Item
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.spec.SpecItem
import app.subscription.Subscription
import app.wam.WamContentAction
import app.wam.movie.Movie
import app.wam.row.RowItem

/**
 * The genres and subscription properties fulfil overrides from the implemented types. getLabel
 * reads serviceName, so the label is null whenever serviceName is null, whatever name holds.
 */
data class WamMovieApp(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val description: String?,
    val year: Int?,
    val prLevel: ParentalRating,
    override val genres: List<Item>,
    val duration: Long?,
    val quality: String?,
    val actions: ArrayList<WamContentAction>,
    override val subscription: Subscription,
    val assetId: ContentId?,
    val serviceName: String?,
    val rating: String?,
    val providerLogoUrl: String?,
) : TitledItem,
    Movie,
    RowItem,
    DevicesContract,
    SpecItem,
    LegacyApi,
    Displayable {

    /**
     * Name of the service.
     */
    override fun getLabel(): String? = serviceName
}
