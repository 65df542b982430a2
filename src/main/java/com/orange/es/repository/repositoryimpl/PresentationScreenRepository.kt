/*
 * Implements CatalogApi on top of three remote data sources and maps each raw response into the
 * app's Wam* domain models. Every method follows the same path: it awaits one remote call, maps
 * the payload on Result2.Success, and on Result2.Failure returns a new Failure with the same error
 * and details. Many values are pulled from lists of name/value pairs by matching a name. Several
 * methods prefer the first entry of uniqueVideos over fields at the top level of the response. The
 * class keeps no mutable state of its own, so each call stands alone.
 */
package com.orange.es.repository.repositoryimpl

import app.wam.aggregated.EntityAvailability
import app.wam.aggregated.MovieAvailability
import app.wam.aggregated.ProgramAvailability
import app.wam.aggregated.WamEntityAvailabilitiesProduct
import app.api2.CatalogApi
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WamRating
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogHorizontalBackground
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.refactor.compass.common.datasource.presentationscreen.IPSCompassDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvVideoDataSource
import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.orange.es.wasabi.refactor.superAggregator.datasource.IAggregatedContentDataSource
import com.orange.es.wasabi.toplevel.Utils
import domain.AttachmentPair
import domain.Criterion
import content.ContentId
import app.metrics.Duration
import app.metrics.PlatformImage
import entities.OrderOptions
import app.model.ParentalRating
import app.items.Item
import app.mapper4.parseDateToEpochSeconds
import app.mapper4.toPage
import app.mapping4.chapterPositions
import app.mapping4.findImageForOrientation
import app.mapping4.frogImageFor
import app.mapping4.toExtraFields
import app.mapping4.toImageEntries
import app.mapping4.toPromoInfo
import app.mapping4.toSecurityGroups
import app.profiles.ProfileType
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecase2.execute
import app.wam.video.WamContent
import app.wam.video.WamContributor
import app.wam.video.WamDiscount
import app.wam.video.WamExtendedProgram
import app.wam.video.WamHouseholdInfo
import app.wam.video.WamPageInfo
import app.wam.video.WamPricingOption
import app.wam.video.WamPricingOptions
import app.wam.video.WamSeason
import app.wam.video.WamSeriesEpisode
import app.wam.video.WamSeriesInfo
import app.wam.video.WamVideo
import app.wam.video.WamVideoAggregated
import app.wam.video.WamVideoAsset
import app.wam.video.WamVideoRecommendation
import app.wam.video.WamWishVideo

/**
 * remoteRtv serves videos, assets, series, seasons, episodes, pricing, discounts, household and
 * pages. remoteCompass serves content lists, recommendations, wish lists and cast search.
 * remoteAggregatedContent is used only for entity availabilities.
 */
class PresentationScreenRepository(
    private val remoteRtv: IRtvVideoDataSource,
    private val remoteAggregatedContent: IAggregatedContentDataSource,
    private val remoteCompass: IPSCompassDataSource,
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase
) : CatalogApi {

    override suspend fun getContentList(idList: List<String>): Result2<List<WamContent>?> {
        return when (val result = remoteCompass.getContentList(idList)) {
            is Result2.Success -> {
                // A response whose content list is null passes through as Success(null) rather
                // than an empty list. Each element's id is turned into a string before it is
                // wrapped in ContentId.
                val content = result.value.content?.map { playbackElement ->
                    WamContent(
                        id = ContentId(playbackElement.id.toString()),
                        profileRating = playbackElement.profileRating
                    )
                }
                Result2.Success(content)
            }

            is Result2.Failure -> {
                // The Failure is rebuilt from the same error and details so that it fits this
                // method's return type. Every method below handles failure the same way.
                Result2.Failure(result.error, result.details)
            }
        }
    }

    /**
     * Builds the aggregated video from one RTV response. Identity, pricing, security groups,
     * definition and, when present, ad data come from the first uniqueVideos entry. Names, season
     * and series references, the emission window and catalog flags come from the top level of the
     * response.
     */
    override suspend fun getAggregatedVideo(externalVideoId: String): Result2<WamVideoAggregated> {
        return when (val result = remoteRtv.getAggregatedVideo(externalVideoId)) {
            is Result2.Success -> {
                val response = result.value.result
                val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)
                )
                // catalog uses singleOrNull, so a "Catalog" entry that is missing or repeated
                // gives null in both cases. isOtt is true only when the first "CatalogParams"
                // value contains "deeplink", and false when that entry or its value is absent.
                val video = WamVideoAggregated(
                    externalId = ContentId(response.uniqueVideos?.firstOrNull()?.id),
                    assetId = ContentId(response.assetId),
                    channelId = ContentId(response.channelId),
                    seriesId = ContentId(response.tvShowReference?.seriesExternalId),
                    seasonId = ContentId(response.tvShowReference?.seasonExternalId),
                    pricingId = ContentId(response.uniqueVideos?.firstOrNull()?.pricingId?.toString()),
                    attachments = response.attachments?.toImageEntries(),
                    chapters = response.chapters?.chapterPositions(),
                    contentProvider = response.contentProvider,
                    description = response.description,
                    duration = Duration(response.duration ?: 0L),
                    //aggregated data
                    extraFields = if(!response.uniqueVideos.isNullOrEmpty()){
                        // The unique video's fields come first, so distinctBy keeps the unique
                        // video's entry when both lists carry the same name. For example, unique
                        // [Catalog=A] plus top-level [Catalog=B, Genre=X] gives [Catalog=A,
                        // Genre=X].
                        response.uniqueVideos?.firstOrNull()?.extraFields?.toExtraFields().orEmpty()
                            .plus(response.extraFields?.toExtraFields().orEmpty())
                            .distinctBy { it.name }
                    }
                    else {
                        // With no unique videos, the top-level fields are used as mapped and stay
                        // null when the response has none. The other branch always yields a list,
                        // empty at worst, because of orEmpty.
                        response.extraFields?.toExtraFields()
                    },
                    securityGroups = response.uniqueVideos?.firstOrNull()?.securityGroups?.toSecurityGroups(),
                    name = response.name,
                    parental = ParentalRating(response.parental),
                    episodeNumber = response.tvShowReference?.episodeNumber,
                    seasonName = response.tvShowReference?.seasonName,
                    seasonNumber = response.tvShowReference?.seasonNumber,
                    seriesName = response.tvShowReference?.seriesName,
                    adInfo = if(!response.uniqueVideos.isNullOrEmpty())
                            response.uniqueVideos?.firstOrNull()?.extraFields?.toPromoInfo(response.uniqueVideos?.firstOrNull()?.attachments)
                    else{
                            // Ad info is read from the same source as the extra fields: the first
                            // unique video's fields and attachments, or the top-level ones when
                            // uniqueVideos is null or empty.
                            response.extraFields?.toPromoInfo(response.attachments)
                    },
                    definition =  response.uniqueVideos?.firstOrNull()?.definition,
                    catalog = response.extraFields?.singleOrNull { it?.name == "Catalog"}?.value,
                    isOtt = response.extraFields?.firstOrNull { it?.name == "CatalogParams"}?.value?.contains("deeplink") ?:false,
                    emissionEnd = response.emissionEnd,
                    emissionStart = response.emissionStart,
                    year = response.year,
                )
                return Result2.Success(video)
            }

            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }
    }

    /**
     * Maps a single RTV video with every field taken from the top level of the response. Here
     * isOtt is true if either the extra fields or the metadata carry a "CatalogParams" value
     * containing "deeplink".
     */
    override suspend fun getVideo(externalVideoId: String): Result2<WamVideo> {
        when (val result = remoteRtv.getVideo(externalVideoId)) {
            is Result2.Success -> {
                val response = result.value.result

                val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)
                )
                val video = WamVideo(
                    id = ContentId(response.id.toString()),
                    assetId = ContentId(response.assetExternalId),
                    episodeNumber = response.tvShowReference?.episodeNumber,
                    seasonId = ContentId(response.tvShowReference?.seasonExternalId),
                    seasonName = response.tvShowReference?.seasonName,
                    seasonNumber = response.tvShowReference?.seasonNumber,
                    seriesId = response.tvShowReference?.seriesExternalId,
                    seriesName = response.tvShowReference?.seriesName,

                    discountId = ContentId(response.discountId),
                    pricingMatrixId = ContentId(response.pricingMatrixId?.toString()),
                    definition = response.definition,
                    channelId = ContentId(response.externalChannelId),
                    //aggregated data
                    template = WAMElementTemplate.parse(response.template),
                    adInfo = response.extraFields?.toPromoInfo(response.attachments),
                    isOtt = (response.extraFields?.firstOrNull { it?.name == "CatalogParams"}?.value?.contains("deeplink") ?:false ) || (response.metadata?.firstOrNull { it?.name == "CatalogParams" }?.value?.contains("deeplink") ?:false),

                    contentProvider = response.contentProvider,
                    securityGroups = response.securityGroups?.toSecurityGroups(),
                    extraField = response.extraFields?.toExtraFields(),
                    images = response.attachments?.toImageEntries(),
                    metadata = response.metadata?.map { Criterion(it?.name, it?.value) },
                    // security groups of type "Service" win; otherwise fall back to the service extra fields
                    services = response.securityGroups
                        ?.filter { it.type == "Service" }
                        ?.takeIf { it.isNotEmpty() }
                        ?.map { it.id }
                        ?: run {
                            // This fallback runs when there are no security groups, and also when
                            // none of them is of type "Service", because takeIf turns an empty
                            // filtered list into null.
                            val serviceName = response.extraFields?.firstOrNull { it?.name == "ServiceName" }?.value
                            // "Service".lowercase() evaluates to "service", so this lookup matches
                            // only the exact lowercase name. The "ServiceName" lookup above is
                            // also case-sensitive.
                            val service = response.extraFields?.firstOrNull { it?.name == "Service".lowercase() }?.value
                            // A non-empty ServiceName wins over service. For example,
                            // ServiceName="" with service="S1" gives ["S1"]. When both are null or
                            // empty the result is an empty list, never null.
                            if (!serviceName.isNullOrEmpty()) listOf(serviceName)
                            else if (!service.isNullOrEmpty()) listOf(service)
                            else emptyList()
                        }
                )

                return Result2.Success(video)
            }
            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }
    }
    /**
     * Each availability is sorted by whether it has a channel. Without one it becomes a
     * MovieAvailability built from custom properties and OTT data. With one it becomes a
     * ProgramAvailability with start and end times and channel details. Both kinds map id, content
     * type, resolution, parental level and products the same way.
     */
    override suspend fun getEntityAvailabilities(universalId: String, progress: String): Result2<List<EntityAvailability>> {
        when (val result = remoteAggregatedContent.getEntityAvailabilities(universalId, progress)) {
            is Result2.Success -> {
                val entityAvailabilities = result.value.map { availability ->

                    if(availability.channel == null) {
                        // Custom-property names are matched ignoring case, but singleOrNull
                        // returns null for a property that is absent or appears more than once.
                        // For example, two "externalChannelId" entries leave channelId built from
                        // null.
                        val movieCustomProperty = availability.customProperties?.singleOrNull { it?.name.equals("externalChannelId", true ) }
                        val externalChannelIdValue = movieCustomProperty?.value
                        // ServiceName is tried first. Service is used only when ServiceName is
                        // missing, repeated or has a null value, because the elvis operator reacts
                        // only to null. An empty ServiceName string still wins.
                        val serviceName = availability.customProperties?.singleOrNull { it?.name.equals("ServiceName", true ) }?.value
                            ?: availability.customProperties?.singleOrNull { it?.name.equals("Service"  , true ) }?.value
                        val programId = availability.customProperties?.singleOrNull { it?.name.equals("ProgramID",true) }?.value
                        // isU7d depends only on whether a non-empty ProgramID property exists; the
                        // id's value is not carried into the model.
                        val hasProgramId = !programId.isNullOrEmpty()

                        // otherPlatformInfo is null when the availability has no ott block.
                        // Otherwise it holds the OTT name and each related image's uri wrapped in
                        // a PlatformImage.
                        val otherPlatformInfo = availability.ott?.let{ external ->
                            val externalImages = external.relatedImages?.map { image -> PlatformImage(image?.uri, null) }
                            MovieAvailability.OtherPlatformInfo(external.name, externalImages)
                        }

                        MovieAvailability(
                            id = ContentId(availability.id),
                            contentType = availability.contentType,
                            resolution = availability.resolution,
                            parentalRating = ParentalRating(availability.parentalRating?.level?.toInt()),
                            products = availability.products?.mapNotNull {
                                // Null product entries are dropped by mapNotNull. Each remaining
                                // product keeps its id and business model name.
                                it?.let {
                                    WamEntityAvailabilitiesProduct(id =ContentId(it.id), name = it.businessModelName)
                                }
                            },
                            otherPlatformInfo = otherPlatformInfo,
                            channelId = ContentId(externalChannelIdValue),
                            serviceName = serviceName,
                            isU7d = hasProgramId
                        )
                    }
                    else{
                        // This branch is reached only when channel was non-null at the check
                        // above. Start and end times are converted with parseDateToEpochSeconds.
                        ProgramAvailability(
                            id = ContentId(availability.id),
                            contentType = availability.contentType,
                            resolution = availability.resolution,
                            parentalRating = ParentalRating(availability.parentalRating?.level?.toInt()),
                            products = availability.products?.mapNotNull {
                                it?.let {
                                    WamEntityAvailabilitiesProduct(id =ContentId(it.id), name = it.businessModelName)
                                }
                            },
                            startTime = parseDateToEpochSeconds(availability.startTime),
                            endTime = parseDateToEpochSeconds(availability.endTime),
                            channel = availability.channel?.let {
                                ProgramAvailability.Channel(
                                    id = ContentId(it.id),
                                    name = it.name,
                                    number = it.number
                                )
                            },
                            capabilities = availability.capabilities
                        )
                    }

                }

                return Result2.Success(entityAvailabilities)
            }

            is Result2.Failure -> return Result2.Failure(result.error, result.details)
        }
    }

    /**
     * Reads three extra fields by name from the extended program, taking the first match for each.
     */
    override suspend fun getExtendedProgram(
        programId: String,
        channelId: String
    ): Result2<WamExtendedProgram> {
        return when (val result = remoteRtv.getExtendedProgram(programId, channelId)) {
            is Result2.Success -> {
                val extendedProgram = WamExtendedProgram(
                    id = ContentId(result.value.extendedProgram.id),
                    u7dAssetId = result.value.extendedProgram.extraFields?.firstOrNull { it?.name == "U7DAssetId" }?.value.let {
                        ContentId(it)
                    },
                    iidList = result.value.extendedProgram.extraFields?.firstOrNull { it?.name == "IIDList" }?.value.let {
                        ContentId(it)
                    },
                    isFastForwardEnable = result.value.extendedProgram.extraFields?.firstOrNull { it?.name == "FF_enabled" }?.value.let {
                        // FF_enabled defaults to enabled: a missing or empty value gives true,
                        // otherwise only the exact string "true" does. For example, "TRUE" and
                        // "false" both give false.
                        return@let if (it.isNullOrEmpty())
                            true
                        else
                            it == "true"
                    }
                )
                return Result2.Success(extendedProgram)
            }

            is Result2.Failure -> {
                Result2.Failure(result.error, result.details)
            }
        }
    }
    /**
     * Maps each price in the matrix to a pricing option with a rental period and a purchase (est)
     * period.
     */
    override suspend fun getPricingMatrix(pricingMatrixId: String): Result2<WamPricingOptions> {
        return when (val result = remoteRtv.getPricingMatrix(pricingMatrixId)) {
            is Result2.Success -> {
                val pricingMatrix = WamPricingOptions(
                    pricingOptions = result.value.prices.map {
                        // Rental unit and amount pass through as given. The est unit and amount
                        // arrive as strings and are parsed with toIntOrNull, so a non-numeric
                        // value such as "days" becomes null instead of throwing.
                        WamPricingOption(
                            id = ContentId(it.id.toString()),
                            price = it.price,
                            type = it.type,
                            availableRental = WamPricingOption.PricingPeriod(
                                unit = it.rentalPeriodUnit,
                                amount = it.rentalPeriod

                            ),
                            availablePurchase = WamPricingOption.PricingPeriod(
                                unit = it.estPeriodUnit?.toIntOrNull(),
                                amount = it.estPeriod?.toIntOrNull()
                            )
                        )
                    }
                )
                return Result2.Success(pricingMatrix)
            }

            is Result2.Failure -> {
                Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun getHousehold(): Result2<WamHouseholdInfo> {
        when (val result = remoteRtv.getHousehold()) {
            is Result2.Success -> {
                val hh = result.value.household
                // Household fields are copied one to one; only the id is turned into a string
                // before it becomes a ContentId.
                val householdInfo = WamHouseholdInfo(
                    id = ContentId(hh.id.toString()),
                    extraFields = hh.extraFields?.toExtraFields(),
                    prepaidBalance = hh.prepaidBalance,
                    norvaRen = hh.norvaRen,
                    spendingLimit = hh.spendingLimit,
                    username = hh.username
                )
                return Result2.Success(householdInfo)
            }
            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }

    }

    override suspend fun getRentDiscount(discountId: String): Result2<List<WamDiscount>?> {
        return when (val result = remoteRtv.getRentDiscount(discountId)) {
            is Result2.Success -> {
                // A missing discounts block or pricingOptions list gives Success(null), not an
                // empty list. Each option becomes a discount that carries only a rental period.
                val discountList = result.value.discounts?.pricingOptions?.map {
                    WamDiscount(
                        id = ContentId(it.id.toString()),
                        price = it.price,
                        availability = WamPricingOption.PricingPeriod(
                            unit = it.rentalPeriodUnit,
                            amount = it.rentalPeriod
                        ),
                        type = it.type
                    )
                }
                return Result2.Success(discountList)
            }

            is Result2.Failure -> {
                Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun getPage(externalId: String): Result2<WamPageInfo> {
        when (val result = remoteRtv.getPage(externalId)) {
            is Result2.Success -> {
                // Page mapping is left entirely to the toPage extension on the response.
                val page = result.value.toPage()
                return Result2.Success(page)
            }
            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }
    }

    /**
     * assetId and externalId may each be null and are handed to the data source unchanged. The
     * asset is then filled from its extra fields (ContentID, externalRating, Catalog,
     * CatalogParams, AdContentId), its attachments and its media files.
     */
    override suspend fun getVideoAsset(assetId: String?, externalId: String?): Result2<WamVideoAsset> {
        when (val result = remoteRtv.getVideoAsset(assetId, externalId)) {
            is Result2.Success -> {
                val response = result.value.result

                val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)
                )
                val videoAsset = WamVideoAsset(
                    id = ContentId(response.id.toString()),
                    universalId = ContentId(response.extraFields?.singleOrNull { it?.name == "ContentID" }?.value),
                    contributors = response.contributors?.map {
                        // The name joins first and last name with a space. A null part appears as
                        // the text "null" through the string template, so name "Ana" with lastName
                        // null gives "Ana null".
                        WamContributor(name = "${it.name} ${it.lastName}", imageUrl = null, role = it.role)
                    },
                    description = response.description,
                    duration = response.duration,
                    parental = ParentalRating(response.parental),
                    title = response.title,
                    year = response.year,
                    mediaFile = response.mediaFiles?.map {
                        WamVideoAsset.WamMediaFiles(
                            subtitles = it.subtitles?.map { WamVideoAsset.WamMediaFiles.WamMedia(it.language) },
                            audios = it.audios?.map { WamVideoAsset.WamMediaFiles.WamMedia(it.language) },
                            definition = it.definition,
                            deliveryMode = it.deliveryMode
                        )
                    },
                    imageUrl = run {
                        // Parental level 9 selects the vertical frog key; every other level, null
                        // included, selects the horizontal background key. A missing attachment
                        // list is treated as empty.
                        val bgKey = if (response.parental == 9) frogVertical else frogHorizontalBackground
                        frogImageFor(bgKey, response.attachments?.toImageEntries() ?: emptyList())
                    },
                    imageTitleTreatment = run {
                        val value = response.attachments?.firstOrNull { it?.name == "TITLE_TREATMENT" }?.value
                        // The TITLE_TREATMENT value is wrapped with 0.75f even when it is absent,
                        // so imageTitleTreatment itself is never null, though its value may be.
                        PlatformImage(value, 0.75f)
                    },
                    genres = response.genreEntityList?.map {
                        // A genre without a name becomes an empty string, so the list keeps one
                        // entry per genre.
                        it.name.orEmpty()
                    },
                    rating = run {
                        // externalRating holds a serialized object that Utils.toObject parses into
                        // WamRating, and "/10" is appended to its IMDb rating, e.g. "7.4" becomes
                        // "7.4/10". A missing property gives null. A property present without an
                        // IMDb rating gives an empty string.
                        val customPropValue = response.extraFields?.firstOrNull { it?.name == "externalRating" }?.value
                        customPropValue?.let {
                            val rating = Utils.toObject(customPropValue, WamRating::class.java)
                            val imdbRating = rating?.imdb?.rating
                            if (imdbRating.isNullOrEmpty()) "" else imdbRating.orEmpty() + "/10"
                        }
                    },
                    contentProvider = response.contentProvider,
                    windowEnd = response.windowEnd,
                    catalog = response.extraFields?.firstOrNull { it?.name == "Catalog" }?.value,
                    isOtt = response.extraFields?.firstOrNull { it?.name == "CatalogParams" }?.value?.contains("deeplink") ?: false,
                    catalogParams = response.extraFields?.firstOrNull { it?.name == "CatalogParams" }?.value?.let { catalogParams ->
                        Utils.toObject(catalogParams, CommonDto.CatalogParams::class.java)?.let {
                            // CatalogParams is read twice. isOtt only checks for the "deeplink"
                            // substring, while this step parses the value into
                            // CommonDto.CatalogParams and keeps its streaming and est ids as
                            // OrderOptions. If parsing returns null, catalogParams is null.
                            OrderOptions(
                                ContentId(it.orderOptions?.streamingId),
                                ContentId(it.orderOptions?.estId)
                            )
                        }
                    },
                    adContentId = response.extraFields?.firstOrNull { it?.name == "AdContentId" }?.value
                )
                return Result2.Success(videoAsset)
            }
            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }

    }

    override suspend fun getVideoRecommendationList(config: String, externalId: String, prLevel: Int?, orientation: String, services: String, profileType: ProfileType?): Result2<List<WamVideoRecommendation>> {
        // The parental limit, the genres joined by commas and the filterObviZa flag all come from
        // profileType; with a null profileType all three are sent as null. orientation is used
        // only later, to pick each item's image.
        when (val result = remoteCompass.getVideoRecommendationList(config, externalId, profileType?.maxPrLevel, profileType?.vodGenres?.joinToString(","), profileType?.filterObviZa, services)) {
            is Result2.Success -> {
                val recommendations = result.value.result.map { recommendation ->
                    WamVideoRecommendation(
                        id = ContentId(
                            if (recommendation.contentType.equals("Movie", ignoreCase = true)) {
                                // Movies, matched ignoring case, are identified by their first
                                // availability's videoId, falling back to the recommendation id.
                                // Every other content type uses seriesId.
                                recommendation.availabilities?.firstOrNull()?.videoId ?: recommendation.id
                            } else {
                                recommendation.seriesId
                            }
                        ),
                        image = recommendation.let { content ->
                            val collection = when {
                                // Seasons always use series images. Other items use their own
                                // images when seriesId is null or empty, and series images
                                // otherwise.
                                content.contentType.equals("Season", true) ->
                                    content.seriesImages
                                content.seriesId.isNullOrEmpty() ->
                                    content.images                      // movies
                                else ->
                                    content.seriesImages         // TV shows
                            }
                            // Each image is keyed by its name and uses url when present, value
                            // otherwise. findImageForOrientation then picks from these entries for
                            // the requested orientation, and only the first component of the
                            // returned pair is kept.
                            val imageRules = WasABI.imageRules
                            val imageEntries = collection?.map { image ->
                                AttachmentPair(image.name, PlatformImage(image.url ?: image.value, null))
                            } ?: emptyList()

                            PlatformImage(
                                imageRules.findImageForOrientation(orientation, imageEntries).first,
                                null
                            )
                        } ,
                        type = recommendation.type,
                        contentType = recommendation.contentType,
                        is4K = recommendation.availabilities?.firstOrNull()?.categories?.any {
                            // An item is flagged 4K when any category of its first availability
                            // appears in the configured category_filtering_external_id list. No
                            // availability or no categories gives false.
                            WasABI.wamConfig.category_filtering_external_id.contains(it?.categoryId)
                        } == true
                    )
                }
                return Result2.Success(recommendations)
            }
            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun getSeasons(seriesId: String): Result2<List<WamSeason>> {
        when (val result = remoteRtv.getSeasons(seriesId)) {
            is Result2.Success -> {
                // Each season maps one to one; only its parental value is wrapped in
                // ParentalRating.
                val seasons = result.value.result.map {
                    WamSeason(
                        id = ContentId(it.id),
                        name = it.name,
                        seasonNumber = it.seasonNumber,
                        year = it.year,
                        parental = ParentalRating(it.parental)
                    )
                }
                return Result2.Success(seasons)
            }
            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun getEpisodes(seasonId: String): Result2<List<WamSeriesEpisode>> {
        when (val result = remoteRtv.getEpisodes(seasonId)) {
            is Result2.Success -> {
                // Episodes are appended to this list one per response item, so they keep the
                // response order.
                val seriesEpisodes = mutableListOf<WamSeriesEpisode>()
                result.value.result.map {
                    val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                        HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)
                    )
                    // The episode id prefers the first unique video's id and falls back to the
                    // episode's own id, which always fills assetId. Pricing and definition also
                    // come from the first unique video and are null when there is none. The image
                    // always uses the horizontal background frog key.
                    val seriesEpisode = WamSeriesEpisode(
                        id = ContentId(it.uniqueVideos?.firstOrNull()?.id ?: it.id),
                        assetId = ContentId(it.id),
                        channelId = ContentId(it.channelId),
                        programId = ContentId(it.extraFields.firstOrNull { it?.name == "ProgramID" }?.value),
                        pricingId = ContentId(it.uniqueVideos?.firstOrNull()?.pricingId?.toString()),
                        title = it.title,
                        duration = Duration(it.duration),
                        definition = it.uniqueVideos?.firstOrNull()?.definition,
                        seasonNumber = it.tvShowReference.seasonNumber.toString(),
                        episodeNumber = it.tvShowReference.episodeNumber.toString(),
                        synopsis = it.synopsis,
                        imageUrl = frogImageFor(frogHorizontalBackground, it.attachments.toImageEntries()),
                        chapter = it.chapters.chapterPositions(),
                        //aggregated info
                        adInfo = if(!it.uniqueVideos.isNullOrEmpty()){
                            // Ad info falls back to the episode's own extra fields and attachments
                            // when uniqueVideos is null or empty.
                            it.uniqueVideos?.firstOrNull()?.extraFields?.toPromoInfo(it.uniqueVideos?.firstOrNull()?.attachments)
                        }
                        else{
                            it.extraFields?.toPromoInfo(it.attachments)
                        },
                        dateEmission = it.dateEmission,
                        dateAvailable = it.dateAvailable,
                        isOtt = it.extraFields.firstOrNull { it?.name == "CatalogParams"}?.value?.contains("deeplink") ?:false

                    )
                    seriesEpisodes.add(seriesEpisode)
                }
                return Result2.Success(seriesEpisodes)
            }

            is Result2.Failure -> return Result2.Failure(result.error, result.details)
        }

    }

    /**
     * Channel and universal ids are looked up by extra-field names ignoring case, while rating and
     * CatalogParams use exact names.
     */
    override suspend fun getSeriesInfo(seriesId: String): Result2<WamSeriesInfo> {
        when(val result = remoteRtv.getSeriesInfo(seriesId)){
            is Result2.Success ->{
                val response = result.value.result
                val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)
                )

                // The frog image is computed once and reused for imageUrl and aspectRatio, so both
                // describe the same chosen image.
                val frog = frogImageFor(frogHorizontalBackground, response.seriesImage?.toImageEntries())
                val frogTitle = response.seriesImage?.firstOrNull { it?.name == "TITLE_TREATMENT" }?.value

                val seriesInfo = WamSeriesInfo(
                    id = ContentId(response.id),
                    channelId = ContentId(response.extraFields?.firstOrNull { it?.name.equals("externalChannelId", ignoreCase = true) }?.value),
                    universalId = ContentId(response.extraFields?.firstOrNull { it?.name.equals("ContentID", ignoreCase = true) }?.value),
                    title = response.title,
                    rating = run {
                        val customPropValue = response.extraFields?.firstOrNull { it?.name == "externalRating" }?.value
                        customPropValue?.let {
                            val rating = Utils.toObject(customPropValue, WamRating::class.java)
                            val imdbRating = rating?.imdb?.rating
                            // Same rule as in getVideoAsset: null without the property, an empty
                            // string without an IMDb rating, otherwise the rating followed by
                            // "/10".
                            if (imdbRating.isNullOrEmpty()) "" else imdbRating.orEmpty() + "/10"
                        }
                    },
                    categories = response.categories?.mapNotNull { it?.name },
                    description = response.synopsis,
                    year = response.year,
                    parental = ParentalRating(response.parental),
                    imageUrl = frog,
                    imageTitleTreatment = PlatformImage(frogTitle,0.75f),
                    aspectRatio = frog.aspectRatio,
                    numberSeason = response.numberSeasons,
                    isOtt = response.extraFields?.firstOrNull { it?.name == "CatalogParams"}?.value?.contains("deeplink") ?:false
                )

                return Result2.Success(seriesInfo)
            }
            is Result2.Failure ->{
                return Result2.Failure(result.error, result.details)
            }
        }

    }

    override suspend fun getWishList(count: Int?, modelExternalId: String): Result2<List<WamWishVideo>> {
        when(val result = remoteCompass.getProfileWishList(count, modelExternalId)){
            is Result2.Success ->{
                val wishList = result.value.wishList.map { item ->
                    val imageRule = if(item.contentType == "Movie"){
                        Utils.getImageRule(frogVertical, item.images ?: emptyList())
                    } else {
                        Utils.getImageRule(frogHorizontal, item.seriesImages ?: emptyList())
                    }
                    // universalId, serviceId and both images fall back to empty text when missing.
                    // videoId, externalContentId and externalSeriesId are built from values that
                    // may be null.
                    val wishVideo = WamWishVideo(
                        videoId = ContentId(item.availabilities?.firstOrNull()?.videoId),
                        universalId = ContentId(item.contentProperties?.firstOrNull { it?.name == "SeriesContentID" }?.value ?: ""),
                        externalContentId = ContentId(item.externalContentId),
                        externalSeriesId = ContentId(item.externalSeriesId),
                        contentType = item.contentType,
                        availabilities = item.availabilities,
                        serviceId = ContentId(item.availabilities?.firstOrNull()?.serviceId ?: ""),
                        imageBack = imageRule.backImage ?: "",
                        name = if (item.contentType.equals("movie", ignoreCase = true)) {
                            // The name check ignores case while the image-rule check above does
                            // not, so a type of "movie" gets its title as name but series images.
                            // A null title or seriesName becomes an empty string.
                            item.title
                        } else {
                            item.seriesName
                        } ?: "",
                        prLevel = item.prLevel,
                        imageMain = imageRule.mainImage ?: "",
                        imageMainAspectRatio = imageRule.mainAspectRatio,
                        genres = item.genres?.map { Item(it?.name) }
                    )

                    wishVideo

                }
                return Result2.Success(wishList)
            }
            is Result2.Failure ->{
                return Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun searchCast(name: String): Result2<WamContributor?> {
        return when(val result = remoteCompass.searchCast(name)){
            is Result2.Success ->{
                // Only the first search hit is used; an empty result gives Success(null).
                val contributor = result.value.result.firstOrNull()?.let { casting ->
                    val name = casting.name
                    // The image takes the first image's url, or its value when url is null, and is
                    // null when there are no images. The role is always an empty string.
                    val frogImage = PlatformImage(casting.images?.firstOrNull()?.let { it.url ?: it.value }, null)
                    val role = ""
                    WamContributor(name, frogImage, role)
                }
                Result2.Success(contributor)
            }
            is Result2.Failure ->{
                Result2.Failure(result.error, result.details)
            }
        }
    }
}
