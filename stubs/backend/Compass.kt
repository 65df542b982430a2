// Part of the backend stand-in (see StandIn.kt): the recommendation engine ("Compass", reco) with
// its profiles, favourite channels, wish lists, content lookups, recommendations and events, and
// the search engine (searchCompass): titles, cast, live programmes and suggestions matched
// against the catalogue.
package backend

import com.google.gson.JsonObject

private val KID_GENRES = setOf("GEN_KIDS", "GEN_DOCS")

private fun contentId(externalId: String) = (externalId.hashCode().toLong() and 0x7fffffff)

private fun images(cover: String, poster: String) = listOf(
    obj("name" to "COVER4_1", "url" to cover, "value" to cover),
    obj("name" to "COVER", "url" to cover, "value" to cover),
    obj("name" to "POSTER", "url" to poster, "value" to poster),
)

private fun compassGenres(genres: List<Genre>) = genres.map { obj("externalId" to it.externalId, "id" to it.id.toString(), "name" to it.name) }

/** A catalogue title as the engines list it: a movie, an episode, or a series (as its first season). */
internal fun BackendStandIn.content(id: String, household: Household?, now: Long): JsonObject? {
    val catalogue = store.catalogue
    val service = { v: Video -> if (v.pricingMatrixId != null) "TVOD" else v.packageId ?: "" }
    catalogue.video(id)?.let { v ->
        val availability = obj("videoId" to v.externalId, "serviceId" to service(v), "externalId" to v.externalId, "serviceExternalId" to service(v),
            "startTime" to now - 30 * Household.DAY, "endTime" to now + 365 * Household.DAY,
            "categories" to v.genres.map { obj("categoryId" to it.id.toString(), "categoryName" to it.name, "externalId" to it.externalId) },
            "images" to emptyList<Any>(), "availabilityProperties" to emptyList<Any>(), "AvailabilityProperties" to emptyList<Any>())
        return obj(
            "id" to if (v.isEpisode) v.assetId else contentId(v.externalId),
            "externalContentId" to v.externalId, "externalId" to v.externalId,
            "name" to v.name, "title" to v.name,
            "contentType" to if (v.isEpisode) "Episode" else "Movie", "entityType" to if (v.isEpisode) "episode" else "movie", "type" to "vod",
            "contentSeq" to (v.episodeNumber ?: 0),
            "seriesName" to (v.series?.name ?: ""), "seasonName" to (v.season?.name ?: ""),
            "externalSeriesId" to v.series?.externalId, "seriesExternalId" to (v.series?.externalId ?: ""), "externalSeasonId" to v.season?.externalId,
            "prLevel" to v.prLevel, "prName" to PR_NAMES[v.prLevel], "year" to v.year.toString(),
            "genres" to compassGenres(v.genres),
            "images" to images(v.cover, v.poster),
            "seriesImages" to (v.series?.let { images(it.cover, it.poster) } ?: emptyList()),
            "availabilities" to listOf(availability), "serviceAvailabilities" to listOf(availability), "broadcastAvailabilities" to emptyList<Any>(),
            "categories" to v.genres.map { obj("categoryId" to it.id.toString(), "categoryName" to it.name, "externalId" to it.externalId) },
            "contentProperties" to listOfNotNull(v.series?.let { obj("name" to "SeriesContentID", "value" to it.externalId) }),
            "rating" to 4.0, "ratersCount" to 10, "profileRating" to 0, "sourceChannelId" to "",
            "recommendationReasons" to emptyList<Any>(), "seriesRatersCount" to 0, "seriesRating" to 0.0,
            "subscribed" to (household?.canWatch(v, now) ?: false),
        )
    }
    val series = catalogue.seriesOf(id) ?: catalogue.season(id)?.series ?: return null
    val season = catalogue.season(id) ?: series.seasons.first()
    val first = season.episodes.first()
    return content(first.externalId, household, now)!!.apply {
        addProperty("id", contentId(series.externalId))
        addProperty("externalContentId", series.externalId)
        addProperty("externalId", series.externalId)
        addProperty("name", series.name)
        addProperty("title", series.name)
        addProperty("contentType", "Season")
        addProperty("entityType", "series")
        add("images", json(images(series.cover, series.poster)))
        addProperty("description", series.description)
    }
}

private fun Profile.json(household: Household) = obj(
    "id" to id, "externalId" to id.toString(), "name" to name, "type" to type, "image" to image,
    "images" to listOf(obj("name" to "AVATAR", "url" to "avatars/$image", "value" to "avatars/$image")),
    "userName" to household.username, "pinCodeExist" to 1, "suspended" to suspended, "editable" to editable,
    "firstLogin" to firstLogin.toString(), "createdBy" to createdBy,
    "profileProperties" to properties.map { (k, v) -> obj("name" to k, "value" to v) },
)

/** Profile properties arrive as repeated "name:value" parameters. */
private fun Profile.setProperties(values: List<String>) = values.forEach { p ->
    val name = p.substringBefore(':')
    if (name.isNotEmpty()) properties[name] = p.substringAfter(':', "")
}

internal fun BackendStandIn.compass(c: Call): Reply {
    val household = store.household(c) ?: return Reply.failure("NOT_AUTHENTICATED", "Session not valid")
    val now = System.currentTimeMillis()
    return synchronized(household) {
        val profile = store.profile(c, household) ?: return Reply.failure("INVALID_PROFILE_ID", "The household has no profiles")
        when (c.endpoint) {
            "Login" -> {
                val chosen = c["profile_id"]?.let { household.profile(it) ?: return Reply.failure("INVALID_PROFILE_ID", "Unknown profile") }
                    ?: household.profiles.first()
                val reply = Reply.response(obj("status" to "SUCCESS", "message" to "Login successful",
                    "properties" to obj("profileId" to chosen.id.toString(), "firstLogin" to chosen.firstLogin.toString())))
                chosen.firstLogin = false
                reply.withCookie("compass-identity=${store.compassLogin(household, chosen)}; Path=/; HttpOnly")
            }
            "Logout" -> Reply.success("Logout successful").withCookie("compass-identity=; Path=/; Max-Age=0")
            "GetProfile" -> Reply.response(profile.json(household))
            "GetProfileList" -> Reply.response(household.profiles.map { it.json(household) })
            "AddProfile" -> {
                val name = c["name"]?.trim().orEmpty()
                when {
                    name.isEmpty() -> Reply.failure("MISSING_PARAMETER", "name")
                    household.profiles.any { it.name.equals(name, true) } -> Reply.failure("PROFILE_EXISTS", "A profile already has that name")
                    household.profiles.size >= 5 -> Reply.failure("MAX_PROFILES_REACHED", "No more profiles can be created")
                    else -> {
                        val created = Profile((household.profiles.maxOf { it.id }) + 1, name, c["type"] ?: "general", c["image"] ?: "avatar_1.png", 1, "user")
                        created.suspended = if (c["suspended"] == "true") 1 else 0
                        created.setProperties(c.all("property"))
                        household.profiles += created
                        Reply.response(obj("status" to "SUCCESS", "message" to "Profile created", "properties" to obj("profileId" to created.id.toString())))
                    }
                }
            }
            "DeleteProfile" -> {
                val target = c["profile_id"]?.let { household.profile(it) } ?: profile
                when {
                    target.editable == 0 -> Reply.failure("PROFILE_NOT_EDITABLE", "The main profile cannot be deleted")
                    else -> { household.profiles -= target; Reply.success("Profile deleted") }
                }
            }
            "UpdateProfile" -> {
                c["name"]?.trim()?.takeIf { it.isNotEmpty() }?.let { name ->
                    if (household.profiles.any { it !== profile && it.name.equals(name, true) }) return Reply.failure("PROFILE_EXISTS", "A profile already has that name")
                    profile.name = name
                }
                c["image"]?.takeIf { it.isNotEmpty() }?.let { profile.image = it }
                c["type"]?.takeIf { it.isNotEmpty() }?.let { profile.type = it }
                profile.setProperties(c.all("property"))
                Reply.success("Profile updated")
            }
            "OptInProfile" -> { profile.suspended = 0; Reply.success("Personalisation on") }
            "OptOutProfile" -> { profile.suspended = 1; Reply.success("Personalisation off") }
            "GetFrontEndAppsConfig" -> Reply.response(obj("status" to "SUCCESS", "message" to "{\"profilesPersonalization\":true}"))
            "GetProfileChannelList" -> Reply.response(profile.favouriteChannels.mapNotNull { store.catalogue.channel(it) }.map {
                obj("name" to it.name, "externalId" to it.externalId, "id" to it.id.toString())
            })
            "UpdateProfileChannelList" -> {
                val ids = c.all("channels").flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
                val unknown = ids.filter { store.catalogue.channel(it) == null }
                if (unknown.isNotEmpty()) return Reply.failure("INVALID_CHANNEL", "Unknown channels $unknown")
                profile.favouriteChannels.clear()
                profile.favouriteChannels += ids.map { store.catalogue.channel(it)!!.externalId }
                Reply.success("Channels updated")
            }
            "AddToWishList" -> {
                val id = c["external_content_id"] ?: return Reply.failure("MISSING_PARAMETER", "external_content_id")
                if (content(id, household, now) == null) return Reply.failure("INVALID_CONTENT_ID", "Unknown content")
                if (id in profile.wishlist) return Reply.failure("CONTENT_EXISTS", "Already in the list")
                profile.wishlist += id
                Reply.success("Added to the list")
            }
            "RemoveFromWishList" -> {
                if (!profile.wishlist.remove(c["external_content_id"])) return Reply.failure("INVALID_CONTENT_ID", "Not in the list")
                Reply.success("Removed from the list")
            }
            "GetProfileWishList" -> {
                val types = c["content_type"]?.lowercase()?.split(',')
                val items = profile.wishlist.mapNotNull { content(it, household, now) }
                    .filter { types == null || it.str("contentType")!!.lowercase() in types }
                    .let { if (c["order"] == "asc") it else it.reversed() }
                val page = items.drop(c.int("from") ?: 0).take(c.int("count") ?: items.size)
                Reply.response(page, "metadata" to metadata(c, items.size, now))
            }
            "GetContentList" -> Reply.response((c["content_id_list"] ?: "").split(',').map { it.trim() }.mapNotNull { id ->
                content(id, household, now) ?: store.catalogue.let { cat -> (cat.movies + cat.episodes).firstOrNull { contentId(it.externalId).toString() == id }?.let { content(it.externalId, household, now) } }
            })
            "GetVideoRecommendationList" -> Reply.response(recommendations(c, household, profile, now))
            "GetExploredContentList" -> {
                val person = c["external_entity_id"] ?: return Reply.failure("MISSING_PARAMETER", "external_entity_id")
                val titles = store.catalogue.movies.filter { v -> v.cast.any { it.equals(person, true) } || v.director.equals(person, true) }.map { it.externalId } +
                    store.catalogue.series.filter { s -> s.cast.any { it.equals(person, true) } }.map { it.externalId }
                Reply.response(titles.take(c.int("max_results") ?: 100).mapNotNull { content(it, household, now) })
            }
            "RegisterEvent" -> {
                val type = c["type"] ?: return Reply.failure("MISSING_PARAMETER", "type")
                profile.events += mapOf("type" to type, "content" to (c["external_content_id"] ?: c["program_id"] ?: ""), "rating" to (c["rating"] ?: ""))
                if (type == "rate" && c["add_to_list"] == "true") c["external_content_id"]?.let { if (it !in profile.wishlist) profile.wishlist += it }
                Reply.success("Event registered")
            }
            else -> Reply.notFound(c.path)
        }
    }
}

/** Titles the profile may see that it has not watched yet; kids profiles get kids and documentary titles only. */
private fun BackendStandIn.recommendations(c: Call, household: Household, profile: Profile, now: Long): List<JsonObject> {
    val catalogue = store.catalogue
    val kids = profile.type.startsWith("kids")
    val maxLevel = c.int("max_pr_level") ?: if (kids) 2 else 5
    val wantSeries = c["content_type"]?.contains("season") != false
    val wantMovies = c["content_type"]?.contains("movie") != false
    // "related" asks for titles sharing a genre with the one named in params (content_id=...)
    val related = c["params"]?.substringAfter("content_id=", "")?.takeIf { it.isNotEmpty() }
    val relatedGenres = related?.let { id -> (catalogue.video(id)?.genres ?: catalogue.seriesOf(id)?.genres)?.map { it.externalId } }
    val genres = relatedGenres ?: c["genres"]?.split(',')?.filter { it.isNotEmpty() }
    val movies = catalogue.movies.filter { wantMovies && it.prLevel <= maxLevel }
        .filter { v -> genres == null || v.genres.any { it.externalId in genres } }
        .filter { !kids || it.genres.any { g -> g.externalId in KID_GENRES } }
        .filter { c["filter_viewed_content"] != "true" || it.externalId !in household.positions }
        .filter { c["subscription"] != "true" || household.canWatch(it, now) }
        .map { it.externalId }
    val series = catalogue.series.filter { wantSeries && it.prLevel <= maxLevel }
        .filter { s -> genres == null || s.genres.any { it.externalId in genres } }
        .filter { !kids || it.genres.any { g -> g.externalId in KID_GENRES } }
        .map { it.externalId }
    val ranked = (movies + series).filter { it != related }.sortedBy { it in profile.wishlist }
    return ranked.take(c.int("max_results") ?: 10).mapNotNull { content(it, household, now) }
}

internal fun BackendStandIn.searchCompass(c: Call): Reply {
    val catalogue = store.catalogue
    val household = store.household(c)
    val now = System.currentTimeMillis()
    val text = c["text"]?.trim()?.lowercase().orEmpty()
    val maxLevel = c.int("max_pr_level") ?: 5
    fun matches(name: String, genres: List<Genre>) = text.isNotEmpty() &&
        (name.lowercase().contains(text) || (c["search_by"]?.contains("genre") == true && genres.any { it.name.lowercase().contains(text) }))
    fun page(items: List<JsonObject>): Reply {
        val from = c.int("from") ?: 0
        val limited = items.take(c.int("max_results") ?: items.size)
        return Reply.response(limited.drop(from).take(c.int("count") ?: limited.size), "metadata" to obj("fullLength" to limited.size))
    }
    return when (c.endpoint) {
        "SearchVideos" -> {
            val types = c["content_type"]?.lowercase()?.split(',') ?: listOf("movie", "season", "episode")
            val ids = mutableListOf<String>()
            if ("movie" in types) ids += catalogue.movies.filter { it.prLevel <= maxLevel && matches(it.name, it.genres) }.map { it.externalId }
            if ("season" in types || "series" in types) ids += catalogue.series.filter { it.prLevel <= maxLevel && matches(it.name, it.genres) }.map { it.externalId }
            if ("episode" in types) ids += catalogue.episodes.filter { it.prLevel <= maxLevel && (matches(it.name, it.genres) || matches(it.series!!.name, emptyList())) }.map { it.externalId }
            page(ids.mapNotNull { content(it, household, now) }.map { searchResult(it) })
        }
        "SearchCast" -> {
            val people = (catalogue.movies.flatMap { it.cast + listOfNotNull(it.director) } + catalogue.series.flatMap { it.cast }).distinct()
                .filter { text.isNotEmpty() && it.lowercase().contains(text) }
            page(people.map { name ->
                val director = catalogue.movies.any { it.director == name }
                obj("entityType" to "cast", "externalId" to name, "id" to contentId(name).toString(), "name" to name, "isPopular" to "false",
                    "images" to listOf(obj("name" to "PHOTO", "url" to "images/cast/${contentId(name)}.png", "value" to "images/cast/${contentId(name)}.png")),
                    "roles" to listOfNotNull(obj("name" to "Actor").takeIf { !director }, obj("name" to "Director").takeIf { director }))
            })
        }
        "SearchLivePrograms" -> {
            val channels = c["channels"]?.split(',')?.filter { it.isNotEmpty() }
            val programmes = catalogue.channels.filter { ch -> channels == null || ch.externalId in channels || ch.id.toString() in channels }
                .flatMap { catalogue.programmes(it, now - 7 * Household.DAY, now + 7 * Household.DAY) }
                .filter { it.slot.prLevel <= maxLevel && matches(it.name, listOfNotNull(it.slot.genre)) }
                .filter { it.end > now || it.channel.catchup }
                .sortedBy { it.start }
            page(programmes.map { p ->
                obj("id" to p.id.toString(), "externalId" to p.externalId, "name" to p.name, "entityType" to "program", "contentType" to "program",
                    "contentSeq" to "0", "externalChannelId" to p.channel.externalId, "channelName" to p.channel.name, "channelNumber" to p.channel.number.toString(),
                    "broadcastStartTime" to p.start.toString(), "broadcastEndTime" to p.end.toString(), "isCatchup" to if (p.channel.catchup && p.slot.catchup && p.end <= now) 1 else 0,
                    "prLevel" to p.slot.prLevel.toString(), "seriesName" to (p.slot.seriesName ?: ""), "seasonName" to (p.slot.season ?: ""), "year" to "",
                    "genres" to compassGenres(listOfNotNull(p.slot.genre)),
                    "images" to listOf(obj("name" to "PHOTO", "url" to p.image, "value" to p.image)),
                    "availabilities" to listOf(obj("externalId" to p.externalId, "serviceExternalId" to p.channel.externalId)))
            })
        }
        "SearchSuggest" -> {
            val titles = (catalogue.movies.map { it.externalId to it.name } + catalogue.series.map { it.externalId to it.name })
                .filter { text.isNotEmpty() && it.second.lowercase().contains(text) }
            page(titles.mapNotNull { content(it.first, household, now) }.map { searchResult(it) })
        }
        else -> Reply.notFound(c.path)
    }
}

/** The search engines give every field as text. */
private fun searchResult(content: JsonObject) = content.deepCopy().apply {
    listOf("id", "contentSeq", "prLevel", "ratersCount", "rating").forEach { key -> get(key)?.let { addProperty(key, it.asString) } }
    addProperty("entityType", str("entityType"))
    addProperty("sourceChannelId", "")
}
