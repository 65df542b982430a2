/*
 * Builds one movie detail model from three catalog requests: the video, then its asset, then a
 * page. Between the asset and page steps, contributor names are looked up one at a time through
 * collectMatches. The final model merges fields from the video, asset, page and params.
 */
package app.usecase

import app.api2.CatalogApi
import app.mapping4.isAllowed
import app.mapping4.serviceNames
import content.ContentId
import app.metrics.Duration
import app.model3.WamAppConfiguration
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamContributor
import app.wam.video.WamVideoMovie
import com.orange.es.wasabi.WasABI

class PageLoader(private val repository: CatalogApi) :
    SuspendUseCase<WamVideoMovie, PageLoader.Params> {

    // Searches each name in turn and keeps the contributors that were found.
    suspend fun collectMatches(remaining: List<String>, matches: List<WamContributor>): List<WamContributor> {
        // Recursion ends when no names are left, so names are searched in sequence and the results
        // keep the input order.
        if (remaining.isEmpty()) return matches
        val name = remaining.first()
        val result = repository.searchCast(name)
        val newList = when (result) {
            is Result2.Success -> result.value?.let { matches + it } ?: matches
            is Result2.Failure -> matches
        }
        return collectMatches(remaining.drop(1), newList)
    }

    override suspend fun run(params: Params): Result2<WamVideoMovie> {
        // Each call returns early with the failing call's error, and the asset request needs the
        // asset id taken from the video.
        val videoResult = repository.getVideo(params.externalId)
        if (videoResult is Result2.Failure) return Result2.Failure(videoResult.error)
        val video = (videoResult as Result2.Success).value

        val assetResult = repository.getVideoAsset(null, video.assetId.value)
        if (assetResult is Result2.Failure) return Result2.Failure(assetResult.error)
        val asset = (assetResult as Result2.Success).value

        // When the parental value is 9 and castingVPSX is off, contributors stay null and no
        // search runs. This differs from the empty list produced when the asset names nobody.
        val matchedContributors = if (asset.parental?.value == 9 && !WasABI.wamConfig.castingVPSX) {
            null
        } else {
            val names = asset.contributors?.let { contributors ->
                buildList {
                    // At most one director (the first role starting with DIR, in any case) is
                    // followed by up to five ACT roles, so there are six searches at most; entries
                    // without a name are dropped.
                    contributors.firstOrNull { it.role?.startsWith("DIR", ignoreCase = true) == true }?.let { add(it) }
                    addAll(contributors.filter { it.role?.startsWith("ACT", ignoreCase = true) == true }.take(5))
                }.mapNotNull { it.name }
            } ?: emptyList()
            collectMatches(names, emptyList())
        }

        // The page comes from the series id when one is given, and otherwise from the video's own
        // external id.
        val seriesId = params.seriesExternalId ?: params.externalId
        val pageResult = repository.getPage(seriesId)
        if (pageResult is Result2.Failure) return Result2.Failure(pageResult.error)
        val page = (pageResult as Result2.Success).value

        // Audios and subtitles use only the first media file, and duration falls back to 0.
        // hasTrailer is null when the page has no attachments. canDownload needs a media file
        // whose delivery mode is not Streaming and download enabled in the configuration.
        return Result2.Success(
            WamVideoMovie(
                id = video.id,
                universalId = asset.universalId,
                programId = ContentId(video.metadata?.firstOrNull { it.name == "ProgramID" }?.value),
                channelId = video.channelId,
                assetId = video.assetId,
                title = asset.title,
                rating = asset.rating,
                categories = asset.genres?.let { ArrayList(it) },
                description = asset.description,
                year = asset.year,
                parental = asset.parental,
                imageUrl = asset.imageUrl,
                imageTitleTreatment = asset.imageTitleTreatment,
                audios = asset.mediaFile?.firstOrNull()?.audios?.let { ArrayList(it) },
                subtitles = asset.mediaFile?.firstOrNull()?.subtitles?.let { ArrayList(it) },
                definition = video.definition,
                duration = Duration(asset.duration?.toLong() ?: 0),
                template = video.template,
                services = video.services,
                nrsId = video.extraField?.firstOrNull { it?.name == "ServiceName" }?.value,
                isSubscribed = serviceNames(video.securityGroups).let { names ->
                    isAllowed(names, params.userServices)
                },
                contributors = matchedContributors,
                contentProvider = video.contentProvider,
                pricingMatrixId = video.pricingMatrixId,
                discountId = video.discountId,
                hasTrailer = page.attachments?.any { it.value == "TRAILER_1" },
                adInfo = video.adInfo,
                canDownload = asset.mediaFile
                    ?.firstOrNull { it.deliveryMode != "Streaming" }
                    ?.let { params.appConfiguration?.isServiceDownloadEnabled == true } ?: false,
                windowEnd = asset.windowEnd,
                seasonId = video.seasonId,
                securityGroups = serviceNames(video.securityGroups),
                catalog = asset.catalog,
                isOtt = video.isOtt
            )
        )
    }

    data class Params(
        val externalId: String,
        val userServices: List<String>,
        val appConfiguration: WamAppConfiguration?,
        val seriesExternalId: String?
    )
}
