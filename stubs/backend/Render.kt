// Part of the backend stand-in (see StandIn.kt): how catalogue entries look on the wire. One
// superset shape per entry (channel, programme, video, series, season, recording, ticket), as the
// middleware sends it, so each of the app's client generations finds the keys its model names.
package backend

import com.google.gson.JsonObject

/**
 * Turns catalogue objects into Gson trees through obj(), which drops any key whose value is null,
 * so a level outside 1 to 5 leaves prName out and a film without a series has no tvShowReference
 * key. Smaller builders (attachment, extrafield, genreJson, contributors, mediaFile,
 * tvShowReference) are nested inside the entity builders for channels, programmes, videos, series,
 * seasons, recordings and tickets. Many fields are fixed values rather than data, such as the
 * stream bitrate, the loopback ip with port 0, the Spanish country and the 48-unit rental period.
 * Only videoJson, recordingJson and ticketJson depend on the moment or the household: the video's
 * window end comes from the newest unexpired ticket, or one year from now, and its resume position
 * and access come from the household.
 */
val PR_NAMES = mapOf(1 to "TP", 2 to "+7", 3 to "+12", 4 to "+16", 5 to "+18")

fun attachment(name: String, value: String, assetId: String = value.substringAfterLast('/').substringBefore('.')) =
    obj("responseElementType" to "Attachment", "assetId" to assetId, "assetName" to name, "name" to name, "value" to value, "url" to value)

fun extrafield(name: String, value: String) = obj("responseElementType" to "Extrafield", "name" to name, "value" to value)

fun genreJson(g: Genre) = obj("responseElementType" to "Genre", "id" to g.id, "externalId" to g.externalId, "name" to g.name, "parentName" to "")

// The flag bits the app reads. A channel: audio 4, video 8, recordable 16, catch-up 128, start-over 256.
// A programme: part of a series 1, recordable 2, catch-up 4, start-over 8.
fun channelFlags(ch: Channel) = 4 or 8 or 16 or (if (ch.catchup) 128 or 256 else 0)
fun programmeFlags(p: Programme) = (if (p.slot.seriesName != null) 1 else 0) or 2 or (if (p.channel.catchup && p.slot.catchup) 4 or 8 else 0)

fun channelJson(ch: Channel, base: String) = obj(
    "responseElementType" to "Channel",
    "id" to ch.id,
    "externalChannelId" to ch.externalId,
    "externalId" to ch.externalId,
    "name" to ch.name,
    "longName" to ch.name,
    "number" to ch.number,
    "prLevel" to ch.prLevel,
    "prName" to PR_NAMES[ch.prLevel],
    "attachments" to listOf(attachment("LOGO", ch.logo), attachment("LOGO_DARK", ch.logo)),
    "extrafields" to listOf(extrafield("catchup", ch.catchup.toString()), extrafield("package", ch.packageId)),
    "category" to ch.slots.first().genre?.externalId,
    "flags" to channelFlags(ch),
    "isNpvrAllowed" to true,
    "contentDefinition" to "HD",
    "bitrate" to "3000",
    "encoding" to "H264",
    "sourceType" to "DASH",
    "serviceId" to ch.id.toString(),
    "identifier" to ch.externalId,
    "url" to "${base}streams/live/${ch.externalId}/manifest.mpd",
    "ip" to "127.0.0.1",
    "port" to 0,
    "simultaneousViewsLimit" to "2",
)

fun programmeJson(p: Programme, base: String) = obj(
    "responseElementType" to "ExtendedProgram",
    "id" to p.id,
    "externalId" to p.externalId,
    "contentId" to p.externalId,
    "referenceProgramId" to p.externalId,
    "channelId" to p.channel.id.toString(),
    "channelExternalId" to p.channel.externalId,
    "externalChannelId" to p.channel.externalId,
    "name" to p.name,
    "shortName" to p.name,
    "description" to p.slot.description,
    "shortDescription" to p.slot.description,
    "startDate" to p.start,
    "endDate" to p.end,
    "duration" to (p.end - p.start) / 1000,
    "prLevel" to p.slot.prLevel,
    "prName" to PR_NAMES[p.slot.prLevel],
    "flags" to programmeFlags(p),
    "genre" to (p.slot.genre?.id ?: 0),
    "genres" to listOfNotNull(p.slot.genre).map { it.id },
    "genreEntityList" to listOfNotNull(p.slot.genre).map { genreJson(it) },
    "definition" to "HD",
    "advisories" to "",
    "episodeId" to p.episodeId,
    "seriesId" to (p.slot.seriesName?.let { "S_" + it.hashCode().toUInt() } ?: ""),
    "seriesName" to (p.slot.seriesName ?: ""),
    "seriesSeason" to (p.slot.season ?: ""),
    "attachments" to listOf(attachment("PHOTO", p.image), attachment("COVER", p.image)),
    "extrafields" to listOfNotNull(extrafield("catchup", p.channel.catchup.toString()), p.slot.deferred?.let { extrafield("deferred", it.toString()) }),
    "contributors" to emptyList<Any>(),
)

fun contributors(cast: List<String>, director: String?) =
    cast.map { obj("firstName" to it.substringBefore(' '), "lastName" to it.substringAfter(' ', ""), "role" to "Actor", "name" to it) } +
        listOfNotNull(director).map { obj("firstName" to it.substringBefore(' '), "lastName" to it.substringAfter(' ', ""), "role" to "Director", "name" to it) }

fun tvShowReference(v: Video) = v.series?.let { s ->
    obj("responseElementType" to "TvShowReference", "episodeNumber" to v.episodeNumber, "seasonExternalId" to v.season!!.externalId,
        "seasonName" to v.season.name, "seasonNumber" to v.season.number, "seriesExternalId" to s.externalId, "seriesName" to s.name)
}

fun mediaFile(v: Video) = obj(
    "responseElementType" to "MediaFile", "externalId" to "MF_${v.externalId}", "definition" to "HD", "deliveryMode" to v.deliveryMode,
    "adaptiveStreaming" to "DASH", "encryption" to "NONE", "bitrate" to 3000, "horizontalSize" to 1280, "verticalSize" to 720, "ratio" to "16:9",
    "dubbing" to listOf(obj("language" to "es"), obj("language" to "en")), "subtitles" to listOf(obj("language" to "es"), obj("language" to "en")),
    "extrafields" to emptyList<Any>(),
)

/** A video (movie or episode) with the keys of every video-shaped model: Video, VideoAsset, AggregatedVideo, VideoDto, SeriesEpisodeDto. */
fun videoJson(v: Video, household: Household?, now: Long): JsonObject {
    val tvod = v.pricingMatrixId != null
    val securityGroups = listOfNotNull(v.packageId?.let { obj("responseElementType" to "SecurityGroup", "externalId" to it, "type" to "SUBSCRIPTION") })
    val unique = obj(
        "responseElementType" to "UniqueVideo", "externalId" to v.externalId, "definition" to "HD", "pricingMatrixId" to v.pricingMatrixId,
        "discountId" to "", "isSecured" to false, "status" to 1, "simultaneousViewsLimit" to "2", "securityGroups" to securityGroups,
        "attachments" to emptyList<Any>(), "extrafields" to emptyList<Any>(), "encodings" to emptyList<Any>(),
    )
    val ticket = household?.tickets?.lastOrNull { it.video == v && it.windowEnd > now }
    return obj(
        "responseElementType" to if (v.isEpisode) "Episode" else "Video",
        "id" to v.assetId,
        "assetId" to v.assetId,
        "externalId" to v.externalId,
        "assetExternalId" to v.externalId,
        "videoExternalId" to v.externalId,
        "name" to v.name,
        "shortName" to v.name,
        "description" to v.description,
        "duration" to v.duration,
        "year" to v.year.toString(),
        "prLevel" to v.prLevel,
        "prName" to PR_NAMES[v.prLevel],
        "template" to if (v.isEpisode) "__SeriesEpisode__" else if (tvod) "VOD_SERVICE" else "SVOD_SERVICE",
        "type" to if (v.isEpisode) "episode" else "movie",
        "definition" to "HD",
        "contentProvider" to "tvprovider",
        "contentProviderExternalId" to "CP_TV",
        "pricingMatrixId" to v.pricingMatrixId,
        "discountId" to "",
        "genres" to v.genres.map { it.id },
        "genreEntityList" to v.genres.map { genreJson(it) },
        "attachments" to listOf(attachment("COVER4_1", v.cover), attachment("COVER", v.cover), attachment("POSTER", v.poster), attachment("TRAILER_1", "trailers/${v.externalId}")),
        "extrafields" to listOf(extrafield("director", v.director ?: ""), extrafield("service", v.service ?: "")),
        "metadata" to listOf(obj("name" to "year", "value" to v.year.toString())),
        "securityGroups" to securityGroups,
        "contributors" to contributors(v.cast, v.director),
        "countries" to listOf(obj("responseElementType" to "Country", "code" to "ES", "name" to "España")),
        "mediaFiles" to listOf(mediaFile(v)),
        "uniqueVideos" to listOf(unique),
        "chapters" to emptyList<Any>(),
        "tvShowReference" to tvShowReference(v),
        "episodeId" to if (v.isEpisode) v.externalId else "",
        "seriesName" to v.series?.name,
        "seriesSeason" to v.season?.number?.toString(),
        "externalChannelId" to "",
        "windowStart" to now - 30 * Household.DAY,
        "windowEnd" to (ticket?.windowEnd ?: (now + 365 * Household.DAY)),
        "resumePosition" to household?.positions?.get(v.externalId),
        "subscribed" to (household?.canWatch(v, now) ?: false),
        "price" to v.price,
    )
}

fun seriesJson(s: Series) = obj(
    "responseElementType" to "TvShowSeries",
    "externalId" to s.externalId,
    "name" to s.name,
    "shortName" to s.name,
    "description" to s.description,
    "shortDescription" to s.description,
    "year" to s.year.toString(),
    "prLevel" to s.prLevel,
    "prName" to PR_NAMES[s.prLevel],
    "numberOfSeasons" to s.seasons.size,
    "isMiniSeries" to false,
    "contentProviderName" to "tvprovider",
    "contentProviderExternalId" to "CP_TV",
    "genres" to s.genres.map { genreJson(it) },
    "contributors" to contributors(s.cast, null),
    "countries" to listOf(obj("responseElementType" to "Country", "code" to "ES", "name" to "España")),
    "attachments" to listOf(attachment("COVER4_1", s.cover), attachment("COVER", s.cover), attachment("POSTER", s.poster)),
    "extrafields" to listOf(extrafield("package", s.packageId ?: "")),
    "seriesCategoryInfoList" to s.seasons.map {
        obj("responseElementType" to "TvShowCategoryInfo", "externalId" to it.externalId, "description" to it.name, "template" to "SeriesSeason",
            "status" to 1, "attachments" to emptyList<Any>(), "extrafields" to emptyList<Any>())
    },
)

fun seasonJson(s: Season) = obj(
    "responseElementType" to "VideoTvShowSeason",
    "externalId" to s.externalId,
    "name" to s.name,
    "shortName" to s.name,
    "seasonNumber" to s.number,
    "year" to s.year,
    "parental" to s.series.prLevel,
    "prLevel" to s.series.prLevel,
    "prName" to PR_NAMES[s.series.prLevel],
    "seriesExternalId" to s.series.externalId,
    "seriesName" to s.series.name,
    "description" to s.series.description,
    "genres" to s.series.genres.map { genreJson(it) },
    "attachments" to listOf(attachment("COVER", s.series.cover)),
    "extrafields" to emptyList<Any>(),
    "contributors" to emptyList<Any>(),
    "countries" to emptyList<Any>(),
    "seasonCategoryInfoList" to emptyList<Any>(),
    "numberOfEpisodes" to s.episodes.size,
)

fun recordingJson(r: Recording, now: Long) = obj(
    "responseElementType" to "RecordingTicket",
    "id" to r.id,
    "recordingId" to r.id.toString(),
    "programId" to r.programme.id,
    "programExternalId" to r.programme.externalId,
    "channelExternalId" to r.programme.channel.externalId,
    "channelId" to r.programme.channel.id.toString(),
    "name" to r.programme.name,
    "description" to r.programme.slot.description,
    "startDate" to r.programme.start,
    "endDate" to r.programme.end,
    "prLevel" to r.programme.slot.prLevel,
    "prName" to PR_NAMES[r.programme.slot.prLevel],
    "flags" to 0,
    "status" to r.status(now),
    "resumePosition" to r.resumePosition,
    "windowEnd" to r.programme.end + 30 * Household.DAY,
    "isBlocked" to false,
    "seriesTicketId" to r.seriesTicketId,
    "seriesName" to r.programme.slot.seriesName,
    "attachments" to listOf(attachment("PHOTO", r.programme.image)),
)

fun ticketJson(t: Ticket, household: Household) = obj(
    "responseElementType" to "VideoTicket",
    "id" to t.id,
    "assetId" to t.video.assetId,
    "assetExternalId" to t.video.externalId,
    "videoExternalId" to t.video.externalId,
    "videoId" to t.video.assetId,
    "name" to t.video.name,
    "prLevel" to t.video.prLevel,
    "prName" to PR_NAMES[t.video.prLevel],
    "status" to "ACTIVE",
    "type" to t.type,
    "template" to "VOD_SERVICE",
    "deliveryMode" to t.video.deliveryMode,
    "duration" to t.video.duration,
    "rentalPeriod" to 48,
    "rentalPeriodUnit" to 2,
    "windowStart" to t.windowStart.toString(),
    "windowEnd" to t.windowEnd.toString(),
    "resumePosition" to household.positions[t.video.externalId],
    "tvShowSeasonExternalId" to t.video.season?.externalId,
    "attachment" to attachment("COVER4_1", t.video.cover),
)
