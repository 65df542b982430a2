/*
 * Holds one series entry: its name, image, main and extra actions, parental rating, season count
 * and subscription, exposed through several display and series interfaces. isEpisode defaults to
 * null when not passed, and rating is private, so only this class reads it.
 */
package app.text

import api.contract.DevicesContract
import app.bridge.LegacyApi
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.display.Displayable
import app.items.Item
import app.spec.SpecItem
import app.subscription.Subscription
import app.wam.WamContentAction
import app.wam.series.SeriesDetails

data class WamSeriesApp(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val description: String?,
    val year: Int?,
    val prLevel: ParentalRating,
    override val genres: List<Item>,
    val numberOfSeasons: Int?,
    val actions: ArrayList<WamContentAction>,
    override val subscription: Subscription,
    override val seriesId: ContentId?,
    val isEpisode: Boolean? = null,
    val serviceName: String?,
    private val rating: String?,
    val providerLogoUrl: String?
) : TitledItem, SeriesDetails, DevicesContract, SpecItem, LegacyApi, Displayable {

    /**
     * The label is the service name rather than the series name, so a null serviceName gives a
     * null label.
     */
    override fun getLabel(): String? = serviceName
}
