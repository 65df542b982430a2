/*
 * A data class holding one series' display and playback fields, implementing SeriesDetails plus
 * the row, list, slideshow, spec, legacy and device-contract interfaces, so one instance can be
 * handed to each of them. Equality, hashCode and copy use all fifteen constructor values, so two
 * instances match only if every field matches.
 */
package app.wam.series

import api.contract.DevicesContract
import app.bridge.LegacyApi
import app.core.Displayable
import app.items.Item
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.sources.ListSource
import app.spec.SpecItem
import app.slideshow.SlideshowItem
import app.subscription.Subscription
import app.wam.WamContentAction
import app.wam.row.RowItem

/**
 * imageUrl is required, while imageTitleTreatment and all the text and number fields may be null.
 */
data class WamSeries(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val description: String?,
    val year: Int?,
    val prLevel: ParentalRating,
    override val genres: List<Item>,
    val numberOfSeasons: Int?,
    val actions: List<WamContentAction>,
    override val subscription: Subscription,
    override val seriesId: ContentId?,
    val isEpisode: Boolean?,
    val rating: String?,
    val providerLogoUrl: String?,
    val imageTitleTreatment: PlatformImage?,
) : SeriesDetails,
    DevicesContract,
    RowItem,
    ListSource,
    Displayable,
    SpecItem, // used to extend for spec items
    SlideshowItem, // The items to be shown in the slideshow
    LegacyApi
