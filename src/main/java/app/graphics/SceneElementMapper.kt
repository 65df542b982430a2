/*
 * Turns the elements of a scene row into the row items the screens show. mapElement does the work:
 * it looks up the element's preferred action through SceneActions and returns null when there is
 * none. It then builds the shared parts (image, genre list, rating text, provider logo, content
 * actions) and chooses the item class by the element's type. The other mappers call it or repeat
 * its first step, so an element without a usable action never reaches a row.
 */
package app.graphics

import app.banner.WamBanner
import app.category.WamCategory
import app.channel.WamChannelItem
import app.items.Item
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.shared.BaseSpec
import app.subscription.Subscription
import app.text.WamExternalApp
import app.recording.WamRecordingMovie
import app.scene.callbacks.WamProgram
import app.wam.movie.WamMovie
import app.wam.pack.WamPack
import app.wam.series.WamSeries
import app.wam2.WamSeeAll
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto
import content.ContentId

/**
 * The items of a row, each element mapped by its type; null when the row carries no element list.
 */
fun mapRowElements(row: SceneRowsDto.Row): List<BaseSpec>? =
    row.elements?.mapNotNull { it?.let { element -> mapElement(element, row) } }

/**
 * An element of a browsing grid or the explicit first item of a vertical row.
 */
fun mapRowItem(element: SceneRowsDto.Row.Element, row: SceneRowsDto.Row?): BaseSpec? = mapElement(element, row)

/**
 * A corner item: its image, its name and what it opens.
 */
fun mapCornerElement(element: SceneRowsDto.Row.Element, row: SceneRowsDto.Row?): BaseSpec? {
    val actions = mapActions(element, row)
    // No preferred action means no corner item, and the caller drops the null.
    val action = element.actions?.let { SceneActions.findPreferredAction(it, row) } ?: return null
    return WamCategory(element.name, PlatformImage(element.image, null), action, actions)
}

/**
 * Builds a see-all tile from the element's name and preferred action, whatever the element's type
 * says; it is null when the element has no actions or none is preferred.
 */
fun mapSeeAllElement(element: SceneRowsDto.Row.Element, row: SceneRowsDto.Row?): WamSeeAll? =
    element.actions?.let { SceneActions.findPreferredAction(it, row) }?.let { WamSeeAll(element.name, it) }

/**
 * Adds a genre once, without surrounding blanks; blank genres are left out.
 */
fun addGenre(genre: String?, list: ArrayList<String>) {
    // Trimming first means " Drama" and "Drama " both become "Drama", and a genre of only spaces
    // becomes empty.
    val name = genre?.trim()
    // Example: adding " Drama", "Drama ", "" and null in turn leaves ["Drama"], and the list keeps
    // first-seen order.
    if (!name.isNullOrEmpty() && name !in list) list.add(name)
}

/**
 * Maps one element by its type. An element without an action it can run, or of a type no row
 * shows, gives null and is left out of its row.
 */
fun mapElement(element: SceneRowsDto.Row.Element, row: SceneRowsDto.Row?): BaseSpec? {
    // Checked before anything else: whatever the type, an element whose actions are null or give
    // no preferred action yields null.
    val action = element.actions?.let { SceneActions.findPreferredAction(it, row) } ?: return null
    val actions = mapActions(element, row)
    val metadata = element.metadata
    val image = PlatformImage(element.image, null)
    // Genres are trimmed and de-duplicated through addGenre before each is wrapped as an Item;
    // with no metadata the list is empty.
    val genres = ArrayList<String>().also { list -> metadata?.genres?.forEach { addGenre(it, list) } }.map { Item(it) }
    // A rating of "7.5" becomes "7.5/10"; a null or empty rating stays null.
    val rating = element.imdbRating?.takeIf { it.isNotEmpty() }?.let { "$it/10" }
    // The logo name is turned into a full image URL; an empty name or an empty resolved URL both
    // leave no logo.
    val providerLogo = element.providerLogo?.takeIf { it.isNotEmpty() }?.let { WasABI.getPlatformImageUrl(it) }?.takeIf { it.isNotEmpty() }
    // The when's result is the return value, so types not listed fall to else and give null.
    return when (element.type) {
        SceneRowsDto.Row.Element.TYPE_SEE_ALL -> WamSeeAll(element.name, action)
        SceneRowsDto.Row.Element.TYPE_MOVIE -> WamMovie(
            element.name, image, action, metadata?.description, metadata?.duration ?: element.duration, genres,
            PlatformImage(element.icon, null), element.price, ParentalRating(metadata?.prLevel ?: element.prLevel), metadata?.resolution,
            metadata?.year, Subscription(element.nrs, element.subscribed ?: false), ContentId(element.assetId), rating, providerLogo,
            element.windowEnd, element.pricingOptions, element.isTVOD
        )
        // Series and episodes share the series class; the content id prefers seriesExternalId,
        // then seriesId, then episodeId, and the boolean marks episodes.
        SceneRowsDto.Row.Element.TYPE_SERIES, SceneRowsDto.Row.Element.TYPE_EPISODE -> WamSeries(
            element.name, image, action, metadata?.description, metadata?.year, ParentalRating(metadata?.prLevel ?: element.prLevel),
            genres, metadata?.numberOfSeasons, actions, Subscription(element.nrs, element.subscribed ?: false),
            ContentId(element.seriesExternalId ?: element.seriesId ?: element.episodeId),
            element.type == SceneRowsDto.Row.Element.TYPE_EPISODE, rating, providerLogo,
            element.imageTitleTreatment?.let { PlatformImage(it, null) }
        )
        // A channel's logo falls back from icon to image.
        SceneRowsDto.Row.Element.TYPE_CHANNEL -> WamChannelItem(
            element.channelId, element.name, element.origin, PlatformImage(element.icon ?: element.image, null), action, element.lcn,
            PlatformImage(element.programImage, null), element.programStartTime, element.programEndTime, element.programTitle
        )
        SceneRowsDto.Row.Element.TYPE_BANNER -> WamBanner(element.name, image, action, metadata?.text1, actions)
        SceneRowsDto.Row.Element.TYPE_PACK, SceneRowsDto.Row.Element.TYPE_OFFER -> WamPack(
            element.name, image, action, metadata?.description, metadata?.text1, metadata?.text2, ArrayList(actions),
            element.subscribed ?: false
        )
        // Recordings carry several ids, each wrapped in ContentId, and the parental level is
        // passed as the raw value, not as a ParentalRating.
        SceneRowsDto.Row.Element.TYPE_RECORDING -> WamRecordingMovie(
            ContentId(element.id), actions, action, genres, PlatformImage(element.icon, null), image, element.name, element.startTime,
            ContentId(element.recordingId), element.windowEnd, ContentId(element.universalId), ContentId(element.channelId), element.status,
            metadata?.prLevel ?: element.prLevel, ContentId(element.programId), null, element.viewPercentage?.toInt()
        )
        // Missing start or end times become 0L and a missing channel id becomes an empty string,
        // so the programme always gets values for them.
        SceneRowsDto.Row.Element.TYPE_PROGRAM -> WamProgram(
            element.name, image, action, element.startTime ?: 0L, element.endTime ?: 0L, element.channelId.orEmpty(), element.programId,
            PlatformImage(element.icon, null), metadata?.description, genres, ParentalRating(metadata?.prLevel ?: element.prLevel), metadata?.resolution,
            metadata?.year, ArrayList(actions), Subscription(element.nrs, element.subscribed ?: false), PlatformImage(element.imageTitleTreatment, null),
            PlatformImage(element.logo, null)
        )
        SceneRowsDto.Row.Element.TYPE_CATEGORY, SceneRowsDto.Row.Element.TYPE_CORNER -> WamCategory(element.name, image, action, actions)
        // All app-like types share one class; unlike the others, the parental rating is built only
        // when metadata exists and does not fall back to the element's prLevel.
        SceneRowsDto.Row.Element.TYPE_APP, SceneRowsDto.Row.Element.TYPE_APP_PARTNER, SceneRowsDto.Row.Element.TYPE_APP_CATALOG,
        SceneRowsDto.Row.Element.TYPE_SVA -> WamExternalApp(
            element.name, image, action, metadata?.resolution, actions, element.serviceName,
            description = metadata?.description, prLevel = metadata?.let { ParentalRating(it.prLevel) },
            imageTitleTreatment = element.imageTitleTreatment?.let { PlatformImage(it, null) },
            providerLogoUrl = providerLogo?.let { PlatformImage(it, null) }
        )
        else -> null
    }
}

/**
 * Null entries, and actions that toContentAction maps to null, are dropped; a null action list
 * gives an empty list.
 */
private fun mapActions(element: SceneRowsDto.Row.Element, row: SceneRowsDto.Row?) =
    element.actions?.mapNotNull { it?.let { action -> SceneActions.toContentAction(action, row) } } ?: emptyList()
