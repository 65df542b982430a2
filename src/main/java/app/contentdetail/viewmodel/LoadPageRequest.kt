/*
 * Builds the detail-page data for a series from a WamSeries and hands it to runIfAllowed. First it
 * maps the seasons and picks one episode. The ids used for playback come from that episode when
 * there is one, otherwise from the series itself. Missing strings fall back to "" and a missing
 * rating level falls back to 0. The playback actions, wish-list and trailer actions, ranked-row
 * destination and localized languages are all packed into one NewVpsVo.
 */
package app.contentdetail.viewmodel

import app.mapper2.ContentMapper
import app.mapper2.SeriesMapper
import app.vo.ParentalVO
import app.vps.DetailAction
import app.vps.NewVpsVo
import app.wam.video.WamSeries
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.toplevel.addWithSeparatorTo
import navigation2.Destination

private suspend fun ContentDetailViewModel.loadPageRequest(isMarathon: Boolean, seriesSource: WamSeries, countryOfOrigin: String) {
    val seasonItem = seriesSource.seasons?.map { SeriesMapper.toSeriesSeason(it, seriesSource) } ?: emptyList()
    // The fold starts from "" and joins the wording for "lang." plus each code through
    // addWithSeparatorTo. For example, ["es","en"] joins the wording for "lang.es" and then
    // "lang.en". A null list or an empty list both give "".
    val audioLocalized = seriesSource.audios?.fold("") { acc, x -> 
            acc.addWithSeparatorTo(
                WasABI.getWordingString("lang." + x)
            )
        } ?: ""
    val subtitlesLocalized = seriesSource.subtitles?.fold("") { acc, x ->
                acc.addWithSeparatorTo(
                    WasABI.getWordingString("lang." + x)
                )
            } ?: ""
    // The selected episode, else the first episode of the first season
    val episodesSelected = seasonItem.map { it.episodes }.flatten().firstOrNull { x -> x.selected }
        ?: seasonItem.firstOrNull()?.episodes?.firstOrNull()
    // When an episode was picked, the episode's episodeId, assetExternalId, programId and
    // externalChannelId are used; otherwise the series' contentId, programId and channelId are
    // used and uid stays null.
    val videoId = episodesSelected?.episodeId ?: seriesSource.contentId.value()
    val uid = episodesSelected?.assetExternalId
    // Unlike the ids around it, programId always comes from the series universalId, even when an
    // episode was picked.
    val programId = seriesSource.universalId.rawValue ?: ""
    val episodeId = episodesSelected?.programId ?: seriesSource.programId.value()
    val channel = episodesSelected?.externalChannelId ?: seriesSource.channelId.value()
    val imageUrl = seriesSource.imageUrl.url ?: ""
    val imageAsset = seriesSource.imageTitleTreatment.url
    val channelDescription = seriesSource.channelLogo?.url
    val currentSeasonPerShowCount = seriesSource.seasons?.size
    // The level defaults to 0, but the description is passed on unchanged, so a missing rating
    // still yields a ParentalVO.
    val ratingLevel = seriesSource.parentalRating.rawValue ?: 0
    val ratingDescription = seriesSource.parentalRating.value()
    val ratingGlobal = ParentalVO(ratingLevel, ratingDescription)
    val longDescription = seriesSource.description ?: ""
    // With no episode the result is null, not an empty list. With an episode, the list holds the
    // episode's playback action when it has playbackInfo, then WhereToWatchAction when
    // showWhereToWatch is set. An episode with neither gives an empty list.
    val playbackAction = when(episodesSelected) {
        null -> null
        else -> (episodesSelected.playbackInfo?.let {
            mutableListOf(SeriesMapper.toPlaybackAction(it, episodesSelected.episodeId))
        } ?: ArrayList<DetailAction.NavigationAction>()).let {
            if (seriesSource.showWhereToWatch) it.apply {
                add(DetailAction.NavigationAction.WhereToWatchAction)
            } else it
        }
    }
    val contentActions = buildList<DetailAction.ContentAction> {
        val externalId = seriesSource.contentId.rawValue
        // The list always holds exactly one wish-list action, either remove or add depending on
        // wishVideo.
        if (seriesSource.wishVideo) {
            // Removal uses the first season's id when there is one
            val wishListId = seriesSource.seasons?.firstOrNull()?.seasonId?.value() ?: externalId
            add(DetailAction.ContentAction.RemoveFromWishList(wishListId, null))
        } else {
            add(DetailAction.ContentAction.AddToWishList(externalId, null))
        }

        // hasTrailer is nullable, so null counts as no trailer.
        if (seriesSource.hasTrailer == true)
            add(DetailAction.ContentAction.TrailerAction)
    }
    // The destination takes imageUrl.path while the value object takes imageUrl.url, and a missing
    // currentSeason becomes -1.
    val titledRowDestination =
        Destination.TitledRowDestination.RankedDestination(
            contentId = seriesSource.contentId.rawValue,
            title = seriesSource.title ?: "",
            description = seriesSource.description ?: "",
            imageUrl = seriesSource.imageUrl.path ?: "",
            currentSeason = seriesSource.currentSeason ?: -1
        )
    val contributorsNamesData = seriesSource.contributors
        ?.mapNotNull {
            it.name?.takeIf { name -> name.isNotEmpty() }
        }
    val relatedContentItem = seriesSource.recommendations?.map { ContentMapper.toRelatedContent(it, true) }
    val vpsType = seriesSource.template?.let { ContentMapper.toVpsContentType(it) }
    val hasTrailer = seriesSource.hasTrailer == true
    val vpsData =
        NewVpsVo(
            videoId = videoId,
            programId = programId,
            uid = uid,
            episodeId = episodeId,
            channelId = channel,
            imageUrl = imageUrl,
            title = seriesSource.title,
            imageAsset = imageAsset,
            imageContentProvider = channelDescription,
            textDescription = seriesSource.rating,
            releaseYear = seriesSource.year?.toString() ?: "",
            ratingGlobal = ratingGlobal,
            longDescription = longDescription,
            audiosAvailables = seriesSource.audios,
            subtitlesAvailables = seriesSource.subtitles,
            audioLanguages = audioLocalized,
            subtitleLanguages = subtitlesLocalized,
            categories = seriesSource.categories,
            availableServices = seriesSource.services,
            playbackActions = playbackAction,
            contentActions = contentActions,
            rankedDestination = titledRowDestination,
            contributorsNamesData = contributorsNamesData,
            contentProviderName = seriesSource.contentProvider,
            relatedContentItem = relatedContentItem,
            seasons = seasonItem,
            seasonsTotal = currentSeasonPerShowCount,
            isOtt = seriesSource.isOtt,
            vpsType = vpsType,
            hasTrailer = hasTrailer,
            countryOfOrigin = countryOfOrigin
        )
    val callback: ServiceProviderCallbackResult.() -> Unit = {
    }
    runIfAllowed(
        isMarathon = isMarathon,
        vps = vpsData,
        forwardConsumer = callback
    )
}
