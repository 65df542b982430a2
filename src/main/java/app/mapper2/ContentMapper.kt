package app.mapper2

import app.channels.ContentType
import app.channels.toElementType
import app.vo.AdInfo
import app.vo.DurationVO
import app.vo.ParentalVO
import app.vps.DetailAction
import app.vps.NewVpsVo
import app.vps.PricingVo
import app.vps.ServiceType
import app.wam.video.StatusCode
import app.wam.video.WamVideoRecommendation
import app.wam.video.WamVps
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMVideoRecommendation
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.toplevel.addWithSeparatorTo
import java.util.concurrent.TimeUnit
import navigation2.Destination
import navigation2.NavAction

/**
 * Builds the detail-screen value from a content record: it turns language codes into wording,
 * formats the duration, derives the primary actions from statusCode and the secondary actions from
 * the download, wish-list and trailer flags, and maps recommendations and ad data; externalId is
 * the fallback id and extra is passed through as the recommendation type.
 */
fun WamVps.toContentDetails(externalId: String, extra: String?): NewVpsVo {
    // Each audio code is looked up as the wording key "lang.<code>" and appended with
    // addWithSeparatorTo; a null or empty list leaves the empty string.
    var audios = ""
    this.audios?.forEach {
        audios = addWithSeparatorTo(audios, WasABI.getWordingString("lang.$it"))
    }
    var subtitles = ""
    this.subtitles?.forEach {
        subtitles = addWithSeparatorTo(subtitles, WasABI.getWordingString("lang.$it"))
    }

    // This local assetId shadows the property for the rest of the function, so the wish-list
    // actions below read this value and fall back to externalId when it is null.
    val mcContentID = assetId?.value
    val universalId = universalId?.value ?: ""
    val assetId = mcContentID
    val eventId = programId?.value
    val channelId = channelId?.value
    val channelLogo = channelLogo?.platformImageUrl
    val year = year?.toString()
    // Whole hours come first, then only the leftover minutes; seconds are dropped. For 5,400,000
    // ms, hours is 1 and minutes is 30, giving "01h 30m"; for 2,700,000 ms, hours is 0, giving
    // "45m".
    val durationVo = duration?.value?.let { millis ->
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours))
        val formatted = if (hours != 0L) {
            String.format("%02dh %02dm", hours, minutes)
        } else {
            String.format("%02dm", minutes)
        }
        DurationVO(millis, formatted)
    }
    // The colour lookup is called even when parental is null, so the value object always exists
    // and may hold a null level.
    val parentalVo = ParentalVO(parental?.value, WasABI.getParentalLevel(parental?.value).color)
    // Null entries are dropped rather than mapped, so the list can be shorter than the source.
    val priceInfo = priceInfo?.mapNotNull {
        it?.let {
            PricingVo(
                it.pricingId?.value,
                it.discount,
                it.discountId?.value,
                it.type,
                it.rentAvailable,
                it.estAvailable,
                it.price
            )
        }
    }
    // createActions gives the title and destination for each code, and this block wraps them in
    // the matching action type; firstOrNull()!! takes the single entry that createActions returns
    // for every one-entry code.
    val actions = statusCode.let { navStatusCode ->
        with(mutableListOf<DetailAction.NavigationAction>()) {
            when (navStatusCode) {
                StatusCode.VIDEO_CONTINUE -> {
                    add(DetailAction.NavigationAction.ContinueAction(createActions(navStatusCode, externalId).firstOrNull()!!))
                }
                StatusCode.ResumeAvailable -> {
                    add(DetailAction.NavigationAction.ContinueAction(createActions(navStatusCode, externalId).firstOrNull()!!))
                }
                StatusCode.PushTicketAndPlay -> {
                    add(DetailAction.NavigationAction.PlayAction(createActions(navStatusCode, externalId).firstOrNull()!!))
                }
                StatusCode.PushTicketAndWatch -> {
                    // Rent and purchase actions appear only when the rentals config flag is on;
                    // with it off, these codes add no primary action at all.
                    if (WasABI.wamConfig.rentals) {
                        add(DetailAction.NavigationAction.RentAction(createActions(navStatusCode, externalId).firstOrNull()!!))
                    }
                }
                StatusCode.PushTicketAndPurchase -> {
                    if (WasABI.wamConfig.rentals) {
                        add(DetailAction.NavigationAction.PurchaseAction(createActions(navStatusCode, externalId).firstOrNull()!!))
                    }
                }
                StatusCode.PushTicketAndWatchAndPurchase -> {
                    if (WasABI.wamConfig.rentals) {
                        // createActions returns two entries for this code, rent at index 0 and
                        // purchase at index 1, so both indices below must match that order.
                        add(DetailAction.NavigationAction.RentAction(createActions(navStatusCode, externalId)[0]))
                        add(DetailAction.NavigationAction.PurchaseAction(createActions(navStatusCode, externalId)[1]))
                    }
                }
                StatusCode.BuyTicket -> {
                    add(DetailAction.NavigationAction.PurchaseAction(createActions(navStatusCode, externalId).firstOrNull()!!))
                }
                StatusCode.SubscribeTicket -> {
                    add(DetailAction.NavigationAction.SubscribeAction(createActions(navStatusCode, externalId).firstOrNull()!!))
                }
                StatusCode.GoToThirdParty -> {
                    add(DetailAction.NavigationAction.ThirdPartyAction(createActions(navStatusCode, externalId).firstOrNull()!!))
                }
            }
            // Where-to-watch is added after any status-based action, so it is always last.
            if (hasAggregatedContent) add(DetailAction.NavigationAction.WhereToWatchAction)
            toList()
        }
    }

    // The order is Download, shown only when canDownload is exactly true and not when it is null,
    // then one wish-list entry, then Trailer.
    val secondaryActions = (if (canDownload == true) {
        listOf<DetailAction.ContentAction>(DetailAction.ContentAction.Download)
    } else emptyList()).toMutableList().apply {
        // wishVideo picks removal when the item is already wish-listed and addition otherwise, so
        // exactly one wish-list action is always present.
        if (wishVideo) add(DetailAction.ContentAction.RemoveFromWishList(assetId ?: externalId, null))
        else add(DetailAction.ContentAction.AddToWishList(assetId ?: externalId, null))
        if (hasTrailer == true) add(DetailAction.ContentAction.TrailerAction)
    }
    val share = Destination.TitledRowDestination.PlainTitledDestination(externalId, title ?: "")

    // Contributors with a null or empty name are left out.
    val contributors = contributors?.mapNotNull { it.name?.takeIf { it.isNotEmpty() } }
    // Passing false makes every related item deep-link as VPS rather than SERIES.
    val relatedVideos = recommendations?.map { it.toRelatedContent(false) }
    val adInfo = adInfo?.let {
        AdInfo(
            it.promoId?.value,
            it.warningId?.value,
            it.preRollId?.value,
            it.preRollAssetName
        )
    }

    // A null template leaves the service type null.
    val serviceType = template?.toVpsContentType()
    // Shadows the nullable property with a plain Boolean, so null becomes false.
    val hasTrailer = hasTrailer == true
    // Both the raw language code lists and the joined wording strings are passed, and the series
    // fields are always null here.
    return NewVpsVo(
        externalId,
        universalId,
        assetId,
        eventId,
        channelId,
        imageUrl?.platformImageUrl,
        this.title,
        imageTitleTreatment = imageTitleTreatment?.platformImageUrl,
        channelLogo,
        rating,
        year,
        durationVo,
        parentalVo,
        description,
        this.audios as ArrayList<String>?,
        this.subtitles as ArrayList<String>?,
        audios,
        subtitles,
        priceInfo?.let { ArrayList(it) },
        categories as List<String>?,
        services,
        actions,
        secondaryActions,
        shareAction = share,
        contributors?.let { ArrayList(it) },
        contentProvider = contentProvider,
        recommendations = relatedVideos?.let { ArrayList(it) },
        expiration = windowEnd,
        seriesSeasons = null,
        seasonsCount = null,
        adInfo = adInfo,
        resumePosition = resumePosition,
        isOtt = isOtt,
        isOpenTicket = isOpenTicket,
        isWishListed = wishVideo,
        canDownload = canDownload,
        template = serviceType,
        hasTrailer = hasTrailer,
        recommendationType = extra
    )
}

/**
 * Maps each status code to one or more wording-key titles and destinations built from externalId;
 * the when has no else, so the compiler needs a branch for every StatusCode, and only
 * PushTicketAndWatchAndPurchase yields two entries.
 */
private fun createActions(statusCode: StatusCode, externalId: String): List<NavAction> = when (statusCode) {
    StatusCode.VIDEO_CONTINUE -> listOf(
        NavAction(
            null,
            title = "details.continueFrom",
            action = Destination.DetailDestination(externalId)
        )
    )
    StatusCode.ResumeAvailable -> listOf(
        NavAction(
            null,
            title = "details.continueFrom",
            action = Destination.DetailDestination(externalId)
        )
    )
    StatusCode.PushTicketAndPlay -> listOf(
        NavAction(
            null,
            title = "vps.play",
            action = Destination.TrailerDestination(externalId)
        )
    )
    StatusCode.PushTicketAndWatch -> listOf(
        NavAction(
            null,
            title = "details.rent.v2",
            action = Destination.ScoreDestination(externalId, null, null)
        )
    )
    StatusCode.PushTicketAndPurchase -> listOf(
        NavAction(
            null,
            title = "details.purchase.v2",
            action = Destination.GuideDestination(externalId)
        )
    )
    StatusCode.PushTicketAndWatchAndPurchase -> listOf(
        NavAction(
            null,
            title = "details.rent.v2",
            action = Destination.ScoreDestination(externalId, null, null)
        ),
        NavAction(
            null,
            title = "details.purchase.v2",
            action = Destination.GuideDestination(externalId)
        )
    )
    StatusCode.BuyTicket -> listOf(
        NavAction(
            null,
            title = "vps.play",
            action = Destination.TrailerDestination(externalId)
        )
    )
    StatusCode.SubscribeTicket -> listOf(
        NavAction(
            null,
            title = "common.subscribe",
            action = Destination.TagDestination(externalId)
        )
    )
    StatusCode.GoToThirdParty -> listOf(
        NavAction(
            null,
            title = "vps.play",
            action = Destination.DetailDestination(externalId)
        )
    )
}

/**
 * Builds a card for a recommendation: the id fills both entryPoint and title, with an empty string
 * when absent, and a missing image gives an empty url and a 0 aspect ratio.
 */
fun WamVideoRecommendation.toRelatedContent(isMedley: Boolean): NavigationContentVO {
    val id = id?.value
    return NavigationContentVO(
        entryPoint = id ?: "",
        title = id ?: "",
        imageUrl = image?.platformImageUrl ?: "",
        aspectRatio = image?.aspectRatio ?: 0F,
        color = R.color.colorPrimary,
        deepLinkType = if (isMedley) ContentType.SERIES else ContentType.VPS,
        securityGroups = null,
        extraInfo = null,
        recommendationType = type,
        showCurrency = false
    )
}

/**
 * SVOD and VOD service templates use the vertical image rule and all other templates use the
 * horizontal one; the chosen rule supplies the image url, which is empty when none is found, and
 * the aspect ratio.
 */
fun WAMVideoRecommendation.toNavigationContent(): NavigationContentVO {
    val isVerticalFrog =
        template == WAMElementTemplate.SVOD_SERVICE || template == WAMElementTemplate.VOD_SERVICE
    val imageRule = Utils.getImageRule(
        if (isVerticalFrog) frogVertical else frogHorizontal,
        images
    )

    return NavigationContentVO(
        entryPoint = id,
        title = name,
        imageUrl = imageRule.mainImage ?: "",
        aspectRatio = imageRule.mainAspectRatio,
        color = R.color.colorPrimary,
        deepLinkType = template.toElementType(),
        securityGroups = null,
        extraInfo = null,
        recommendationType = type,
        showCurrency = false
    )
}

/**
 * Only four templates get their own service type; any other template maps to VOD_SERVICE.
 */
fun WAMElementTemplate.toVpsContentType() = when (this) {
    WAMElementTemplate.SVOD_SERVICE -> ServiceType.SVOD_SERVICE
    WAMElementTemplate.SeriesSeason -> ServiceType.SERIES_SEASON
    WAMElementTemplate.SeriesFolder -> ServiceType.SERIES_FOLDER
    WAMElementTemplate.__SeriesEpisode__ -> ServiceType.SERIES_EPISODE
    else -> ServiceType.VOD_SERVICE
}

/** [toContentDetails] under the name its Kotlin and Java callers use. */
object ContentMapper {
    /**
     * JvmStatic lets Java call this as a static method on ContentMapper rather than through its
     * INSTANCE.
     */
    @JvmStatic
    fun toContentDetails(vps: WamVps, externalId: String, extra: String?): NewVpsVo = vps.toContentDetails(externalId, extra)
}
