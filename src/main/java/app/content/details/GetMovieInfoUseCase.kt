package app.content.details

import app.api2.CatalogApi
import app.async.UseCase
import app.metrics.Duration
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.wam.video.StatusCode
import app.wam.video.WamVps
import app.mapping4.toItem
import content.ContentId
import domain.appconfig.GetCachedAppConfigUseCase
import java.util.concurrent.TimeUnit

/**
 * Builds the detail page (VPS) of one movie: the video, its asset and page from the catalog, the
 * wish list of the device model, and what the household may do with it (play, rent, subscribe or
 * go to the partner's app).
 */
class GetMovieInfoUseCase(
    private val repository: CatalogApi,
    private val getHouseholdSubscriptions: HouseholdSubscriptionsUseCase,
    private val getCachedAppConfig: GetCachedAppConfigUseCase
) : UseCase<GetMovieInfoUseCase.MovieKey, WamVps>() {

    /** The movie's external id and the device model its wish list belongs to. */
    sealed interface MovieKey {
        val id: String
        val modelExternalId: String
    }

    data class Params(override val id: String, override val modelExternalId: String) : MovieKey

    /** A movie opened from a live entry point; the entry point value is the movie's id. */
    data class LivePlayerParams(val sttValue: String, override val modelExternalId: String) : MovieKey {
        override val id: String get() = sttValue
    }

    override suspend fun perform(params: MovieKey): Result2<WamVps> {
        val video = when (val result = repository.getVideo(params.id)) {
            is Result2.Failure -> return Result2.Failure(result.error, result.details)
            is Result2.Success -> result.value
        }
        val asset = when (val result = repository.getVideoAsset(null, video.assetId.value)) {
            is Result2.Failure -> return Result2.Failure(result.error, result.details)
            is Result2.Success -> result.value
        }
        // A series episode's page is the series'; a movie's page is its own.
        val page = (repository.getPage(video.seriesId ?: params.id) as? Result2.Success)?.value
        val inWishList = (repository.getWishList(null, params.modelExternalId) as? Result2.Success)?.value
            ?.any { it.externalContentId.value == params.id || it.universalId == asset.universalId } ?: false
        val subscribedIds = (getHouseholdSubscriptions.run(
            HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false)
        ) as? Result2.Success)?.value?.getAllServiceIds().orEmpty()
        val appConfig = (getCachedAppConfig.run(Unit) as? Result2.Success)?.value
        val media = asset.mediaFile?.firstOrNull()
        val pricingMatrixId = video.pricingMatrixId.value?.takeIf { it.isNotEmpty() && it != "0" }
        val status = when {
            video.isOtt -> StatusCode.GoToThirdParty
            video.services.orEmpty().any { it in subscribedIds } -> StatusCode.PushTicketAndPlay
            pricingMatrixId != null -> StatusCode.PushTicketAndWatch
            else -> StatusCode.SubscribeTicket
        }
        // The prices and rental periods of the video's pricing matrix (its rent and buy options).
        val priceInfo = pricingMatrixId?.let { id ->
            (repository.getPricingMatrix(id) as? Result2.Success)?.value?.pricingOptions?.map { it.toItem(null, video.discountId, null) }
        }
        return Result2.Success(
            WamVps(
                audios = media?.audios?.let { ArrayList(it) },
                subtitles = media?.subtitles?.let { ArrayList(it) },
                channelLogo = null,
                definition = video.definition,
                id = ContentId(params.id),
                universalId = asset.universalId,
                assetId = video.assetId,
                title = asset.title,
                rating = asset.rating,
                categories = asset.genres?.let { ArrayList(it) },
                description = asset.description,
                year = asset.year,
                parental = asset.parental,
                imageUrl = asset.imageUrl,
                imageTitleTreatment = asset.imageTitleTreatment,
                // The asset's duration is in seconds; the sheet shows milliseconds.
                duration = Duration(TimeUnit.SECONDS.toMillis(asset.duration?.toLong() ?: 0)),
                template = video.template,
                services = video.services,
                programId = ContentId(video.metadata?.firstOrNull { it.name == "ProgramID" }?.value),
                contributors = asset.contributors,
                contentProvider = video.contentProvider ?: asset.contentProvider,
                hasTrailer = page?.attachments?.any { it.value == "TRAILER_1" },
                canDownload = asset.mediaFile.orEmpty().any { it.deliveryMode != "Streaming" } &&
                        appConfig?.isServiceDownloadEnabled == true,
                serviceIBY = null,
                windowEnd = asset.windowEnd,
                isEst = null,
                recommendations = null,
                statusCode = status,
                wishVideo = inWishList,
                profileRating = null,
                serviceInfo = null,
                availableUserMoney = null,
                channelId = video.channelId,
                priceInfo = priceInfo,
                securityGroups = video.securityGroups?.mapNotNull { it.id.value },
                resumePosition = null,
                adInfo = video.adInfo,
                catalog = asset.catalog,
                hasAggregatedContent = false,
                isOtt = video.isOtt,
                // Included in the household's subscriptions: it plays without an order.
                isOpenTicket = status == StatusCode.PushTicketAndPlay
            )
        )
    }
}
