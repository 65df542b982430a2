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
import entities.AttachmentPair
import content.ContentId
import app.metrics.Duration
import com.orange.es.wasabi.compass.model.Image
import entities.MetadataEntry
import entities.OrderOptions
import app.model.ParentalRating
import app.items.Item
import mapper.parseDateToEpochSeconds
import mapper.toPage
import mapping.chapterPositions
import mapping.findImageForOrientation
import mapping.frogImageFor
import mapping.toExtraFields
import mapping.toImageEntries
import mapping.toPromoInfo
import mapping.toSecurityGroups
import app.profiles.ProfileType
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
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

class PresentationScreenRepository(
    private val remoteRtv: IRtvVideoDataSource,
    private val remoteAggregatedContent: IAggregatedContentDataSource,
    private val remoteCompass: IPSCompassDataSource,
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase
) : CatalogApi {

    override suspend fun getContentList(idList: List<String>): Result2<List<WamContent>?> {
        return when (val result = remoteCompass.getContentList(idList)) {
            is Result2.Success -> {
                val content = result.value.content?.map { playbackElement ->
                    WamContent(
                        contentId = ContentId(playbackElement.id.toString()),
                        profileRating = playbackElement.profileRating
                    )
                }
                Result2.Success(content)
            }

            is Result2.Failure -> {
                Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun getAggregatedVideo(externalVideoId: String): Result2<WamVideoAggregated> {
        return when (val result = remoteRtv.getAggregatedVideo(externalVideoId)) {
            is Result2.Success -> {
                val response = result.value.result
                val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(forceRefresh = false)
                )
                val video = WamVideoAggregated(
                    contentId = ContentId(response.uniqueVideos?.firstOrNull()?.id),
                    assetId = ContentId(response.assetId),
                    channelId = ContentId(response.channelId),
                    seriesExternalId = ContentId(response.tvShowReference?.seriesExternalId),
                    seasonExternalId = ContentId(response.tvShowReference?.seasonExternalId),
                    pricingMatrixId = ContentId(response.uniqueVideos?.firstOrNull()?.pricingId.toString()),
                    attachmentList = response.attachments?.toImageEntries(),
                    chapterPositionList = response.chapters?.chapterPositions(),
                    contentProvider = response.contentProvider,
                    description = response.description,
                    duration = Duration(response.duration ?: 0L),
                    //aggregated data
                    extraFields = if(!response.uniqueVideos.isNullOrEmpty()){
                        // When unique videos exist, the first unique video's extra fields come
                        // first and the response's own extra fields are appended; distinctBy keeps
                        // the first occurrence per name, so a field present in both resolves to
                        // the unique video's value.
                        response.uniqueVideos?.firstOrNull()?.extraFields?.toExtraFields()
                            ?.plus(response.extraFields?.toExtraFields().orEmpty())
                            ?.distinctBy { it.name }
                    }
                    else {
                        // With no unique videos only the response's extra fields are used; a null
                        // extraFields list yields null rather than an empty list.
                        response.extraFields?.toExtraFields()
                    },
                    securityGroups = response.uniqueVideos?.firstOrNull()?.securityGroups?.toSecurityGroups(),
                    title = response.name,
                    parentalRating = ParentalRating(response.parental),
                    episodeIndex = response.tvShowReference?.episodeNumber,
                    seasonName = response.tvShowReference?.seasonName,
                    seasonIndex = response.tvShowReference?.seasonNumber,
                    seriesTitle = response.tvShowReference?.seriesName,
                    promoInfo = if(!response.uniqueVideos.isNullOrEmpty())
                            response.uniqueVideos?.firstOrNull()?.extraFields?.toPromoInfo(response.uniqueVideos?.firstOrNull()?.attachments)
                    else{
                            // Promo info follows the same precedence as extra fields: taken from
                            // the first unique video with its own attachments when any unique
                            // video exists, otherwise from the response with the response's
                            // attachments.
                            response.extraFields?.toPromoInfo(response.attachments)
                    },
                    definition =  response.uniqueVideos?.firstOrNull()?.definition,
                    deeplinkData= response.extraFields?.singleOrNull { it?.name == "Catalog"}?.value,
                    hasDeepLink = response.extraFields?.firstOrNull { it?.name == "CatalogParams"}?.value?.contains("deeplink") ?:false,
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

    override suspend fun getVideo(externalVideoId: String): Result2<WamVideo> {
        when (val result = remoteRtv.getVideo(externalVideoId)) {
            is Result2.Success -> {
                val response = result.value.result

                val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(forceRefresh = false)
                )
                val video = WamVideo(
                    contentId = ContentId(response.id.toString()),
                    assetId = ContentId(response.assetExternalId),
                    episodeIndex = response.tvShowReference?.episodeNumber,
                    seasonExternalId = ContentId(response.tvShowReference?.seasonExternalId),
                    seasonName = response.tvShowReference?.seasonName,
                    seasonIndex = response.tvShowReference?.seasonNumber,
                    seriesExternalId = response.tvShowReference?.seriesExternalId,
                    seriesTitle = response.tvShowReference?.seriesName,

                    discountId = ContentId(response.discountId),
                    pricingMatrixId = ContentId(response.pricingMatrixId.toString()),
                    definition = response.definition,
                    externalChannelId = ContentId(response.externalChannelId),
                    //aggregated data
                    template = WAMElementTemplate.parse(response.template),
                    promoInfo = response.extraFields?.toPromoInfo(response.attachments),
                    hasDeepLink = (response.extraFields?.firstOrNull { it?.name == "CatalogParams"}?.value?.contains("deeplink") ?:false ) || (response.metadata?.firstOrNull { it?.name == "CatalogParams" }?.value?.contains("deeplink") ?:false),

                    contentProvider = response.contentProvider,
                    securityGroups = response.securityGroups?.toSecurityGroups(),
                    extraFields = response.extraFields?.toExtraFields(),
                    attachmentList = response.attachments?.toImageEntries(),
                    metadata = response.metadata?.map { MetadataEntry(it?.name, it?.value) },
                    // security groups of type "Service" win; otherwise fall back to the service extra fields
                    serviceList = response.securityGroups
                        ?.filter { it.type == "Service" }
                        ?.takeIf { it.isNotEmpty() }
                        ?.map { it.id }
                        ?: run {
                            val serviceName = response.extraFields?.firstOrNull { it?.name == "ServiceName" }?.value
                            // The key compared is the lowercased literal, so this matches an extra
                            // field named exactly "service", not "Service".
                            val service = response.extraFields?.firstOrNull { it?.name == "Service".lowercase() }?.value
                            // ServiceName wins over service; an empty value is treated like a
                            // missing one, and with neither present the list is empty rather than
                            // null.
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
    override suspend fun getEntityAvailabilities(universalId: String, progress: String): Result2<List<EntityAvailability>> {
        when (val result = remoteAggregatedContent.getEntityAvailabilities(universalId, progress)) {
            is Result2.Success -> {
                // Availabilities without a channel are mapped as movies, those with a channel as
                // programs; the channel null check is the only discriminator.
                val entityAvailabilities = result.value.map { availability ->

                    if(availability.channel == null) {
                        // singleOrNull returns null when the property is absent and also when it
                        // appears more than once, so a duplicated externalChannelId leaves the
                        // channel id empty.
                        val movieCustomProperty = availability.customProperties?.singleOrNull { it?.name.equals("externalChannelId", true ) }
                        val externalChannelIdValue = movieCustomProperty?.value
                        // Lookup is case-insensitive; ServiceName is preferred and Service is used
                        // only when ServiceName yields null, including when either name is
                        // duplicated.
                        val serviceName = availability.customProperties?.singleOrNull { it?.name.equals("ServiceName", true ) }?.value
                            ?: availability.customProperties?.singleOrNull { it?.name.equals("Service"  , true ) }?.value
                        val programId = availability.customProperties?.singleOrNull { it?.name.equals("ProgramID",true) }?.value
                        // An empty ProgramID counts the same as an absent one.
                        val hasProgramId = !programId.isNullOrEmpty()

                        val otherPlatformInfo = availability.ott?.let{ external ->
                            val externalImages = external.relatedImages?.map { image -> Image(image?.uri, null) }
                            MovieAvailability.OtherPlatformInfo(external.name, externalImages)
                        }

                        MovieAvailability(
                            universalId = ContentId(availability.id),
                            contentType = availability.contentType,
                            resolution = availability.resolution,
                            parentalRating = ParentalRating(availability.parentalRating?.level?.toInt()),
                            bussinesModelList = availability.products?.mapNotNull {
                                // Null product entries are dropped instead of producing empty
                                // products.
                                it?.let {
                                    WamEntityAvailabilitiesProduct(id =ContentId(it.id), businessModelName = it.businessModelName)
                                }
                            },
                            otherPlatformInfo = otherPlatformInfo,
                            externalChannelId = ContentId(externalChannelIdValue),
                            service = serviceName,
                            hasProgramId = hasProgramId
                        )
                    }
                    else{
                        ProgramAvailability(
                            universalId = ContentId(availability.id),
                            contentType = availability.contentType,
                            resolution = availability.resolution,
                            parentalRating = ParentalRating(availability.parentalRating?.level?.toInt()),
                            bussinesModelList = availability.products?.mapNotNull {
                                it?.let {
                                    WamEntityAvailabilitiesProduct(id =ContentId(it.id), businessModelName = it.businessModelName)
                                }
                            },
                            startDate = parseDateToEpochSeconds(availability.startTime),
                            endDate = parseDateToEpochSeconds(availability.endTime),
                            channel = availability.channel?.let {
                                ProgramAvailability.Channel2(
                                    id = ContentId(it.id),
                                    channelName = it.name,
                                    channelNumber = it.number
                                )
                            },
                            capability = availability.capabilities
                        )
                    }

                }

                return Result2.Success(entityAvailabilities)
            }

            is Result2.Failure -> return Result2.Failure(result.error, result.details)
        }
    }

    override suspend fun getExtendedProgram(
        programId: String,
        channelId: String
    ): Result2<WamExtendedProgram> {
        return when (val result = remoteRtv.getExtendedProgram(programId, channelId)) {
            is Result2.Success -> {
                val extendedProgram = WamExtendedProgram(
                    program = ContentId(result.value.extendedProgram.id),
                    u7dAssetId = result.value.extendedProgram.extraFields?.firstOrNull { it?.name == "U7DAssetId" }?.value.let {
                        ContentId(it)
                    },
                    iidList = result.value.extendedProgram.extraFields?.firstOrNull { it?.name == "IIDList" }?.value.let {
                        ContentId(it)
                    },
                    ffEnabled = result.value.extendedProgram.extraFields?.firstOrNull { it?.name == "FF_enabled" }?.value.let {
                        // A missing or empty FF_enabled field counts as enabled; otherwise only
                        // the exact lowercase string "true" enables it, so "True" or "1" yields
                        // false.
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
    override suspend fun getPricingMatrix(pricingMatrixId: String?): Result2<WamPricingOptions> {
        return when (val result = remoteRtv.getPricingMatrix(pricingMatrixId)) {
            is Result2.Success -> {
                val pricingMatrix = WamPricingOptions(
                    prices = result.value.prices.map {
                        WamPricingOption(
                            id = ContentId(it.id.toString()),
                            price = it.price,
                            type = it.type,
                            rentalPeriod = WamPricingOption.PricingPeriod(
                                rentalPeriodUnit = it.rentalPeriodUnit,
                                rentalPeriod = it.rentalPeriod

                            ),
                            estPeriod = WamPricingOption.PricingPeriod(
                                rentalPeriodUnit = it.estPeriodUnit?.toIntOrNull(),
                                rentalPeriod = it.estPeriod?.toIntOrNull()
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
                val householdInfo = WamHouseholdInfo(
                    householdId = ContentId(hh.id.toString()),
                    extraFields = hh.extraFields?.toExtraFields(),
                    prepaidBalance = hh.prepaidBalance,
                    pinCode = hh.norvaRen,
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

    override suspend fun getRentDiscount(discountId: String?): Result2<List<WamDiscount>?> {
        return when (val result = remoteRtv.getRentDiscount(discountId)) {
            is Result2.Success -> {
                val discountList = result.value.discounts?.pricingOptions?.map {
                    WamDiscount(
                        id = ContentId(it.id.toString()),
                        price = it.price,
                        period = WamPricingOption.PricingPeriod(
                            rentalPeriodUnit = it.rentalPeriodUnit,
                            rentalPeriod = it.rentalPeriod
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
                val page = result.value.toPage()
                return Result2.Success(page)
            }
            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun getVideoAsset(assetId: String, externalId: String): Result2<WamVideoAsset> {
        when (val result = remoteRtv.getVideoAsset(assetId, externalId)) {
            is Result2.Success -> {
                val response = result.value.result

                val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(forceRefresh = false)
                )
                val videoAsset = WamVideoAsset(
                    contentId = ContentId(response.id.toString()),
                    channelId = ContentId(response.extraFields?.singleOrNull { it?.name == "ContentID" }?.value),
                    contributor = response.contributors?.map {
                        // First name and last name are joined with a single space.
                        WamContributor(photo = null, name = "${it.name} ${it.lastName}", rol = it.role)
                    },
                    description = response.description,
                    duration = response.duration,
                    parentalRating = ParentalRating(response.parental),
                    title = response.title,
                    year = response.year,
                    technicalList = response.mediaFiles?.map {
                        WamVideoAsset.WamMediaFiles(
                            subtitles = it.subtitles?.map { WamVideoAsset.WamMediaFiles.WamMedia(it.language) },
                            languages = it.audios?.map { WamVideoAsset.WamMediaFiles.WamMedia(it.language) },
                            definition = it.definition,
                            streamType = it.deliveryMode
                        )
                    },
                    frogImage = run {
                        // Parental level 9 selects the vertical frog key; every other level,
                        // including null, selects the horizontal background.
                        val bgKey = if (response.parental == 9) frogVertical else frogHorizontalBackground
                        frogImageFor(bgKey, response.attachments?.toImageEntries() ?: emptyList())
                    },
                    frogTitle = run {
                        val value = response.attachments?.firstOrNull { it?.name == "TITLE_TREATMENT" }?.value
                        // The title treatment image is given a fixed 0.75 aspect ratio; its value
                        // may be null when no TITLE_TREATMENT attachment exists.
                        Image(value, 0.75f)
                    },
                    genre = response.genreEntityList?.map {
                        it.name.orEmpty()
                    },
                    rating = run {
                        val customPropValue = response.extraFields?.firstOrNull { it?.name == "externalRating" }?.value
                        customPropValue?.let {
                            // An absent externalRating gives null, while a present one with no
                            // IMDb rating gives an empty string; a rating of "7.5" becomes
                            // "7.5/10".
                            val rating = Utils.toObject(customPropValue, WamRating::class.java)
                            val imdbRating = rating?.imdb?.rating
                            if (imdbRating.isNullOrEmpty()) "" else imdbRating.orEmpty() + "/10"
                        }
                    },
                    contentProvider = response.contentProvider,
                    windowEnd = response.windowEnd,
                    deeplinkData = response.extraFields?.firstOrNull { it?.name == "Catalog" }?.value,
                    hasDeepLink = response.extraFields?.firstOrNull { it?.name == "CatalogParams" }?.value?.contains("deeplink") ?: false,
                    orderOptions = response.extraFields?.firstOrNull { it?.name == "CatalogParams" }?.value?.let { catalogParams ->
                        Utils.toObject(catalogParams, CommonDto.CatalogParams::class.java)?.let {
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
        when (val result = remoteCompass.getVideoRecommendationList(config, externalId, profileType?.level, profileType?.ids?.joinToString(","), profileType?.flag, services)) {
            is Result2.Success -> {
                val recommendations = result.value.result.map { recommendation ->
                    WamVideoRecommendation(
                        contentId = ContentId(
                            if (recommendation.contentType.equals("Movie", ignoreCase = true)) {
                                recommendation.availabilities?.firstOrNull()?.videoId ?: recommendation.id
                            } else {
                                recommendation.seriesId
                            }
                        ),
                        frog = recommendation.let { content ->
                            val collection = when {
                                // Seasons always use series images; among other types, an empty or
                                // null series id marks a movie, which uses its own images.
                                content.contentType.equals("Season", true) ->
                                    content.seriesImages
                                content.seriesId.isNullOrEmpty() ->
                                    content.images                      // movies
                                else ->
                                    content.seriesImages         // TV shows
                            }
                            val imageRules = WasABI.imageRules
                            val imageEntries = collection?.map { image ->
                                AttachmentPair(image.name, Image(image.url ?: image.value, null))
                            } ?: emptyList()

                            Image(
                                findImageForOrientation(imageRules, orientation, imageEntries).first,
                                null
                            )
                        } ,
                        contentType = recommendation.type,
                        entityType = recommendation.contentType,
                        isEarlyWindow = recommendation.availabilities?.firstOrNull()?.categories?.any {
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
                val seasons = result.value.result.map {
                    WamSeason(
                        contentId = ContentId(it.id),
                        name = it.name,
                        seasonNumber = it.seasonNumber,
                        year = it.year,
                        parentalRating = ParentalRating(it.parental)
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
                val seriesEpisodes = mutableListOf<WamSeriesEpisode>()
                // Each episode is appended to the list in the order the source returns them.
                result.value.result.map {
                    val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                        HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(forceRefresh = false)
                    )
                    val seriesEpisode = WamSeriesEpisode(
                        contentId = ContentId(it.uniqueVideos?.firstOrNull()?.id ?: it.id),
                        assetId = ContentId(it.id),
                        channelId = ContentId(it.channelId),
                        programId = ContentId(it.extraFields.firstOrNull { it?.name == "ProgramID" }?.value),
                        pricingMatrixId = ContentId(it.uniqueVideos?.firstOrNull()?.pricingId.toString()),
                        name = it.title,
                        duration = Duration(it.duration),
                        definition = it.uniqueVideos?.firstOrNull()?.definition,
                        seasonNumber = it.tvShowReference.seasonNumber.toString(),
                        episodeIndex = it.tvShowReference.episodeNumber.toString(),
                        synopsis = it.synopsis,
                        frog = frogImageFor(frogHorizontalBackground, it.attachments.toImageEntries()),
                        chapterPositionList = it.chapters.chapterPositions(),
                        //aggregated info
                        promoInfo = if(!it.uniqueVideos.isNullOrEmpty()){
                            it.uniqueVideos?.firstOrNull()?.extraFields?.toPromoInfo(it.uniqueVideos?.firstOrNull()?.attachments)
                        }
                        else{
                            it.extraFields?.toPromoInfo(it.attachments)
                        },
                        emissionStart = it.dateEmission,
                        emissionEnd = it.dateAvailable,
                        hasDeepLink = it.extraFields.firstOrNull { it?.name == "CatalogParams"}?.value?.contains("deeplink") ?:false

                    )
                    seriesEpisodes.add(seriesEpisode)
                }
                return Result2.Success(seriesEpisodes)
            }

            is Result2.Failure -> return Result2.Failure(result.error, result.details)
        }

    }

    override suspend fun getSeriesInfo(seriesId: String): Result2<WamSeriesInfo> {
        when(val result = remoteRtv.getSeriesInfo(seriesId)){
            is Result2.Success ->{
                val response = result.value.result
                val subscriptions = getHouseholdSubscriptionsBusinessLogic.execute(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(forceRefresh = false)
                )

                val frog = frogImageFor(frogHorizontalBackground, response.seriesImage?.toImageEntries())
                // The first TITLE_TREATMENT series image is used; null when absent.
                val frogTitle = response.seriesImage?.firstOrNull { it?.name == "TITLE_TREATMENT" }?.value

                val seriesInfo = WamSeriesInfo(
                    id = ContentId(response.id),
                    channelId = ContentId(response.extraFields?.firstOrNull { it?.name.equals("externalChannelId", ignoreCase = true) }?.value),
                    stbElementId = ContentId(response.extraFields?.firstOrNull { it?.name.equals("ContentID", ignoreCase = true) }?.value),
                    title = response.title,
                    rating = run {
                        val customPropValue = response.extraFields?.firstOrNull { it?.name == "externalRating" }?.value
                        customPropValue?.let {
                            val rating = Utils.toObject(customPropValue, WamRating::class.java)
                            val imdbRating = rating?.imdb?.rating
                            // Same rating rule as for video assets: null with no externalRating,
                            // empty with no IMDb rating, otherwise a value like "8/10".
                            if (imdbRating.isNullOrEmpty()) "" else imdbRating.orEmpty() + "/10"
                        }
                    },
                    genre = response.categories?.mapNotNull { it?.name },
                    synopsis = response.synopsis,
                    year = response.year,
                    parentalRating = ParentalRating(response.parental),
                    frog = frog,
                    frogTitle = Image(frogTitle,0.75f),
                    frogAspectRatio = frog.aspectRatio,
                    numberSeasons = response.numberSeasons,
                    hasDeepLink = response.extraFields?.firstOrNull { it?.name == "CatalogParams"}?.value?.contains("deeplink") ?:false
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
                    val wishVideo = WamWishVideo(
                        videoId = ContentId(item.availabilities?.firstOrNull()?.videoId),
                        seriesContentId = ContentId(item.contentProperties?.firstOrNull { it?.name == "SeriesContentID" }?.value ?: ""),
                        externalContentId = ContentId(item.externalContentId),
                        externalSeriesId = ContentId(item.externalSeriesId),
                        contentType = item.contentType,
                        availabilities = item.availabilities,
                        serviceId = ContentId(item.availabilities?.firstOrNull()?.serviceId ?: ""),
                        frog = imageRule.backImage ?: "",
                        title = if (item.contentType.equals("movie", ignoreCase = true)) {
                            item.title
                        } else {
                            item.seriesName
                        } ?: "",
                        parentalRating = item.prLevel,
                        image = imageRule.mainImage ?: "",
                        aspectRatio = imageRule.mainAspectRatio,
                        genre = item.genres?.map { Item(it?.name) }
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
                // Only the first search hit is used; an empty result yields a successful null
                // contributor.
                val contributor = result.value.result.firstOrNull()?.let { casting ->
                    val name = casting.name
                    // The image url is preferred over value; the role is always empty.
                    val frogImage = Image(casting.images?.firstOrNull()?.let { it.url ?: it.value }, null)
                    val role = ""
                    WamContributor(frogImage, name, role)
                }
                Result2.Success(contributor)
            }
            is Result2.Failure ->{
                Result2.Failure(result.error, result.details)
            }
        }
    }
}
