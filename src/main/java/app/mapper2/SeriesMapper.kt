/*
 * Maps the backend series model (WamSps with its WamSeriesSeason list) to the view objects of the
 * detail screens. toSeries and toSeriesDetails both build each season through toSeriesSeason. That
 * function copies series-level fields into every episode and decides each episode's
 * playbackStatus. toSeriesDetails then turns the chosen episode's status into a navigation action
 * with toPlaybackAction. Missing ids and texts mostly become empty strings and missing numbers 0
 * or -1, and config values come from WasABI.wamConfig at mapping time.
 */
package app.mapper2

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.AssetChapter
import navigation2.Destination
import navigation2.NavAction
import app.vps.EpisodeAction
import app.vps.CastCrewVO
import app.vps.DetailAction
import app.vps.ExtraChapterVO
import app.vps.TvShowEpisodeVO
import app.vps.TvShowSeasonVO
import app.vps.TvShowVO
import app.vps.NewVpsVo
import app.vo.ParentalVO
import com.orange.es.wasabi.toplevel.addWithSeparatorTo
import app.wam.video.WamSeriesSeason
import app.wam.video.WamSps

/**
 * Builds a chapter marker from an asset chapter; a missing name becomes an empty string.
 */
fun AssetChapter.toChapterMarker(): ExtraChapterVO {
    val name = this.name ?: ""
    // Without a position the marker falls back to the configured episode ending-soon trigger time,
    // read from WasABI.wamConfig on each call.
    val position = this.position ?: WasABI.wamConfig.episodeEndingSoonTriggerTime
    return ExtraChapterVO(name, position)
}

/**
 * Builds one season's view object: wamSps supplies the series-wide fields copied into every
 * episode, while the season itself supplies its id, name, number and year.
 */
fun WamSeriesSeason.toSeriesSeason(wamSps: WamSps): TvShowSeasonVO {
    // Keeps episodeList order; isSelected marks the episode matching the series' currentSeason and
    // currentEpisode, which toSeriesDetails uses to pick its main episode.
    val episodes = episodeList.map { ep ->
        val chapter = ep.chapter
        TvShowEpisodeVO(
            episodeId = ep.id.value ?: "",
            image = ep.imageUrl?.imageUrl ?: "",
            aspectRatio = wamSps.aspectRatio ?: -1f,
            name = ep.title ?: "",
            episodeNumber = ep.episodeNumber?.toInt() ?: 0,
            assetExternalId = ep.assetId.value ?: "",
            seasonExternalId = id.value ?: "",
            seasonName = name,
            seasonNumber = ep.seasonNumber?.toInt() ?: 0,
            seriesName = wamSps.title ?: "",
            seriesExternalId = wamSps.id.value ?: "",
            description = ep.synopsis ?: "",
            duration = ep.duration?.value ?: 0L,
            resumePosition = ep.viewDuration?.toLong() ?: 0L,
            progress = run {
                // progress is a percentage, mapped to a 0..1 fraction
                val prog = ep.progress?.toLong() ?: 0L
                // A progress of 45 on an episode with positive duration gives 0.45f, and 150 is
                // clamped to 1.0f; a zero or unknown duration yields 0f even when progress is set.
                if (prog > 0L && (ep.duration?.value ?: 0L) > 0L) {
                    (prog / 100.0)
                        .coerceIn(0.0, 1.0)
                        .toFloat()
                } else 0f
            },
            contentProvider = wamSps.contentProvider ?: "",
            parental = wamSps.parental.value ?: 0,
            languages = wamSps.audios,
            year = year.toString(),
            subtitles = wamSps.subtitles,
            contributors = wamSps.contributors?.mapNotNull { it.name },
            services = wamSps.services ?: emptyList(),
            isSubscribed = wamSps.isSubscribed!!,
            pricingMatrixId = ep.pricingId?.value?.toLong() ?: -1,
            programId = ep.programId?.value ?: "",
            externalChannelId = wamSps.channelId.value ?: "",
            isOpenTicket = (ep.progress ?: -1) > 0,
            chapter = listOf(
                ExtraChapterVO("CreditsStart", chapter?.first ?: 0),
                ExtraChapterVO("IntroStart", chapter?.second ?: 0),
                ExtraChapterVO("IntroEnd", chapter?.third ?: 0)
            ),
            hasPreRoll = ep.adInfo?.preRollId?.value != null,
            promoId = ep.adInfo?.promoId?.value ?: "",
            warningId = ep.adInfo?.warningId?.value ?: "",
            preRollAdName = ep.adInfo?.preRollAssetName ?: "",
            isSelected =
                (wamSps.currentSeason == ep.seasonNumber?.toInt() && wamSps.currentEpisode == ep.episodeNumber?.toInt()),
            categories = wamSps.categories,
            rating = wamSps.rating,
            channelLogo = ep.channelLogo?.imageUrl,
            serviceIBY = wamSps.nrsId,
            download = wamSps.canDownload,
            pricingId = ep.pricingId?.value?.toLong(),
            isOtt = wamSps.isOtt,
            playbackStatus = when {
                // Branches are checked in order, so missing subscription wins over a started
                // episode: an unsubscribed episode with progress 30 gets NEED_SUBSCRIPTION. A
                // subscribed, unstarted U7D episode gets PLAY only while U7DFlagImWatching is off,
                // otherwise PLAY_WITH_ORDER.
                wamSps.isSubscribed != true -> EpisodeAction.NEED_SUBSCRIPTION
                (ep.progress ?: -1) > 0 -> EpisodeAction.RESUME
                (wamSps.contentProvider ?: "") == "U7D"
                        && !WasABI.wamConfig.U7DFlagImWatching -> EpisodeAction.PLAY
                else -> EpisodeAction.PLAY_WITH_ORDER

            },
            dateEmission = ep.dateEmission,
        )
    }
    // The season number is passed on as text, and a missing season id becomes an empty string.
    return TvShowSeasonVO(
        number = seasonNumber.toString(),
        name = name,
        id = id.value ?: "",
        episodes = episodes,
    )
}

fun WamSps.toSeries(): TvShowVO {
    val seriesSeasonList = ArrayList<TvShowSeasonVO>()
    // Seasons are added in source order; a null seasons list gives a series with no seasons.
    seasons?.forEach {
        seriesSeasonList.add(it.toSeriesSeason(this))
    }
    // Contributors without a name are dropped, and each remaining one gets a navigation to a
    // favorites destination keyed by that name; categories are turned into strings.
    return TvShowVO(
        id = id.value ?: "",
        name = title ?: "",
        parental = parental.value ?: 0,
        image = imageUrl.imageUrl ?: "",
        imageTitleTreatment = imageTitleTreatment.imageUrl ?: "",
        year = year?.toString() ?: "",
        description = description ?: "",
        contributors = contributors?.mapNotNull { c -> c.name?.let { CastCrewVO(it, c.imageUrl?.imageUrl ?: "", "", NavAction(null, null, Destination.FavoritesDestination(it))) } }?.let { ArrayList(it) },
        categories = categories?.map { it.toString() }?.let { ArrayList(it) },
        seasons = seriesSeasonList,
        services = services,
        channelLogo = channelLogo?.imageUrl,
        rating = rating,
        isOtt = isOtt
    )
}

/**
 * Turns an episode's playback status into the main detail action; id is the episode id passed by
 * toSeriesDetails and keys each destination.
 */
fun EpisodeAction.toPlaybackAction(id: String) : DetailAction.NavigationAction {
    return when(this) {
        EpisodeAction.NEED_SUBSCRIPTION -> DetailAction.NavigationAction.SubscribeAction(
            NavAction(
                null,
                title = "common.subscribe",
                action = Destination.TagDestination(id),
            )
        )
        // PLAY_WITH_ORDER leads to a trailer destination; RESUME and PLAY both fall to the else
        // branch and give a continue action to the detail destination.
        EpisodeAction.PLAY_WITH_ORDER -> DetailAction.NavigationAction.OrderTicketAndPlayAction(
            NavAction(
                null,
                title = "vps.play",
                action = Destination.TrailerDestination(id),
            )
        )
        else-> DetailAction.NavigationAction.ContinueAction(
            NavAction(
                null,
                title = "details.continueFrom",
                action = Destination.DetailDestination(id),
            )
        )
    }
}

/**
 * A series as the content sheet shows it (WamSps to NewVpsVo): the selected episode, else the first
 * one of the first season, gives the ids, the resume point and the main action (the where-to-watch
 * action follows it when the series has aggregated content); the wish-list action removes by the
 * first season's id.
 */
fun WamSps.toSeriesDetails(recommendationType: String?): NewVpsVo {
    // Seasons are built once here and reused both to pick the episode and as seriesSeasons, so
    // seasonsCount always matches the list passed on.
    val seasons = seasons?.map { it.toSeriesSeason(this) }.orEmpty()
    // With no seasons, or an empty first season and no selected episode, episode is null, so no
    // main playback action is added and the episode-derived fields stay null.
    val episode = seasons.flatMap { it.episodes }.firstOrNull { it.isSelected } ?: seasons.firstOrNull()?.episodes?.firstOrNull()
    val externalId = id.value.orEmpty()
    // Joins the localized wording of each language code with addWithSeparatorTo, starting from an
    // empty string; a null list gives an empty string.
    val languages = { codes: List<*>? -> codes?.fold("") { acc, code -> addWithSeparatorTo(acc, WasABI.getWordingString("lang.$code")) } ?: "" }
    val actions = listOfNotNull(episode?.let { it.playbackStatus?.toPlaybackAction(it.episodeId) }) +
        listOfNotNull(DetailAction.NavigationAction.WhereToWatchAction.takeIf { hasAggregatedContent })
    // Removal from the wish list uses the first season's id, falling back to the series id when
    // there are no seasons, while adding always uses the series id; the trailer action is added
    // only when hasTrailer is true.
    val secondaryActions = listOfNotNull(
        if (wishVideo) DetailAction.ContentAction.RemoveFromWishList(seasons.firstOrNull()?.id ?: externalId, null)
        else DetailAction.ContentAction.AddToWishList(externalId, null),
        DetailAction.ContentAction.TrailerAction.takeIf { hasTrailer == true }
    )
    // Leading arguments are positional, so their order must follow the NewVpsVo constructor; the
    // episode's programId is preferred over the series one.
    return NewVpsVo(
        externalId, universalId.value, episode?.assetExternalId, episode?.programId ?: programId.value, channelId.value,
        imageUrl.platformImageUrl, title, imageTitleTreatment.platformImageUrl, channelLogo?.platformImageUrl, rating,
        year?.toString(), null, ParentalVO(parental.value, WasABI.getParentalLevel(parental.value).color), description,
        audios?.mapTo(ArrayList()) { it.toString() }, subtitles?.mapTo(ArrayList()) { it.toString() }, languages(audios), languages(subtitles),
        null, categories?.map { it.toString() }, services, actions, secondaryActions,
        Destination.TitledRowDestination.PlainTitledDestination(externalId, title ?: ""),
        contributors?.mapNotNull { it.name?.takeIf { name -> name.isNotEmpty() } }?.let { ArrayList(it) },
        contentProvider = contentProvider, recommendations = recommendations?.mapTo(ArrayList()) { it.toRelatedContent(true) },
        expiration = null, seriesSeasons = seasons, seasonsCount = seasons.size, resumePosition = episode?.resumePosition,
        isOtt = isOtt, adInfo = null, isOpenTicket = episode?.isOpenTicket, isWishListed = wishVideo, canDownload = canDownload,
        template = template?.toVpsContentType(), hasTrailer = hasTrailer == true, recommendationType = recommendationType
    )
}
