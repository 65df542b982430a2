// Part of the backend stand-in (see StandIn.kt): the micro-services: scenes (MSN: rows, elements,
// browsing, grids), household data and OTT catalogues (MSS), the TV-login QR hand-over (MSQR),
// consents (MSCMP), network-recording quota (NPVR), continue watching (PCW), availabilities and
// line-ups (super aggregator), the stream-session limit (session manager), the vertical EPG files,
// football statistics files (MSFS) and the partner device authorisation (always refused).
package backend

import com.google.gson.JsonObject

/** Scene elements for one row kind, computed from the catalogue and the caller's household and profile. */
internal fun BackendStandIn.elements(kind: String?, household: Household?, profile: Profile?, kids: Boolean, now: Long, base: String): List<JsonObject> {
    val catalogue = store.catalogue
    val maxLevel = if (kids) 2 else 5
    fun playback(entry: String, label: String) = obj("entryPoint" to entry, "buttonLabel" to label, "active" to true)
    fun video(v: Video) = obj(
        "type" to if (v.isEpisode) "episode" else "movie", "id" to v.externalId, "assetExternalId" to v.externalId, "universalId" to v.assetId.toString(),
        "seriesExternalId" to v.series?.externalId, "name" to v.name, "image" to v.cover, "image2" to v.poster, "prLevel" to v.prLevel,
        "subscribed" to (household?.canWatch(v, now) ?: false), "isTVOD" to (v.pricingMatrixId != null), "isSvod" to (v.packageId != null),
        "price" to v.price, "duration" to v.duration.toLong(), "viewDuration" to household?.positions?.get(v.externalId),
        "viewPercentage" to household?.positions?.get(v.externalId)?.let { (it * 100 / v.duration).coerceAtMost(100) },
        "metadata" to obj("description" to v.description, "duration" to v.duration.toLong(), "genres" to v.genres.map { it.name }, "prLevel" to v.prLevel,
            "year" to v.year, "seriesName" to v.series?.name, "seasonNumber" to v.season?.number, "episodeNumber" to v.episodeNumber, "resolution" to "HD"),
        // An episode's element is a series card to the app (WamSeries): its sheet is its series'.
        "actions" to listOf(playback("//${v.series?.externalId ?: v.externalId}", "Ver ficha"), playback("/playback/${v.externalId}", "Reproducir"), playback("/addToList/${v.externalId}", "Mi lista")),
    )
    fun series(s: Series) = obj(
        "type" to "serie", "id" to s.externalId, "seriesExternalId" to s.externalId, "seriesId" to s.externalId, "name" to s.name,
        "image" to s.cover, "image2" to s.poster, "prLevel" to s.prLevel,
        "metadata" to obj("description" to s.description, "genres" to s.genres.map { it.name }, "prLevel" to s.prLevel, "year" to s.year,
            "numberOfSeasons" to s.seasons.size, "numberOfEpisodes" to s.seasons.sumOf { it.episodes.size }),
        "actions" to listOf(playback("//${s.externalId}", "Ver ficha"), playback("/addToList/${s.externalId}", "Mi lista")),
    )
    fun programme(p: Programme) = obj(
        "type" to "program", "id" to p.externalId, "programId" to p.externalId, "universalId" to p.id.toString(), "channelId" to p.channel.externalId,
        "channelExternalId" to p.channel.externalId, "lcn" to p.channel.number, "name" to p.name, "image" to p.image, "logo" to p.channel.logo,
        "startTime" to p.start, "endTime" to p.end, "programStartTime" to p.start.toString(), "programEndTime" to p.end.toString(),
        "programTitle" to p.name, "prLevel" to p.slot.prLevel, "flagsChannel" to channelFlags(p.channel),
        "metadata" to obj("description" to p.slot.description, "duration" to (p.end - p.start) / 1000, "genres" to listOfNotNull(p.slot.genre?.name),
            "prLevel" to p.slot.prLevel, "seriesName" to p.slot.seriesName),
        "actions" to listOfNotNull(playback("/playback/${p.channel.externalId}", "Ver en directo"),
            playback("/startover/${p.externalId}", "Desde el inicio").takeIf { p.channel.catchup },
            playback("/record/${p.externalId}", "Grabar"), playback("/alert/${p.externalId}", "Recordar")),
    )
    val channels = catalogue.channels.filter { it.prLevel <= maxLevel && (!kids || it.slots.any { s -> s.genre?.externalId == "GEN_KIDS" }) }
    return when (kind) {
        "live" -> channels.mapNotNull { catalogue.programmeAt(it, now) }.map { programme(it) }
        "channels" -> channels.map { ch ->
            obj("type" to "channel", "id" to ch.externalId, "channelId" to ch.externalId, "channelExternalId" to ch.externalId, "lcn" to ch.number,
                "name" to ch.name, "image" to ch.logo, "logo" to ch.logo, "prLevel" to ch.prLevel,
                "subscribed" to (household?.subscribedChannels()?.contains(ch) ?: false),
                "actions" to listOf(playback("/playback/${ch.externalId}", "Ver en directo")))
        }
        "movies" -> catalogue.movies.filter { it.prLevel <= maxLevel }.map { video(it) }
        "rentable" -> catalogue.movies.filter { it.prLevel <= maxLevel && it.pricingMatrixId != null }.map { video(it) }
        // the choice of the profile's football team (the app's selectTeam screen)
        "team" -> listOf(obj("type" to "category", "id" to "selectTeam", "name" to "Elige tu equipo", "image" to "images/teams/select.png",
            "actions" to listOf(playback("/open/selectTeam", "Elegir"))))
        "series" -> catalogue.series.filter { it.prLevel <= maxLevel }.map { series(it) }
        "recordings" -> household?.recordings?.sortedByDescending { it.programme.start }?.map { r ->
            programme(r.programme).apply {
                addProperty("type", "recording"); addProperty("recordingId", r.id.toString()); addProperty("status", r.status(now))
                addProperty("seriesRecordingId", r.seriesTicketId?.toString())
                add("actions", json(listOf(playback("/playbackRecording/${r.id}", "Reproducir"), playback("/vpsRecording/${r.id}", "Ver ficha"))))
            }
        } ?: emptyList()
        "continueWatching" -> household?.lastViewed?.entries?.sortedByDescending { it.value }
            ?.filter { it.key !in household.excludedFromWatching }
            ?.mapNotNull { catalogue.video(it.key) }?.filter { it.prLevel <= maxLevel }?.map { video(it) } ?: emptyList()
        "wishlist" -> profile?.wishlist?.reversed()?.mapNotNull { id -> catalogue.video(id)?.let { video(it) } ?: catalogue.seriesOf(id)?.let { series(it) } } ?: emptyList()
        "rentals" -> household?.tickets?.filter { it.windowEnd > now }?.map { t -> video(t.video).apply { addProperty("ticketWindowEnd", t.windowEnd) } } ?: emptyList()
        else -> emptyList()
    }
}

private fun BackendStandIn.sceneProfile(c: Call, household: Household?): Profile? =
    household?.let { h -> h.profile(c.json.str("profileId") ?: c.json.str("profile_id")) ?: store.profile(c, h) }

private fun BackendStandIn.row(def: JsonObject, scene: String, c: Call, household: Household?, now: Long): JsonObject {
    val profile = sceneProfile(c, household)
    val kids = scene.contains("Kids") || (c.json.str("profile_type") ?: profile?.type)?.startsWith("kids") == true
    // A filter row holds one element listing its genre chips and the grid they filter (the row's
    // filterActionParameters); a row naming another scene in seeAll ends with a see-all to it, a
    // row naming a section of my content in screen with a see-all to that section.
    val elements = (if (def.str("type") == "filter") listOf(obj("type" to "genres", "filterActionParameters" to def.get("filterActionParameters"),
        "filters" to def.strings("genres").mapNotNull { store.catalogue.genre(it) }.map { g -> obj("label" to g.name, "action" to obj("genres" to g.externalId)) }))
        // a row of the caller's football team (the request's myTeam) leads with the team's element; no team, no element
        else if (def.get("relatedWithMyTeam") != null) listOfNotNull(teams().firstOrNull { it.str("ID") == c.json.str("myTeam") }?.let { t ->
            obj("type" to "footballTeam", "id" to t.str("ID"), "name" to t.str("epgName"), "metadata" to teamInfo(t)) })
        // a row of links (the account's) holds a category card for each, opening the link's entry point
        else if (def.get("links") != null) def.objects("links").map { l -> obj("type" to "category", "id" to l.str("id"), "name" to l.str("name"),
            "image" to l.str("image"), "actions" to listOf(obj("entryPoint" to l.str("entryPoint"), "buttonLabel" to l.str("name"), "active" to true))) }
        else elements(def.str("content"), household, profile, kids, now, c.base)) +
        listOfNotNull(def.str("seeAll")?.let { id -> obj("type" to "seeAll", "name" to store.catalogue.scenes.getAsJsonObject(id)?.str("title"),
            "actions" to listOf(obj("entryPoint" to "/getRows/$id"))) },
            def.str("screen")?.let { section -> obj("type" to "seeAll", "name" to "Ver todo", "actions" to listOf(obj("entryPoint" to "/screen/$scene/$section"))) })
    return obj(
        "id" to def.str("id"), "title" to def.str("title"), "type" to def.str("type"), "source" to def.str("source"),
        "sourceContentType" to def.str("sourceContentType"), "style" to (def.str("style") ?: "horizontal"),
        "elementsHomeId" to scene, "elementsRowId" to def.str("id"), "numElements" to elements.size, "numElementsLimited" to false,
        "deferred" to false, "focus" to false, "elements" to elements, "relatedWithMyTeam" to def.get("relatedWithMyTeam"),
    )
}

internal fun BackendStandIn.msn(c: Call): Reply {
    val catalogue = store.catalogue
    val household = store.household(c)
    val now = System.currentTimeMillis()
    val body = c.json
    val endpoint = c.endpoint.substringAfterLast('/')
    return when (endpoint) {
        "getRows", "browsing" -> {
            val id = body.str("external_id") ?: return Reply.json(obj("error" to "external_id missing"), 400)
            val from = body.int("from") ?: 0
            val scene = catalogue.scenes.getAsJsonObject(id)
            // a genre's landing is a grid of its movies and series
            if (scene == null && endpoint == "browsing") catalogue.genre(id)?.let { g -> return browsingGrid(g, id, from, body.int("count"), c, household, now) }
            scene ?: return Reply.json(obj("error" to "unknown scene $id"), 404)
            val wanted = body.str("row_ids")?.split(',')?.filter { it.isNotEmpty() }
            val defs = scene.objects("rows").filter { wanted == null || it.str("id") in wanted }
            val rows = defs.drop(from).take(body.int("count") ?: defs.size).map { row(it, id, c, household, now) }
            if (endpoint == "getRows") Reply.json(obj("name" to scene.str("title"), "count" to rows.size, "from" to from, "numRows" to defs.size,
                "rowTypes" to rows.map { it.str("type") }.distinct(), "rows" to rows))
            else Reply.json(obj("type" to "rows", "title" to scene.str("title"), "description" to scene.str("title"), "image" to "images/scenes/${id.lowercase()}.png",
                "offset" to from, "numRows" to defs.size, "view" to "rows", "rows" to rows, "numElements" to rows.sumOf { it.int("numElements") ?: 0 }))
        }
        "getElements" -> {
            val id = body.str("row_id") ?: return Reply.json(obj("error" to "row_id missing"), 400)
            val scene = body.str("external_id")
            val found = catalogue.scenes.entrySet().filter { scene == null || it.key == scene }
                .flatMap { (name, s) -> s.asJsonObject.objects("rows").map { name to it } }.firstOrNull { it.second.str("id") == id }
                ?: return Reply.json(obj("error" to "unknown row $id"), 404)
            Reply.json(row(found.second, found.first, c, household, now))
        }
        "getGrid" -> {
            val kids = body.str("profile_type")?.startsWith("kids") == true
            val content = body.str("content") ?: "movies"
            val genres = body.str("genres")?.split(',')?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
            val all = elements(if (content.contains("serie")) "series" else if (body.str("subscription") == "false") "rentable" else "movies",
                household, sceneProfile(c, household), kids, now, c.base)
                .filter { e -> genres == null || genres.any { g -> catalogue.genre(g)?.name in e.getAsJsonObject("metadata").strings("genres") } }
                .let { if (body.str("order_by") == "name") it.sortedBy { e -> e.str("name") } else it }
            val from = body.int("from") ?: 0
            val page = all.drop(from).take(body.int("count") ?: all.size)
            Reply.json(obj("count" to page.size, "from" to from, "numElements" to all.size, "source" to content, "view" to (body.str("view") ?: "grid"), "elements" to page))
        }
        else -> Reply.notFound(c.path)
    }
}

/** A genre's browsing answer: one page of the grid of its movies and series. */
private fun BackendStandIn.browsingGrid(genre: Genre, id: String, from: Int, count: Int?, c: Call, household: Household?, now: Long): Reply {
    val profile = sceneProfile(c, household)
    val kids = (c.json.str("profile_type") ?: profile?.type)?.startsWith("kids") == true
    val all = (elements("movies", household, profile, kids, now, c.base) + elements("series", household, profile, kids, now, c.base))
        .filter { e -> genre.name in e.getAsJsonObject("metadata").strings("genres") }
    return Reply.json(obj("type" to "grid", "title" to genre.name, "description" to genre.name, "image" to "images/genres/${genre.externalId.lowercase()}.png",
        "offset" to from, "view" to "vertical", "numElements" to all.size, "elements" to all.drop(from).take(count ?: all.size)))
}

internal fun BackendStandIn.mss(c: Call): Reply {
    val household = store.household(c) ?: return Reply.json(obj("error" to "NOT_AUTHENTICATED"), 401)
    return synchronized(household) {
        fun catalogList() = Reply.response(obj("OTTcatalogs" to ottCatalogs().map { o ->
            o.deepCopy().apply { addProperty("selected", o.str("catalog_id") in household.ottCatalogs) }
        }))
        when (c.endpoint) {
            // The household's info, refreshed for a day, as the message text the app parses (EligibilityDto).
            "UpdateHouseholdData" -> Reply.response(obj("message" to obj(
                "expirationTime" to System.currentTimeMillis() + Household.DAY,
                "appBrand" to household.seed.getAsJsonObject("household").str("appBrand"),
            ).toString()))
            "NASBlockedData" -> {
                c["value"]?.let { household.clientData["blocked_nas"] = it }
                Reply.empty(200)
            }
            "getOTTCatalogs" -> catalogList()
            "addOTTCatalogs" -> {
                val id = c["catalog_id"]
                val catalog = ottCatalogs().firstOrNull { it.str("catalog_id") == id } ?: return Reply.failure("INVALID_CATALOG", "Unknown catalogue")
                if (catalog.bool("selectable") != true) return Reply.failure("CATALOG_NOT_SELECTABLE", "The catalogue cannot be chosen")
                household.ottCatalogs += id!!
                catalogList()
            }
            "removeOTTCatalogs" -> {
                household.ottCatalogs -= c["catalog_id"] ?: ""
                catalogList()
            }
            else -> Reply.notFound(c.path)
        }
    }
}

private fun BackendStandIn.ottCatalogs(): List<JsonObject> =
    com.google.gson.JsonParser.parseString(java.io.File(store.catalogue.dir, "catalogue.json").readText()).asJsonObject.objects("ottCatalogs")

/** TV login by QR: the phone hands the TV its credentials; they must be a valid user. */
internal fun BackendStandIn.msqr(c: Call): Reply = when (c.endpoint) {
    "sendInfoChannelQR" -> {
        val body = c.json
        when {
            body.str("token").isNullOrEmpty() -> Reply.json(obj("error" to "token missing"), 400)
            store.households.none { it.username == body.str("user") && it.password == body.str("password") } -> Reply.json(obj("error" to "INVALID_CREDENTIALS"), 401)
            else -> Reply.empty(200)
        }
    }
    else -> Reply.notFound(c.path)
}

internal fun BackendStandIn.mscmp(c: Call): Reply {
    val data = store.catalogue.json("consents.json", c.base)
    val parts = c.endpoint.split('/')
    return when {
        c.endpoint.startsWith("widgets/notices/configs/") -> Reply.json(data.getAsJsonObject("notice"))
        c.endpoint.startsWith("metadata/partners/") -> data.getAsJsonObject("partners").getAsJsonObject(parts.last())?.let { Reply.json(it) } ?: Reply.notFound(c.path)
        c.endpoint.startsWith("metadata/purposes/") -> data.getAsJsonObject("purposes").getAsJsonObject(parts.last())?.let { Reply.json(it) } ?: Reply.notFound(c.path)
        c.endpoint.startsWith("consents/users/") -> {
            val household = store.households.firstOrNull { it.id.toString() == parts.last() || it.member.str("id") == parts.last() }
                ?: return Reply.json(obj("error" to "unknown user"), 404)
            synchronized(household) {
                if (c.method == "PUT") household.consents = c.json.getAsJsonObject("consents")?.let { obj("consents" to it) }
                    ?: return Reply.json(obj("error" to "consents missing"), 400)
                Reply.json(household.consents ?: obj("consents" to obj("purposes" to emptyList<Any>(), "tcfcs" to "", "vendors" to obj("enabled" to emptyList<Any>(), "disabled" to emptyList<Any>()))))
            }
        }
        else -> Reply.notFound(c.path)
    }
}

/** Deletes a recording (and, for a series ticket, its future and/or past episodes as asked). */
internal fun deleteRecording(h: Household, id: String?, future: Boolean, past: Boolean, now: Long): Boolean {
    val recording = h.recordings.firstOrNull { it.id.toString() == id } ?: return false
    val series = recording.seriesTicketId
    h.recordings.removeAll { r ->
        r == recording || (series != null && r.seriesTicketId == series && ((future && r.status(now) == 1) || (past && r.status(now) == 3)))
    }
    return true
}

internal fun BackendStandIn.npvr(c: Call): Reply {
    val household = store.household(c) ?: return Reply.failure("NOT_AUTHENTICATED", "Session not valid")
    val now = System.currentTimeMillis()
    return synchronized(household) {
        when (c.endpoint) {
            "GetServiceList" -> Reply.response(store.catalogue.services.filter { it.str("model") == "NPVR" && it.str("externalId") in household.services }.map {
                obj("externalId" to it.str("externalId"), "quotaInHours" to household.npvrQuotaHours.toString(),
                    "quotaSizeGB" to (household.npvrQuotaHours * 2).toString())
            })
            "GetNPVRUsedQuota" -> Reply.response(obj("recordedUsedQuotaBytes" to household.recordedBytes(now, false), "scheduledUsedQuotaBytes" to household.recordedBytes(now, true)))
            "DeleteRecording" -> if (deleteRecording(household, c["recording_id"], c["future"] == "true", c["past"] == "true", now)) Reply.success("Recording deleted")
                else Reply.failure("INVALID_RECORDING_ID", "Unknown recording")
            "clientEvents" -> { viewingEvent(c, household, now); Reply.empty(200) }
            else -> Reply.notFound(c.path)
        }
    }
}

/** A client event carries contentId, viewDuration and viewSource; it moves the viewing position. */
private fun BackendStandIn.viewingEvent(c: Call, household: Household, now: Long) {
    val properties = c.json.objects("properties").associate { it.str("name") to it.getAsJsonArray("values")?.firstOrNull()?.asString }
    val id = properties["contentId"] ?: return
    val position = properties["viewDuration"]?.toDoubleOrNull()?.toLong() ?: return
    when (properties["viewSource"]) {
        "personal-recording" -> household.recordings.firstOrNull { it.id.toString() == id }?.resumePosition = position
        else -> {
            household.positions[id] = position
            household.lastViewed[id] = now
            household.excludedFromWatching -= id
        }
    }
}

internal fun BackendStandIn.pcw(c: Call): Reply {
    val household = store.household(c) ?: return Reply.json(obj("error" to "NOT_AUTHENTICATED"), 401)
    val catalogue = store.catalogue
    val now = System.currentTimeMillis()
    fun item(id: String): JsonObject? {
        val position = household.positions[id] ?: return null
        val last = household.lastViewed[id] ?: now
        catalogue.video(id)?.let { v ->
            return obj("content" to obj("id" to v.externalId, "name" to v.name, "duration" to v.duration, "type" to if (v.isEpisode) "episode" else "movie",
                "episodeNumber" to v.episodeNumber, "seasonNumber" to v.season?.number, "seasonName" to v.season?.name, "seriesId" to v.series?.externalId,
                "seriesName" to v.series?.name, "images" to listOf(obj("name" to "COVER4_1", "path" to v.cover)),
                "seriesImages" to (v.series?.let { listOf(obj("name" to "COVER4_1", "path" to it.cover)) } ?: emptyList())),
                "lastViewTime" to java.time.Instant.ofEpochMilli(last).toString(), "status" to if (position >= v.duration - 60) "watched" else "watching",
                "viewDuration" to position, "viewPercentage" to (position * 100 / v.duration).coerceAtMost(100), "viewSource" to "vod")
        }
        catalogue.programme(id)?.let { p ->
            val duration = (p.end - p.start) / 1000
            return obj("content" to obj("id" to p.externalId, "name" to p.name, "duration" to duration, "type" to "program",
                "channelExternalId" to p.channel.externalId, "programExternalId" to p.externalId, "U7DAssetId" to p.externalId,
                "images" to listOf(obj("name" to "PHOTO", "path" to p.image))),
                "lastViewTime" to java.time.Instant.ofEpochMilli(last).toString(), "status" to "watching",
                "viewDuration" to position, "viewPercentage" to (position * 100 / duration).coerceAtMost(100), "viewSource" to "tstv")
        }
        return null
    }
    return synchronized(household) {
        val parts = c.endpoint.split('/')
        when {
            c.endpoint == "clientEvents" -> { viewingEvent(c, household, now); Reply.empty(200) }
            c.endpoint == "viewingPositions" -> {
                val items = household.lastViewed.entries.sortedByDescending { it.value }.map { it.key }
                    .filter { it !in household.excludedFromWatching && (c["contentId"] == null || it == c["contentId"]) }
                    .mapNotNull { item(it) }
                    .filter { c["viewSource"] == null || it.str("viewSource") == c["viewSource"] }
                    .filter { c["contentType"] == null || it.getAsJsonObject("content").str("type") == c["contentType"] }
                Reply.json(json(items.drop(c.int("offset") ?: 0).take(c.int("limit") ?: items.size)))
            }
            parts.size == 2 && parts[0] == "viewingPositions" -> item(parts[1])?.let { Reply.json(it) } ?: Reply.json(obj("error" to "not found"), 404)
            // A series (an episode's card names its series) leaves with its episodes.
            parts.size == 3 && parts[2] == "excluded" && c.method == "PUT" -> {
                household.excludedFromWatching += catalogue.seriesOf(parts[1])?.seasons?.flatMap { s -> s.episodes.map { it.externalId } } ?: listOf(parts[1]); Reply.empty(200)
            }
            else -> Reply.notFound(c.path)
        }
    }
}

internal fun BackendStandIn.superAggregator(c: Call): Reply {
    val catalogue = store.catalogue
    val now = System.currentTimeMillis()
    val parts = c.endpoint.split('/')
    return when {
        c.endpoint == "entityavailabilities" -> {
            val id = c["universalId"]?.toLongOrNull() ?: return Reply.json(obj("error" to "universalId missing"), 400)
            val progress = c["progress"]?.split(',') ?: listOf("PAST", "ONGOING", "FUTURE")
            val programme = catalogue.programme(id)
            val items = if (programme != null) {
                catalogue.programmes(programme.channel, now - 7 * Household.DAY, now + 7 * Household.DAY).filter { it.name == programme.name }
                    .filter { p -> (if (p.end <= now) "PAST" else if (p.start <= now) "ONGOING" else "FUTURE") in progress }
                    .let { if (c["occurrences"] == "SINGLE") it.take(1) else it }
                    .map { p -> obj("id" to p.externalId, "universalId" to p.id, "contentType" to "program", "resolution" to "HD",
                        "startTime" to java.time.Instant.ofEpochMilli(p.start).toString(), "endTime" to java.time.Instant.ofEpochMilli(p.end).toString(),
                        "parentalRating" to obj("id" to p.slot.prLevel.toString(), "name" to PR_NAMES[p.slot.prLevel], "level" to p.slot.prLevel),
                        "channel" to obj("id" to p.channel.externalId, "name" to p.channel.name, "number" to p.channel.number),
                        "products" to listOf(obj("businessModelName" to "SUBSCRIPTION", "id" to p.channel.packageId)), "capabilities" to listOf("LIVE") + if (p.channel.catchup) listOf("CATCHUP") else emptyList(),
                        "customProperties" to emptyList<Any>()) }
            } else catalogue.video(id.toString())?.let { v ->
                listOf(obj("id" to v.externalId, "universalId" to v.assetId, "contentType" to "vod", "resolution" to "HD",
                    "parentalRating" to obj("id" to v.prLevel.toString(), "name" to PR_NAMES[v.prLevel], "level" to v.prLevel),
                    "products" to listOf(obj("businessModelName" to if (v.pricingMatrixId != null) "TVOD" else "SVOD", "id" to (v.packageId ?: "TVOD"))),
                    "ott" to obj("deviceType" to "mobile", "value" to v.externalId), "capabilities" to listOf("VOD"), "customProperties" to emptyList<Any>()))
            } ?: emptyList()
            Reply.json(json(items.take(c.int("limit") ?: 100)))
        }
        parts.size == 3 && parts[0] == "lineups" && parts[2] == "elements" -> {
            val genre = catalogue.genre(parts[1])
            val items = catalogue.movies.filter { genre == null || genre in it.genres }.map { v ->
                obj("id" to v.externalId, "name" to v.name, "universalId" to v.assetId.toString(), "contentType" to "movie", "resolution" to "HD",
                    "shortDescription" to v.description, "vodContentId" to v.externalId, "displayOrder" to v.assetId % 100,
                    "relatedImages" to listOf(obj("id" to v.externalId, "key" to "COVER4_1", "name" to "COVER4_1", "uri" to v.cover)),
                    "customProperties" to emptyList<Any>(), "genres" to v.genres.map { obj("id" to it.externalId, "name" to it.name) },
                    "parentalRating" to obj("id" to v.prLevel.toString(), "name" to PR_NAMES[v.prLevel], "level" to v.prLevel),
                    "products" to listOf(obj("businessModelName" to if (v.pricingMatrixId != null) "TVOD" else "SVOD", "id" to (v.packageId ?: "TVOD"))))
            } + catalogue.series.filter { genre == null || genre in it.genres }.map { s ->
                obj("id" to s.externalId, "name" to s.name, "universalId" to s.externalId.hashCode().toString(), "contentType" to "series", "resolution" to "HD",
                    "shortDescription" to s.description, "tvSeriesId" to s.externalId, "numberOfSeasons" to s.seasons.size,
                    "relatedImages" to listOf(obj("id" to s.externalId, "key" to "COVER4_1", "name" to "COVER4_1", "uri" to s.cover)),
                    "customProperties" to emptyList<Any>(), "genres" to s.genres.map { obj("id" to it.externalId, "name" to it.name) },
                    "parentalRating" to obj("id" to s.prLevel.toString(), "name" to PR_NAMES[s.prLevel], "level" to s.prLevel))
            }
            Reply.json(json(items.drop(c.int("offset") ?: 0).take(c.int("limit") ?: items.size)))
        }
        else -> Reply.notFound(c.path)
    }
}

/** Stream sessions: one per device; a household may hold as many at once as its plan allows (SM_1001 past that). */
internal fun BackendStandIn.sessionManager(c: Call): Reply {
    val now = System.currentTimeMillis()
    val household = store.household(c) ?: store.households.firstOrNull { it.id.toString() == c["accountId"] || it.externalId == c["accountId"] }
        ?: return Reply.json(obj("id" to "", "errorCode" to "SM_1002", "errorMessage" to "Unknown account"), 401)
    return synchronized(household) {
        household.streamSessions.removeAll { it.expires <= now }
        val parts = c.endpoint.split('/')
        when {
            c.endpoint == "openSession" -> {
                val device = c["deviceId"] ?: return Reply.json(obj("id" to "", "errorCode" to "SM_1003", "errorMessage" to "deviceId missing"), 400)
                household.streamSessions.removeAll { it.deviceId == device }
                if (household.streamSessions.size >= household.maxStreams)
                    return Reply.json(obj("id" to "", "errorCode" to "SM_1001", "errorMessage" to "Limit of ${household.maxStreams} simultaneous streams reached"))
                val session = StreamSession("sm-${store.nextId()}", c["type"] ?: "LIVE", device, c["contentId"] ?: "", now, now + 4 * 3_600_000L)
                household.streamSessions += session
                Reply.json(obj("id" to session.id, "errorCode" to "", "errorMessage" to ""))
            }
            c.endpoint == "closeSession" -> {
                val closed = household.streamSessions.filter { it.deviceId == c["deviceId"] && (c["contentId"].isNullOrEmpty() || it.contentId == c["contentId"]) }
                household.streamSessions -= closed.toSet()
                Reply.json(obj("id" to (closed.firstOrNull()?.id ?: ""), "errorCode" to "", "errorMessage" to ""))
            }
            c.endpoint == "auth/sessions" -> Reply.json(json(household.streamSessions.map {
                obj("sessionId" to it.id, "householdId" to household.id.toString(), "terminalId" to it.deviceId, "videoId" to it.contentId,
                    "purchaseType" to "SUBSCRIPTION", "consumptionType" to it.type,
                    "creationTime" to java.time.Instant.ofEpochMilli(it.created).toString(), "expirationTime" to java.time.Instant.ofEpochMilli(it.expires).toString())
            }))
            parts.size == 3 && parts[0] == "auth" && parts[1] == "sessions" && c.method == "DELETE" ->
                if (household.streamSessions.removeAll { it.id == parts[2] }) Reply.empty(200) else Reply.json(obj("error" to "unknown session"), 404)
            else -> Reply.notFound(c.path)
        }
    }
}

/** Vertical EPG: {model}/{bouquet}/{yyyyMMdd}_{H}h_{n}.json holds every channel's programmes that touch hours [(n-1)H, nH] of
 * that day, the bounds included: the one ending at the window's start and the one starting at its end are in it, as the app
 * expects (ChannelProgramsUseCase takes such a programme from two windows; storing a window, ProgramDao.deleteBetween2 drops
 * the stored programmes ending at its start, so a file without them loses them from the app's store). */
internal fun BackendStandIn.verticalEpg(c: Call): Reply {
    val catalogue = store.catalogue
    val parts = c.endpoint.split('/')
    val match = Regex("(\\d{8})_(\\d+)h_(\\d+)\\.json").matchEntire(parts.lastOrNull() ?: "") ?: return Reply.notFound(c.path)
    if (parts.size != 3) return Reply.notFound(c.path)
    val bouquet = parts[1]
    if (catalogue.bouquets.none { it.str("externalId") == bouquet } && bouquet != "NA") return Reply.json(obj("error" to "unknown bouquet $bouquet"), 404)
    val (date, hours, slot) = match.destructured
    val day = java.time.LocalDate.parse(date, java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
    val window = hours.toLong().coerceAtLeast(1)
    val from = day.atStartOfDay(catalogue.zone).plusHours((slot.toLong() - 1) * window).toInstant().toEpochMilli()
    val to = from + window * 3_600_000L
    return Reply.json(json(catalogue.channels.sortedBy { it.number }.map { ch ->
        obj("channelExternalId" to ch.externalId, "responseElementType" to "ChannelProgramList",
            "programs" to catalogue.programmes(ch, from - 1, to + 1).map { p ->
                obj("id" to p.id, "name" to p.name, "description" to p.slot.description, "startDate" to p.start, "endDate" to p.end,
                    "prLevel" to p.slot.prLevel, "flags" to programmeFlags(p), "episodeId" to p.episodeId, "referenceProgramId" to p.externalId,
                    "seriesName" to (p.slot.seriesName ?: ""), "seriesSeason" to (p.slot.season ?: ""),
                    "genres" to listOfNotNull(p.slot.genre).map { obj("externalId" to it.externalId, "id" to it.id, "name" to it.name) },
                    "attachments" to listOf(obj("name" to "PHOTO", "value" to p.image), obj("name" to "COVER", "value" to p.image)))
            })
    }))
}

private fun BackendStandIn.teams() = com.google.gson.JsonParser.parseString(java.io.File(store.catalogue.dir, "images/teams.json").readText()).asJsonObject
    .objects("countries").flatMap { it.objects("teams") }

/** A team's file (its club data) as the statistics service and a team row's element give it. */
private fun teamInfo(team: JsonObject) = obj("id" to team.str("ID"), "name" to team.str("epgName"), "crest" to team.str("crest"), "country" to "España", "capacity" to "20000",
    "captain" to "", "dimensions" to "105x68", "founded" to "1920", "honors" to "", "manager" to "", "president" to "", "stadium" to "Estadio municipal")

/** Football statistics files for the teams in data/images/teams.json, with fixtures laid over the coming weeks. */
internal fun BackendStandIn.msfs(c: Call): Reply {
    val teams = teams()
    val now = System.currentTimeMillis()
    val parts = c.endpoint.split('/')
    fun team(id: String) = teams.firstOrNull { it.str("ID") == id }
    return when {
        parts.size == 2 && parts[0] == "fixtures" && parts[1].endsWith(".nextmatches.json") -> {
            val team = team(parts[1].removeSuffix(".nextmatches.json")) ?: return Reply.notFound(c.path)
            val rivals = teams.filter { it !== team }
            Reply.json(obj("team" to obj("id" to team.str("ID"), "name" to team.str("epgName")), "timestamp" to now,
                "nextMatches" to rivals.mapIndexed { i, r -> obj("homeTeam" to team.str("epgName"), "homeTeamCrest" to team.str("crest"), "awayTeam" to r.str("epgName"),
                    "awayTeamCrest" to r.str("crest"), "matchTime" to now + (i + 1) * 7 * Household.DAY, "result" to "", "competitionLogo" to "images/teams/league.png") }))
        }
        parts.size == 2 && parts[0] == "myteam" -> {
            val team = team(parts[1].removeSuffix(".json")) ?: return Reply.notFound(c.path)
            Reply.json(teamInfo(team))
        }
        else -> {
            val home = teams.first()
            val away = teams.last()
            fun side(t: JsonObject) = obj("ID" to t.str("ID"), "teamName" to t.str("epgName"), "crest" to t.str("crest"), "goals" to t.objects("goals"), "possession" to "50")
            val result = "${home.objects("goals").size}-${away.objects("goals").size}"
            Reply.json(obj("home" to side(home), "away" to side(away), "match" to obj("competitionName" to "Liga", "result" to result, "status" to "PRE", "stadium" to "Estadio municipal"),
                "highlights" to emptyList<Any>()))
        }
    }
}

/** Partner device authorisation is a sign-in service of another company: always refused here. */
internal fun BackendStandIn.pct(c: Call): Reply = Reply.json(obj("status" to "DENIED", "code" to "PARTNER_AUTH_UNAVAILABLE", "partnerId" to c.json.int("partnerId")), 403)
