/*
 * Converts the app's content models into the InfoToPlayerVO the player opens with, and converts
 * the two player-info responses into PlayerVO playback descriptors. Catalogue items, EPG
 * programmes, navigation destinations, recordings and downloads all go through the same converter.
 * toInfoToPlayerVo takes a value of any type and checks its runtime type against a fixed list of
 * branches. The first branch that matches fills a fresh InfoToPlayerVO with ids, titles, timing,
 * content type, ad data and series chapter markers, and a type that matches no branch leaves the
 * object at its defaults. buildEpisodeTitle and fromChapters are shared helpers used by several
 * branches, and the PlayerVoMapper object and the generic extension only forward to the top-level
 * functions.
 */
package app.ads

import com.orange.es.orangetv.presentation.common.model.PlayerAdData
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.orangetv.presentation.view.feature.player.model.SeriesEpisodeVO
import com.orange.es.orangetv.presentation.view.feature.player.model.SubtitleVO
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.getLicense
import app.model2.ContentType
import app.model2.ProgramItem
import app.model2.toTypeString
import app.channels.ContentType as ChannelContentType
import app.vps.AdSlot
import app.vps.EpisodeModelVO
import app.vps.ExtraChapterVO
import app.vps.NewVpsVo
import app.vps.ServiceType
import app.vps.TvShowEpisodeVO
import app.vps.VideoVO
import download.DownloadVO
import data.recording.RecordingVO
import navigation.NavigationLiveProgramVO
import navigation2.Destination
import player.config.PlayerConfigVo

// ── Shared helpers ────────────────────────────────────────────────────────

/**
 * Formats an episode title as "T{season} E{episode} {name}".
 */
fun buildEpisodeTitle(episodeName: String?, season: Int?, episode: Int?): String {
    // Each present part carries a trailing space. Season 2, episode 5 and name "Pilot" give "T2 E5
    // Pilot", and a null season with episode 5 gives "E5 Pilot". All parts null or empty give "".
    var title = season?.let { "T$it " } ?: ""
    episode?.let { title += "E$it " }
    // The name is appended only when it is neither null nor empty, so season 1 and episode 3 with
    // no name give "T1 E3 " with the trailing space kept.
    if (!episodeName.isNullOrEmpty()) title += episodeName
    return title
}

/**
 * Fills the chapter markers of a [SeriesEpisodeVO] from a list of [ExtraChapterVO].
 * A marker is only taken when exactly one chapter matches its name.
 */
private fun SeriesEpisodeVO.fromChapters(chapters: List<ExtraChapterVO>): SeriesEpisodeVO {
    // singleOrNull returns null both when no chapter matches and when two or more match, so a
    // duplicated marker is treated like a missing one and becomes 0. The match is a
    // case-insensitive substring test, so a chapter named "creditsstart_main" counts.
    creditStart = chapters.singleOrNull { it.name.contains("CreditsStart", ignoreCase = true) }?.position ?: 0
    introStart  = chapters.singleOrNull { it.name.contains("IntroStart", ignoreCase = true)   }?.position ?: 0
    introEnd    = chapters.singleOrNull { it.name.contains("IntroEnd", ignoreCase = true)     }?.position ?: 0
    previoStart = chapters.singleOrNull { it.name.contains("PreviouslyStart", ignoreCase = true) }?.position ?: 0
    previoEnd   = chapters.singleOrNull { it.name.contains("PreviouslyEnd", ignoreCase = true)   }?.position ?: 0
    // Returns the receiver so the call can be chained; callers inside apply blocks ignore the
    // result and rely on the fields being set in place.
    return this
}

// ── PlayerVO mapping ──────────────────────────────────────────────────────

fun WAMLivePlayerInfo.toPlayerVoFromLive(
    service: String, id: String, sourceType2Drm: List<DMBasic.SourceType>
) = PlayerVO(
    id = id,
    service = when (service) {
        // Only the STOV type string is rewritten, to the LIVE type string; any other service
        // passes through unchanged. resumePosition is text parsed with toLongOrNull, so "120"
        // gives 120 and a blank or non-numeric value gives 0L. This path always leaves licenseUrl
        // null and passes null as the first argument of getDrm.
        toTypeString(ContentType.STOV) -> toTypeString(ContentType.LIVE)
        else -> service
    },
    url = playingUrl,
    token = casToken,
    resumePosition = resumePosition.toLongOrNull() ?: 0L,
    drm = getDrm(null, sourceType, playingUrl, sourceType2Drm),
    licenseUrl = null,
    sourceType = sourceType,
    isDash = isDash,
    thumbnailsUrl = thumbnailsUrl
)

/**
 * Builds the on-demand PlayerVO. The license URL comes from getLicense, with the definition
 * "ChromeCast" when casting and null otherwise. Each license server URL is null when no
 * playerConfig is given. Missing media gives empty dubbing and subtitle lists, and a missing
 * subtitles object gives a null SubtitleVO.
 */
fun WAMPlayerInfo.toPlayerVoFromPlayerInfo(
    service: String,
    id: String,
    chromecast: Boolean,
    sourceType2Drm: List<DMBasic.SourceType>,
    playerConfig : PlayerConfigVo? = null,
) = PlayerVO(
    id = id,
    service = service,
    url = url,
    token = when (service) {
        // A trailer service always gets an empty token, whatever token the response carried.
        toTypeString(ContentType.TRAILER) -> ""
        else -> token
    },
    drm = getDrm(drm, sourceType, url, sourceType2Drm),
    licenseUrl = getLicense(type = service, definition = when (chromecast) { true -> "ChromeCast"; else -> null },
        licenseServerUrlWV = playerConfig?.licenseServerUrlWV, licenseServerUrlVoDRM = playerConfig?.licenseServerUrlVoDRM, licenseServerUrlCC = playerConfig?.licenseServerUrlCC, licenseServerUrl = playerConfig?.licenseServerUrl),
    dubbing = media?.dubbing ?: emptyList(),
    subs = media?.subtitles ?: emptyList(),
    subtitles = subtitles?.let { SubtitleVO(url = it.url, format = it.format, forced = it.forced) },
    subtitlesUrl = subtitleUrl, sourceType = sourceType, isDash = isDash, thumbnailsUrl = thumbnailsUrl,
    hasAds = hasAds
)

/**
 * T is erased at runtime, so the mapping is chosen by the value's runtime class in the order of
 * the branches below, and the first match wins. A null value or an unlisted type matches nothing
 * and returns a default InfoToPlayerVO.
 */
fun <T> toInfoToPlayerVo(data: T): InfoToPlayerVO {
    // Created outside the try so it is returned even when a branch throws. Any fields set before
    // the failure are kept.
    val infoToPlayerVO = InfoToPlayerVO()
    try {
        infoToPlayerVO.apply {
            when {
                // An ad slot only supplies the id, taken from its endpoint URL, or "" when that is
                // null.
                data is AdSlot -> {
                    val adSlot = data as? AdSlot
                    id = adSlot?.endpointUrl ?: ""
                }

                data is NewVpsVo -> {
                    val e = data
                    // Episodes from every season are flattened, skipping null episode lists, and
                    // the first one flagged isSelected is used. With none selected, subTitle and
                    // seriesInfo stay unset.
                    val se = e.seriesSeasons
                        ?.flatMap { it.episodes ?: emptyList() }
                        ?.firstOrNull { it.isSelected }
                    if (se != null){
                        val season  = se.seasonNumber
                        val episode = se.episodeNumber
                        subTitle = buildEpisodeTitle(se.name, season, episode)
                        seriesInfo = SeriesEpisodeVO().apply {
                            // The inner try lets a chapter or id failure leave seriesInfo partly
                            // filled while the rest of the mapping still runs.
                            try {
                                fromChapters(se.chapter)
                                seriesExternalId = se.seriesExternalId
                                assetsExternalId = se.assetExternalId
                            }catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    id = e.externalId ?: ""
                    assetId = e.videoAssetId
                    channelId = e.channelId ?: ""
                    programId = e.programId ?: ""
                    image = e.imageUrl ?: ""
                    title = e.title ?: ""
                    // Precedence is the item's own position, then the selected episode's position,
                    // then 0L.
                    resumePosition = e.resumePosition ?: se?.resumePosition ?: 0L
                    // Only the first listed service is used; a null or empty list gives "".
                    service = e.services?.firstOrNull() ?: ""
                    // Here the value is a NewVpsVo, so the ad data comes from its adInfo.
                    // hasPreRoll is true only for a non-empty pre-roll asset name. A null or ""
                    // name gives hasPreRoll false and an empty name.
                    playerAdData = when (val adSource: Any? = data) {
                        is AdSlot -> {
                            PlayerAdData(promoId = "", warningId = "", preRollAdName = "", hasPreRoll = false)
                        }

                        is TvShowEpisodeVO -> {
                            PlayerAdData(
                                promoId = adSource.promoId,
                                warningId = adSource.warningId,
                                preRollAdName = adSource.preRollAdName, hasPreRoll = adSource.hasPreRoll)
                        }

                        is EpisodeModelVO -> {
                            PlayerAdData(
                                promoId = adSource.promoScreenId,
                                warningId = adSource.warningScreenId,
                                preRollAdName = adSource.preRollAdName, hasPreRoll = adSource.hasPreRoll)
                        }

                        is NewVpsVo -> {
                            val preRollAssetName = adSource.adInfo?.preRollAssetName
                            val hasPreroll = !preRollAssetName.isNullOrEmpty()
                            // The promo id is filled from adInfo's warningSuffix; a missing adInfo
                            // gives "".
                            val promoId = adSource.adInfo?.warningSuffix ?: ""
                            val warningId = adSource.adInfo?.warningId ?: ""
                            PlayerAdData(promoId = promoId, warningId = warningId,
                                preRollAdName = preRollAssetName.orEmpty(), hasPreRoll = hasPreroll)
                        }

                        is VideoVO -> {
                            val hasPreroll = !adSource.prerollAdName.isNullOrEmpty()
                            PlayerAdData(promoId = adSource.promoId, warningId = adSource.warningId,
                                preRollAdName = adSource.prerollAdName ?: "", hasPreRoll = hasPreroll)
                        }

                        else -> {
                            PlayerAdData()
                        }
                    }
                    // A null provider counts as empty and gives VOD. "U7D" anywhere in the
                    // provider, in any case, gives U7D.
                    type = if (e.contentProvider.orEmpty().contains("U7D", ignoreCase = true)) ContentType.U7D else ContentType.VOD
                    // subscriptionContent is true only when the template equals SVOD_SERVICE.
                    subscriptionContent = when (e.template == ServiceType.SVOD_SERVICE) { true -> true; else  -> false }
                    isOtt = e.isOtt
                    // This flag is true when any service equals the literal and false when none
                    // does. It stays null, not false, when services is null.
                    isRakuten = e.services?.any { it == "2424VIDEO" }
                    audios = e.audios
                    subtitles = e.subtitles
                }

                data is TvShowEpisodeVO -> {
                    val se = data
                    val courseId   = se.externalChannelId
                    val season     = se.seasonNumber
                    val episode    = se.episodeNumber
                    // Resume only when below the 0.98 threshold, else restart from 0L. The ratio
                    // is position / duration / 1000, so the threshold is crossed only when position
                    // reaches 980 times the duration; e.g. position 50000 over duration 100 gives
                    // 0.5 and keeps 50000. A zero duration makes the float division Infinity, so
                    // any positive position resets to 0L.
                    val resumePos  = when (se.resumePosition.toFloat() / se.duration / 1000 < 0.98) { true -> se.resumePosition; else -> 0L }

                    // The episode id becomes the player id and the external channel id becomes
                    // channelId; the series name is the title and the episode data builds the
                    // subtitle.
                    id = data.episodeId
                    channelId = courseId
                    title = data.seriesName
                    subTitle = buildEpisodeTitle(se.name, season, episode)
                    resumePosition = resumePos
                    service = data.services?.firstOrNull() ?: ""
                    image = data.image
                    programId = data.programId
                    // For this branch the TvShowEpisodeVO arm applies, copying promoId, warningId,
                    // preRollAdName and hasPreRoll unchanged.
                    playerAdData = when (val adSource: Any? = data) {
                        is AdSlot -> {
                            PlayerAdData(promoId = "", warningId = "", preRollAdName = "", hasPreRoll = false)
                        }

                        is TvShowEpisodeVO -> {
                            PlayerAdData(
                                promoId = adSource.promoId,
                                warningId = adSource.warningId,
                                preRollAdName = adSource.preRollAdName, hasPreRoll = adSource.hasPreRoll)
                        }

                        is EpisodeModelVO -> {
                            PlayerAdData(
                                promoId = adSource.promoScreenId,
                                warningId = adSource.warningScreenId,
                                preRollAdName = adSource.preRollAdName, hasPreRoll = adSource.hasPreRoll)
                        }

                        is NewVpsVo -> {
                            val preRollAssetName = adSource.adInfo?.preRollAssetName
                            val hasPreroll = !preRollAssetName.isNullOrEmpty()
                            val promoId = adSource.adInfo?.warningSuffix ?: ""
                            val warningId = adSource.adInfo?.warningId ?: ""
                            PlayerAdData(promoId = promoId, warningId = warningId,
                                preRollAdName = preRollAssetName.orEmpty(), hasPreRoll = hasPreroll)
                        }

                        is VideoVO -> {
                            val hasPreroll = !adSource.prerollAdName.isNullOrEmpty()
                            PlayerAdData(promoId = adSource.promoId, warningId = adSource.warningId,
                                preRollAdName = adSource.prerollAdName  ?: "", hasPreRoll = hasPreroll)
                        }

                        else -> {
                            PlayerAdData()
                        }
                    }
                    type = if (se.contentProvider.contains("U7D", ignoreCase = true)) ContentType.U7D else ContentType.VOD
                    // For this branch the TvShowEpisodeVO arm applies: markers come from chapter,
                    // and the ids from seriesExternalId and assetExternalId.
                    seriesInfo = SeriesEpisodeVO().apply {
                        try {
                            when (val chapterSource: Any? = data) {
                                is TvShowEpisodeVO -> {
                                    fromChapters(chapterSource.chapter)
                                    seriesExternalId = chapterSource.seriesExternalId
                                    assetsExternalId = chapterSource.assetExternalId
                                }
                                is EpisodeModelVO -> {
                                    fromChapters(chapterSource.chapter)
                                    seriesExternalId = chapterSource.seriesId
                                    assetsExternalId = chapterSource.episodeId
                                }
                                is VideoVO -> {
                                    fromChapters(chapterSource.chapters)
                                    seriesExternalId = chapterSource.seriesId
                                    assetsExternalId = chapterSource.assetExternalId
                                }
                                else    -> {}
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }
                    }
                    isOtt = se.isOtt
                }

                data is EpgProgramVO -> {
                    val ep = data
                    // The type below is decided against the wall clock at mapping time, so the
                    // same programme maps differently before and after it ends.
                    val timeInMillis = System.currentTimeMillis()
                    val courseId = ep.channelId
                    val programId = ep.entryPoint
                    // The live player plays the channel in id, as zapping's playChannel sets it.
                    id = courseId
                    channelId = courseId
                    this.programId = programId
                    title = ep.title
                    image = ep.imageUrl
                    // The order of checks matters. A programme whose end time has passed becomes
                    // CATCHUP unless its status is "NO_PROGRAMS", and this check runs before the
                    // STOV one. With endTime 1000 and now 2000, a STOV deep link with any other
                    // status gives CATCHUP, while status "NO_PROGRAMS" gives STOV.
                    type = when {
                        ep.endTime < timeInMillis && ep.status != "NO_PROGRAMS" -> ContentType.CATCHUP
                        ep.deepLinkType == ChannelContentType.STOV -> ContentType.STOV
                        else -> ContentType.LIVE
                    }
                    startDate = ep.startTime
                    endDate = ep.endTime
                    // EPG entries always use the literal service "EPG".
                    service = "EPG"
                    isFingerPrint = ep.isFingerPrint
                    channelName = ep.channelName
                    channelShortName = ep.channelShortName
                }

                // Neither id nor service is set here, so both keep their defaults. The programme
                // image goes to programImage, not image.
                data is ProgramItem -> {
                    val programItem = data
                    val courseId    = programItem.getChannelId()
                    val programId   = programItem.getId()
                    val startDate   = programItem.getStartTime()
                    val endDate     = programItem.getEndTime()

                    title = programItem.getName()
                    channelId = courseId
                    this.programId = programId
                    this.startDate = startDate
                    this.endDate = endDate
                    type = ContentType.LIVE
                    programImage = programItem.getImageUrl()
                }

                // The channel comes from entryPoint, and the same image URL fills both image and
                // programImage; id is left at its default.
                data is NavigationLiveProgramVO -> {
                    val liveProgram = data
                    val courseId    = liveProgram.entryPoint
                    val startDate   = liveProgram.startDate
                    val endDate     = liveProgram.endDate

                    channelId = courseId
                    type = ContentType.LIVE
                    this.startDate = startDate
                    this.endDate = endDate
                    programId = liveProgram.programId
                    image = liveProgram.imageUrl
                    programImage = liveProgram.imageUrl
                    service = "TVCHANNELS"
                    isFingerPrint = liveProgram.isFingerPrint
                    channelName = liveProgram.channelName
                    channelShortName = liveProgram.channelShortName
                    title = liveProgram.title
                }

                data is Destination.LiveChannel -> {
                    // A missing programme id becomes "", so the live channel plays without a
                    // selected programme.
                    channelId = data.id
                    programId = data.programId ?: ""
                    type = ContentType.LIVE
                    service = "TVCHANNELS"
                }

                // The replay id is stored as the programme id, not as id.
                data is Destination.Replay -> {
                    programId = data.id
                    // A catch-up id marks a catch-up replay, otherwise it is a last-7-days replay
                    type = if (!data.catchupId.isNullOrEmpty()) ContentType.CATCHUP else ContentType.U7D
                    channelId = data.channelId ?: ""
                    catchupId = data.catchupId ?: ""
                    seriesId = data.seriesId ?: ""
                }

                // A recording destination sets startDate but no endDate, and the player id is the
                // recording id, or "" when absent.
                data is Destination.Recording -> {
                    channelId = data.channelId
                    programId = data.id
                    id = data.recordingId ?: ""
                    title = data.title
                    image = data.imageUrl ?: ""
                    type = ContentType.NPVR
                    startDate = data.startDate
                    service = "RECORDS"
                }

                // Banners set only id, title, image and type; a null title or image becomes "".
                data is Destination.Banner -> {
                    id = data.id
                    title = data.title ?: ""
                    image = data.imageUrl ?: ""
                    type = ContentType.BANNER
                }

                // STOV destinations carry only the programme and channel ids plus the type.
                data is Destination.Stov -> {
                    programId = data.id
                    channelId = data.channelId
                    type = ContentType.STOV
                }

                data is NavigationContentVO -> {
                    val navContent = data
                    id = navContent.entryPoint
                    title = navContent.title
                    image = navContent.imageUrl
                    // Only a TRAILER_BANNER deep link gives BANNER; every other deep link type
                    // gives TRAILER.
                    type = if (navContent.deepLinkType == ChannelContentType.TRAILER_BANNER) ContentType.BANNER else ContentType.TRAILER
                }

                data is RecordingVO -> {
                    // The split happens at the first hyphen only and keeps surrounding spaces.
                    // "News - Part 2 - Final" gives title "News " and subtitle " Part 2 - Final".
                    // A name without a hyphen becomes the whole title with an empty subtitle.
                    val split = data.name.split('-', limit = 2)
                    val (title, episode) = split.let { (it.getOrNull(0) ?: "") to (it.getOrNull(1) ?: "") }
                    // The recording id is turned into text for the player id, while the programme
                    // and channel ids are copied as they are.
                    id = data.recordingId.toString()
                    channelId = data.channelId
                    programId = data.programId
                    this.title = title
                    subTitle = episode
                    startDate = data.startDate
                    endDate = data.endDate
                    resumePosition = data.resumePosition
                    type = ContentType.NPVR
                    service = "RECORDS"
                    image = data.imageUrl
                }

                data is EpisodeModelVO -> {
                    val e = data
                    val season  = e.seasonNumber
                    val episode = e.episodeNumber
                    // Same resume threshold rule as the TvShowEpisodeVO branch, applied to this
                    // episode's position and duration.
                    val resumePos = when (e.resumePosition.toFloat() / e.duration / 1000 < 0.98) { true -> e.resumePosition; else -> 0L }

                    id = e.id
                    // The title comes from name, while the subtitle is built from episodeName with
                    // the season and episode numbers.
                    title = e.name
                    subTitle = buildEpisodeTitle(e.episodeName, season, episode)
                    programId = e.programId
                    channelId = e.externalChannelId
                    // For this branch the EpisodeModelVO arm applies: markers come from chapter,
                    // the series id from seriesId and the asset id from episodeId.
                    seriesInfo = SeriesEpisodeVO().apply {
                        try {
                            when (val chapterSource: Any? = data) {
                                is TvShowEpisodeVO -> {
                                    fromChapters(chapterSource.chapter)
                                    seriesExternalId = chapterSource.seriesExternalId
                                    assetsExternalId = chapterSource.assetExternalId
                                }
                                is EpisodeModelVO -> {
                                    fromChapters(chapterSource.chapter)
                                    seriesExternalId = chapterSource.seriesId
                                    assetsExternalId = chapterSource.episodeId
                                }
                                is VideoVO -> {
                                    fromChapters(chapterSource.chapters)
                                    seriesExternalId = chapterSource.seriesId
                                    assetsExternalId = chapterSource.assetExternalId
                                }
                                else    -> {}
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }
                    }
                    resumePosition = resumePos
                    image = e.image
                    type = if (e.contentProvider.contains("U7D", ignoreCase = true)) ContentType.U7D else ContentType.VOD
                    // For this branch the EpisodeModelVO arm applies, reading promoScreenId and
                    // warningScreenId rather than promoId and warningId.
                    playerAdData = when (val adSource: Any? = data) {
                        is AdSlot -> {
                            PlayerAdData(promoId = "", warningId = "", preRollAdName = "", hasPreRoll = false)
                        }

                        is TvShowEpisodeVO -> {
                            PlayerAdData(
                                promoId = adSource.promoId,
                                warningId = adSource.warningId,
                                preRollAdName = adSource.preRollAdName, hasPreRoll = adSource.hasPreRoll)
                        }

                        is EpisodeModelVO -> {
                            PlayerAdData(
                                promoId = adSource.promoScreenId,
                                warningId = adSource.warningScreenId,
                                preRollAdName = adSource.preRollAdName, hasPreRoll = adSource.hasPreRoll)
                        }

                        is NewVpsVo -> {
                            val preRollAssetName = adSource.adInfo?.preRollAssetName
                            val hasPreroll = !preRollAssetName.isNullOrEmpty()
                            val promoId = adSource.adInfo?.warningSuffix ?: ""
                            val warningId = adSource.adInfo?.warningId ?: ""
                            PlayerAdData(promoId = promoId, warningId = warningId,
                                preRollAdName = preRollAssetName ?: "", hasPreRoll = hasPreroll)
                        }

                        is VideoVO -> {
                            val hasPreroll = !adSource.prerollAdName.isNullOrEmpty()
                            PlayerAdData(promoId = adSource.promoId, warningId = adSource.warningId,
                                preRollAdName = adSource.prerollAdName ?: "", hasPreRoll = hasPreroll)
                        }

                        else -> {
                            PlayerAdData()
                        }
                    }
                    // The service comes from serviceName here, not from a services list; null
                    // gives "".
                    service = e.serviceName ?: ""
                    isOtt = e.isOtt
                }

                data is VideoVO -> {
                    val video = data
                    val episodeName   = video.episodeName
                    val episodeNumber = video.episodeNumber

                    id = video.id
                    assetId = video.assetExternalId
                    title = video.title.orEmpty()
                    // The comparison with true handles the nullable result. A null or empty
                    // seriesId skips the subtitle, which keeps its default.
                    if (true == video.seriesId?.isNotEmpty()) {
                        subTitle = buildEpisodeTitle(episodeName, video.seasonNumber, episodeNumber)
                    }
                    resumePosition = video.resumePosition
                    image = video.image
                    channelId = video.channelId
                    programId = video.programId
                    // For this branch the VideoVO arm applies: markers come from chapters, and the
                    // ids from seriesId and assetExternalId.
                    seriesInfo = SeriesEpisodeVO().apply {
                        try {
                            when (val chapterSource: Any? = data) {
                                is TvShowEpisodeVO -> {
                                    fromChapters(chapterSource.chapter)
                                    seriesExternalId = chapterSource.seriesExternalId
                                    assetsExternalId = chapterSource.assetExternalId
                                }
                                is EpisodeModelVO -> {
                                    fromChapters(chapterSource.chapter)
                                    seriesExternalId = chapterSource.seriesId
                                    assetsExternalId = chapterSource.episodeId
                                }
                                is VideoVO -> {
                                    fromChapters(chapterSource.chapters)
                                    seriesExternalId = chapterSource.seriesId
                                    assetsExternalId = chapterSource.assetExternalId
                                }
                                else    -> {}
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }
                    }
                    type = if (video.contentProvider.contains("U7D", ignoreCase = true)) ContentType.U7D else ContentType.VOD
                    // For this branch the VideoVO arm applies. hasPreRoll is derived from the
                    // name, so a null prerollAdName gives false and an empty name.
                    playerAdData = when (val adSource: Any? = data) {
                        is AdSlot -> {
                            PlayerAdData(promoId = "", warningId = "", preRollAdName = "", hasPreRoll = false)
                        }

                        is TvShowEpisodeVO -> {
                            PlayerAdData(
                                promoId = adSource.promoId,
                                warningId = adSource.warningId,
                                preRollAdName = adSource.preRollAdName, hasPreRoll = adSource.hasPreRoll)
                        }

                        is EpisodeModelVO -> {
                            PlayerAdData(
                                promoId = adSource.promoScreenId,
                                warningId = adSource.warningScreenId,
                                preRollAdName = adSource.preRollAdName, hasPreRoll = adSource.hasPreRoll)
                        }

                        is NewVpsVo -> {
                            val preRollAssetName = adSource.adInfo?.preRollAssetName
                            val hasPreroll = !preRollAssetName.isNullOrEmpty()
                            val promoId = adSource.adInfo?.warningSuffix ?: ""
                            val warningId = adSource.adInfo?.warningId ?: ""
                            PlayerAdData(promoId = promoId, warningId = warningId,
                                preRollAdName = preRollAssetName ?: "", hasPreRoll = hasPreroll)
                        }

                        is VideoVO -> {
                            val hasPreroll = !adSource.prerollAdName.isNullOrEmpty()
                            PlayerAdData(promoId = adSource.promoId, warningId = adSource.warningId,
                                preRollAdName = adSource.prerollAdName ?: "", hasPreRoll = hasPreroll)
                        }

                        else -> {
                            PlayerAdData()
                        }
                    }
                    service = video.service ?: ""
                    isOtt = video.isOtt
                    // The match is a case-insensitive substring test on catalog; a null catalog
                    // gives false, unlike the NewVpsVo branch, which can leave this flag null.
                    isRakuten = video.catalog.orEmpty().contains("rakuten", ignoreCase = true)
                }

                data is DownloadVO -> {
                    val downloadVO = data
                    val season     = downloadVO.season
                    val episode    = downloadVO.episode

                    id = downloadVO.id
                    assetId = downloadVO.assetId
                    // A non-empty series name marks an episode download. seriesName "Show", title
                    // "Pilot", season 1 and episode 2 give title "Show" and subtitle "T1 E2
                    // Pilot". An empty series name gives title "Pilot" and subtitle "".
                    title = downloadVO.seriesName.takeIf { it.isNotEmpty() } ?: downloadVO.title
                    subTitle = when {
                        downloadVO.seriesName.isNotEmpty() -> buildEpisodeTitle(downloadVO.title, season, episode)
                        else                        -> ""
                    }
                    resumePosition = downloadVO.resumePosition.toLong()
                    image = downloadVO.image
                    // Downloads always map to DOWNLOAD; channel, programme and service keep their
                    // defaults.
                    type = ContentType.DOWNLOAD
                }
            }
        }
    } catch (e: Exception) {
        // The failure is only printed. The caller still gets the object with whatever fields were
        // set before the throw.
        e.printStackTrace()
    }
    return infoToPlayerVO
}

/** The mapping functions under the object name most callers use (PlayerVoMapper.toInfoToPlayerVo(vps)). */
object PlayerVoMapper {
    /**
     * The fully qualified name is needed, because an unqualified call inside the object resolves
     * to this member itself and recurses without end.
     */
    fun <T> toInfoToPlayerVo(data: T): InfoToPlayerVO = app.ads.toInfoToPlayerVo(data)

    /**
     * The info argument becomes the receiver of the extension, and every other argument is
     * forwarded unchanged.
     */
    fun toPlayerVoFromLive(info: WAMLivePlayerInfo, service: String, id: String, sourceType2Drm: List<DMBasic.SourceType>) =
        info.toPlayerVoFromLive(service, id, sourceType2Drm)

    /**
     * Keeps the same null default for playerConfig, so callers that omit it get null license
     * server URLs.
     */
    fun toPlayerVoFromPlayerInfo(
        info: WAMPlayerInfo, service: String, id: String, chromecast: Boolean,
        sourceType2Drm: List<DMBasic.SourceType>, playerConfig: PlayerConfigVo? = null,
    ) = info.toPlayerVoFromPlayerInfo(service, id, chromecast, sourceType2Drm, playerConfig)
}

/** The same mapping as an extension, as in footer.toInfoToPlayerVo(). */
@JvmName("toInfoToPlayerVoOf")
fun <T> T.toInfoToPlayerVo(): InfoToPlayerVO = toInfoToPlayerVo(this)
