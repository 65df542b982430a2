/*
 * Builds search, suggestion, recommendation and contributor results as extension functions on
 * WasABI, turning Compass and CompassBis responses into WAM model rows and lists. The combined
 * content search runs its row searches as concurrent jobs. It then merges series with episodes and
 * collapses repeated series into grouped items before adding rows in a fixed order. Recommendation
 * calls resolve a named recorule config, substitute "$" placeholders with caller arguments or a
 * computed time window, and turn the Result into a WasABIResponse. Error codes that match no
 * status enum name fall back to STATUS_FAILURE.
 */
package com.orange.es.wasabi

import android.graphics.Color
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.compass.CompassBis
import com.orange.es.wasabi.compass.model.CMSearchStatusCode
import com.orange.es.wasabi.database.ChannelDao
import com.orange.es.wasabi.database.ProgramDao
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.mapper.toWamContributorDetails
import com.orange.es.wasabi.model.WAMContributorDetails
import com.orange.es.wasabi.model.WAMContributorDetailsStatusCode
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMItemSuggestion
import com.orange.es.wasabi.model.WAMProgramBroadcast
import com.orange.es.wasabi.model.WAMSearchResult
import com.orange.es.wasabi.model.WAMSearchRow
import com.orange.es.wasabi.model.WAMSearchRowItem
import com.orange.es.wasabi.model.WAMSearchStatusCode
import com.orange.es.wasabi.model.WAMSuggestion
import com.orange.es.wasabi.model.WAMVideoRecommendation
import com.orange.es.wasabi.model.WAMVideoRecommendationStatusCode
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.accessField
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.removeSpaces
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools

/**
 * Merges series hits with episode hits into one row, returning null when both lists are empty.
 * With only one list non-empty, that list is used unchanged. With both, series come first and an
 * episode is kept only when no item with its seriesExternalId exists yet, so episodes of an
 * already found series are dropped.
 */
fun simplifySeriesAndEpisodes(
    rowIcon: String,
    series: List<WAMSearchRowItem>,
    episodes: List<WAMSearchRowItem>
): WAMSearchRow? {
    val simplifiedSeries = mutableListOf<WAMSearchRowItem>()

    if (series.isNotEmpty()) {

        if (episodes.isEmpty()) {
            simplifiedSeries.addAll(series)
        } else {
            // mutableMapOf keeps insertion order, so series stay in input order and new episodes
            // follow. A repeated seriesExternalId among series overwrites the value but keeps the
            // first position.
            val seriesMap = mutableMapOf<String?, WAMSearchRowItem>()
            series.forEach {
                // The !! makes a null seriesExternalId throw NullPointerException, but only on
                // this branch where both lists are non-empty.
                seriesMap[it.seriesExternalId!!] = it
            }
            episodes.forEach {
                // Example: series S1 and S2 plus episodes with series ids S2 and S3 give S1, S2,
                // then the S3 episode; the first episode of each unseen series wins.
                if (!seriesMap.containsKey(it.seriesExternalId!!)) {
                    seriesMap[it.seriesExternalId] = it
                }
            }
            simplifiedSeries.addAll(seriesMap.values)
        }
    } else {
        if (episodes.isNotEmpty()) {
            simplifiedSeries.addAll(episodes)
        }
    }
    // The row title comes from the series wording key with a fixed color; the false flag is passed
    // to WAMSearchRow as is.
    return if (simplifiedSeries.isNotEmpty()) WAMSearchRow(
        WasABI.getWordingString("modalCategory.searchSeries.title"),
        Color.parseColor("#CACACA"),
        rowIcon,
        false,
        simplifiedSeries
    )
    else null
}

/**
 * Collapses live program hits by seriesName. Items without a seriesName are dropped, the first
 * item of a series stands for it, and a second occurrence turns that item into a group entry named
 * after the series.
 */
private fun simplifyPrograms(
    rowIcon: String,
    programs: List<WAMSearchRowItem>
): WAMSearchRow? {
    val simplifiedPrograms = mutableMapOf<String?, WAMSearchRowItem>()
    if (programs.isNotEmpty()) {
        programs.forEach {
            val tmpSeries = simplifiedPrograms[it.seriesName]
            if (it.seriesName != null) {
                if (tmpSeries == null) {
                    simplifiedPrograms[it.seriesName] = it
                } else {
                    // Only the first repeat makes a copy; later repeats see isProgramGroup already
                    // true and leave the entry alone. Example: A1, A2, A3, B1 yield a group for A,
                    // copied from A1, and B1 as a plain item. The group keeps A1's other fields,
                    // and its items are not filled here.
                    if (!tmpSeries.isProgramGroup) simplifiedPrograms[it.seriesName] =
                        tmpSeries.copy(name = it.seriesName, isProgramGroup = true)
                }
            }
        }
        if (simplifiedPrograms.isNotEmpty()) {
            return WAMSearchRow(
                WasABI.getWordingString("modalCategory.searchSeason.title"),
                Color.parseColor("#CACACA"),
                rowIcon,
                false,
                simplifiedPrograms.values.toList()
            )
        }
    }
    return null
}

/**
 * Like simplifyPrograms but for recommendation lists. Items with a null or blank seriesName are
 * kept individually, keyed by their own name, so two such items with the same name leave only the
 * later one. A repeated series becomes a group holding all of its episodes.
 */
fun simplifyRecomendationPrograms(
    rowIcon: String,
    programs: List<WAMSearchRowItem>
): WAMSearchRow? {
    val simplifiedPrograms = mutableMapOf<String?, WAMSearchRowItem>()

    if (programs.isNotEmpty()) {
        // ChannelRepository comes from Koin through a lazy delegate on an anonymous KoinComponent;
        // the lookup runs on first access to value, right here, and only when the list is
        // non-empty.
        val socketProvider = object : KoinComponent {
            val value: ChannelRepository by lazy(
                KoinPlatformTools.defaultLazyMode(),
                ChannelRepositoryKoinLookup(this, null, null)
            )
        }.value
        programs.forEach { program ->
            val seriesName = program.seriesName
            if (seriesName.isNullOrBlank()) {
                // Si no tiene nombre de serie, lo añadimos tal como está (puede ser una película u otro contenido)
                simplifiedPrograms[program.name] = program
            } else {
                val tmpSeries = simplifiedPrograms[seriesName]
                if (tmpSeries == null) {
                    // Primer episodio encontrado para esta serie, lo guardamos temporalmente
                    simplifiedPrograms[seriesName] = program
                } else {
                    if (!tmpSeries.isProgramGroup) {
                        // Segunda aparición de esta serie, creamos grupo con todos los episodios
                        val serieEpisodes = programs.filter { it.seriesName == seriesName }
                        // Sets channelLogo on the input items themselves, so callers holding the
                        // same objects see the resolved logo URL.
                        serieEpisodes.forEach { episode ->
                            episode.channelLogo = WasABI.getPlatformImageUrl(
                                socketProvider.getChannelLogo(
                                    episode.externalChannelID
                                )
                            )
                        }

                        simplifiedPrograms[seriesName] = tmpSeries.copy(
                            name = seriesName,
                            isProgramGroup = true,
                            items = serieEpisodes
                        )
                    }
                }
            }
        }
        if (simplifiedPrograms.isNotEmpty()) {
            return WAMSearchRow(
                WasABI.getWordingString("modalCategory.searchSeason.title"),
                Color.parseColor("#CACACA"),
                rowIcon,
                false,
                simplifiedPrograms.values.toList()
            )
        }
    }
    return null
}

/**
 * Fetches video recommendations for a recorule looked up by name in wamConfig, falling back to the
 * "DEFAULT" entry. With neither present it returns the preset error response: an empty list with
 * STATUS_UNDEFINED.
 */
suspend fun WasABI.getVideoRecommendationList(recoruleConfig: String,
                                      externalId: String? =null,
                                      prLevel: Int? = null,
                                      serviceName: String? = null,
                                      deviceModel:String? = null)
: WasABIResponse<List<WAMVideoRecommendation>, WAMVideoRecommendationStatusCode> {
    var recoruleDM = wamConfig.recorules?.recorules?.get(recoruleConfig)
    if(recoruleDM == null){
        recoruleDM = wamConfig.recorules?.recorules?.get("DEFAULT")
    }
    // This one response object is mutated and returned on every path, so its defaults describe the
    // missing-config case.
    val response = WasABIResponse.onError(
        listOf<WAMVideoRecommendation>(),
        WAMVideoRecommendationStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )
    if (recoruleDM == null) return response

    val startTime = recoruleDM.parameters.startTime
    val endTime = recoruleDM.parameters.endTime

    // Null when either bound is missing; otherwise derived from server time in
    // getRecommendationsTimeWindow.
    val timeWindow = getRecommendationsTimeWindow(startTime, endTime)

    val compassBis = get<CompassBis>()
    val method = recoruleDM.method

    val client = recoruleDM.parameters.client
    val subscription = recoruleDM.parameters.subscription
    val type = recoruleDM.parameters.type
    val viewedContent = recoruleDM.parameters.filter_viewed_content
    val maxResults = recoruleDM.parameters.max_results
    val recoruleQuality = recoruleDM.parameters.quality
    // Quality stays null when the recorule has none. When it has one and flag4k is on, all
    // configured definitions joined by commas replace it.
    val quality = if (recoruleQuality != null) {
        val qualityVal = if (wamConfig.flag4k) {
            wamConfig.definitions.joinToString(",")
        } else {
            recoruleQuality
        }
        qualityVal
    } else null
    // A "$" anywhere in the configured services means the caller's serviceName, possibly null, is
    // sent instead; otherwise spaces are stripped from the configured list.
    val services =
        if (recoruleDM.parameters.services != null && recoruleDM.parameters.services!!.contains("$")) {
            serviceName
        } else {
            recoruleDM.parameters.services?.removeSpaces()
        }
    val params = recoruleDM.parameters.params
    // Everything from the first "$" on is replaced by externalId. Example: "id=$" with externalId
    // "abc" gives "id=abc". A null externalId is appended as the text "null" by string
    // concatenation.
    val paramsFormatted =
        if (params != null && params.contains("$")) params.substring(0, params.indexOf("$")) + externalId else params
    val blend = recoruleDM.parameters.blend
    // A "$" in max_pr_level is likewise replaced by prLevel, and a null prLevel becomes the string
    // "null".
    val pr_level = if (recoruleDM.parameters.max_pr_level.contains("$")) {
        prLevel.toString()
    } else {
        recoruleDM.parameters.max_pr_level
    }
    val beginTime = timeWindow?.first
    val endTimeWindow = timeWindow?.second
    val random = recoruleDM.parameters.random
    val genres = recoruleDM.parameters.genres
    val contentType = recoruleDM.parameters.contentType

    // Arguments are positional, so their order must match CompassBis.getVideoRecommendationList.
    val result = compassBis.getVideoRecommendationList(
        method,
        client,
        type,
        subscription,
        viewedContent,
        maxResults,
        blend,
        paramsFormatted,
        pr_level,
        quality,
        services,
        null,
        beginTime,
        endTimeWindow,
        deviceModel,
        random,
        genres,
        contentType
    )

    return when (result) {
        is Result.Success -> {
            val resultModel = result.data
            val recommendations: MutableList<WAMVideoRecommendation> = mutableListOf()
            // Each item is mapped with the category filtering id from config, keeping the order
            // the service returned.
            resultModel.videoRecommendationList.forEach {
                recommendations.add(
                    it.videoRecommendationMap(wamConfig.category_filtering_external_id)
                )
            }
            response.model = recommendations
            response.requestStatus = WAMVideoRecommendationStatusCode.STATUS_SUCCESS
            response.hasError = false
            response
        }
        is Result.Error -> {
            val error = result.toBasicResponse()
            // A null error code makes !! throw, and a code that is no enum constant name makes
            // valueOf throw. Both are caught and reported as STATUS_FAILURE, with hasError left
            // true.
            val code = try {
                WAMVideoRecommendationStatusCode.valueOf(error.code!!)
            } catch (cme: Exception) {
                WAMVideoRecommendationStatusCode.STATUS_FAILURE
            }
            response.requestStatus = code
            response
        }
    }
}

/**
 * Returns the start and end of the recommendation window, or null if either string is null or
 * empty. Any non-numeric part that reaches toLong throws NumberFormatException.
 */
private suspend fun getRecommendationsTimeWindow(startTime: String?, endTime: String?): Pair<Long, Long>?{
    if (startTime == null || startTime.isEmpty() || endTime == null || endTime.isEmpty()) return null
    var recosTimestamp = Persistence.getLong("general_prefs", "Timestamp live", 0L)
    // The timestamp is fetched from the server and persisted on every call. The stored value is
    // used only when the server returns 0.
    val serverTimestamp = WasABI.getSeverTime().model.timestamp
    // A server timestamp of 0 leaves the last persisted value, or 0 if none was stored, in use.
    if (serverTimestamp != 0L) {
        recosTimestamp = serverTimestamp
        Persistence.putLong("general_prefs", "Timestamp live", recosTimestamp)
    }
    val startTimeClean = startTime.removeSpaces()
    val endTimeClean = endTime.removeSpaces()
    var startTimeRecommendation: Long
    val endTimeRecommendation: Long
    // "$" marks a time relative to now, optionally shifted by a "+offset"
    if (startTimeClean.contains("$")) {
        // When the start contains "$" the base is device time; without a "+" the start is simply
        // now.
        startTimeRecommendation = System.currentTimeMillis()
        val serverOffset = recosTimestamp - startTimeRecommendation
        if (startTimeClean.contains("+")) {
            val offset = startTimeClean.substring(startTimeClean.indexOf("+") + 1, startTimeClean.length)
            // The absolute gap between server and device time is added along with the offset.
            // Example: device time 1000, server time 1200 and "$+500" give 200 + 500 + 1000 =
            // 1700; a server time of 800 gives the same 1700.
            startTimeRecommendation = Math.abs(serverOffset) + (offset.toLong() + startTimeRecommendation)
        }
    } else {
        startTimeRecommendation = startTimeClean.toLong()
    }
    // A relative end is measured from the computed start, not from now: start 1700 and "$+300"
    // give an end of 2000. An end lacking either "$" or "+" must be a plain number.
    if (endTimeClean.contains("$") && endTimeClean.contains("+")) {
        val offset = endTimeClean.substring(endTimeClean.indexOf("+") + 1, endTimeClean.length)
        endTimeRecommendation = offset.toLong() + startTimeRecommendation
    } else {
        endTimeRecommendation = endTimeClean.toLong()
    }
    return Pair(startTimeRecommendation, endTimeRecommendation)
}
/**
 * Busca sugerencias de contenido
 * @param textToFind texto introducido en el buscador
 * @param quality podemos añadir una restricción por calidad de programa
 * @return devuelve un ['WAMSuggestion'] que contiene un objeto de tipo ['List'] con sugerencias encontradas de tipo ['WAMItemSugestion']
 */
fun WasABI.getSuggestions(
    textToFind: String,
    quality: String? = "sd,hd"
): WasABIResponse<WAMSuggestion, WAMSearchStatusCode> {
    // Channel ids from the repository, minus the literal "50001", form the set a suggestion's
    // channel must belong to.
    val compass = accessField("compassInstance") as Compass
    val channelRepository = get<ChannelRepository>()
    val userChannelsExternalId = channelRepository.getChannelList().map { it.id }.filter {
        it != "50001"
    }

    val searchSuggestions = compass.searchSuggestions(textToFind, quality)
    // Suggestions with an empty externalChannelId are always kept; others only if their channel is
    // in the user's list.
    val wamSuggestions = WAMSuggestion(searchSuggestions.model.suggestions.filter {
        it.externalChannelId == "" || userChannelsExternalId.contains(it.externalChannelId)
    }.map {
        // The display name prefers a non-empty seriesName, then name, then "". The image is the
        // first image URL passed through getPlatformImageUrl, or "" when there is none.
        WAMItemSuggestion(
            name = it.seriesName?.ifEmpty { null } ?: it.name ?: "",
            image = it.images?.firstOrNull()?.url?.let { url -> getPlatformImageUrl(url) } ?: ""
        )
    })
    // hasError and status are copied from the Compass response, so a failed search still returns
    // whatever suggestions survive filtering.
    return WasABIResponse(
        wamSuggestions,
        searchSuggestions.hasError,
        WAMSearchStatusCode.parse(searchSuggestions.requestStatus)
    )
}

/**
 * Busca programas en directo
 * @param textToFind texto introducido en el buscador
 * @param modelExternalID identificador externo del modelo
 * @param allChannels lista con todos los canales (identificadores externos)
 * @param searchTag si el parámetro searchTag tiene un valor no nulo entonces intentamos buscar match para sus diferentes palabras en nombre de serie y de programa
 * @param subscribedChannels lista de identificadores de canales suscritos
 * @return devuelve una lista de programas de tipo ['WAMProgramBroadcast']
 */
fun WasABI.searchPrograms(
    textToFind: String,
    modelExternalID: String,
    allChannels: List<String>,
    subscribedChannels: List<String>,
    quality: String? = "sd,hd",
    searchTag: String?,
    maxPrLevel: Int?
): List<WAMProgramBroadcast> {
    // Works in three stages: filter live hits by searchTag, attach hits whose season and episode
    // match stored program info, then group the rest by season and episode. Info entries come
    // first in the returned list, then the groups.
    val compass = accessField("compassInstance") as Compass
    val dao = get<ChannelDao>()
    val seasonEpisodeFound = mutableListOf<WAMSearchRowItem>()
    val seasonEpisodeResults = compass.searchLivePrograms(textToFind, modelExternalID, allChannels, maxPrLevel)
    // Keyed by "season-episode", so several broadcasts of one episode keep only the last param,
    // and ProgramDao gets one param per pair.
    val seasonEpisodePairs = mutableMapOf<String, String>()

    // On error or an empty result nothing is collected, but ProgramDao is still queried with an
    // empty list.
    if (!seasonEpisodeResults.hasError && seasonEpisodeResults.model.results.isNotEmpty()) {
        for (result in seasonEpisodeResults.model.results) {
            val hasSubscription = subscribedChannels.contains(result.externalChannelId)
            val wamSearchRowItem = result.map(null, hasSubscription)

            // Obtener y procesar el logo del canal
            val channelLogo = dao.getChannelLogo(wamSearchRowItem.externalChannelID)
            wamSearchRowItem.channelLogo = getPlatformImageUrl(channelLogo ?: "")

            // Example: season 2, episode 5 gives the key "2-5"; a null season or episode appears
            // as "null" in the key.
            val seasonEpisode = "${wamSearchRowItem.season}-${wamSearchRowItem.episode}"

            // Sin etiquetas de búsqueda se aceptan todos los resultados
            if (searchTag == null) {
                seasonEpisodeFound.add(wamSearchRowItem)
                seasonEpisodePairs[seasonEpisode] = wamSearchRowItem.param
                continue
            }

            // Verificar si coincide por nombre de serie con la etiqueta de búsqueda
            if (result.seriesName != null && Utils.unaccent(searchTag).split(" ")
                    .any { Utils.unaccent(result.seriesName).contains(it) }
            ) {
                // Match rule: the tag is unaccented and split on spaces, and one word that is a
                // substring of the unaccented series name is enough. String.contains compares
                // case-sensitively here.
                seasonEpisodeFound.add(wamSearchRowItem)
                seasonEpisodePairs[seasonEpisode] = wamSearchRowItem.param
                continue
            }

            // Verificar si coincide por nombre del programa con la etiqueta de búsqueda
            if (Utils.unaccent(searchTag).split(" ").any { Utils.unaccent(result.name).contains(it) }) {
                seasonEpisodeFound.add(wamSearchRowItem)
            }
        }
    }

    // Recuperar información adicional de los resultados
    val seasonEpisodeInfoFound =
        get<ProgramDao>().getSearchedProgramsInfo(seasonEpisodePairs.values.toList())

    // Each info entry claims every found broadcast with equal season and episode numbers and
    // removes it from seasonEpisodeFound, so the grouping below sees only unclaimed broadcasts.
    for (item in seasonEpisodeInfoFound) {
        item.image = getPlatformImageUrl(item.image)
        val previousResults = mutableListOf<WAMSearchRowItem>()
        for (item2 in seasonEpisodeFound) {
            if (item2.season == item.seasonNumber && item2.episode == item.episodeNumber) {
                previousResults.add(item2)
            }
        }
        item.broadcast = previousResults
        seasonEpisodeFound.removeAll(item.broadcast)
    }

    // Agrupar resultados por temporada y episodio
    val seasonEpisodeGroups = mutableListOf<WAMProgramBroadcast>()
    // Leftovers are grouped by a linear search on season and episode. The first broadcast of a
    // pair creates the group through map(); later ones are appended to that group's broadcast
    // list.
    for (broadcast in seasonEpisodeFound) {
        val tmpGroup = seasonEpisodeGroups.find {
            it.seasonNumber == broadcast.season && it.episodeNumber == broadcast.episode
        }

        if (tmpGroup != null) {
            val newList = tmpGroup.broadcast.toMutableList()
            newList.add(broadcast)
            tmpGroup.broadcast = newList
        } else {
            val newItem = broadcast.map()
            // Only a non-empty image is passed through getPlatformImageUrl.
            if(newItem.image.isNotEmpty())  newItem.image = getPlatformImageUrl(newItem.image)
            seasonEpisodeGroups.add(
                newItem
            )
        }
    }

    return seasonEpisodeInfoFound + seasonEpisodeGroups
}

/**
 * Obtiene el contenido explorado
 * @param maxPrLevel Nivel máximo de parental rating
 * @return devuelve un ['WAMSearchResult'] con hasta 2 filas, una para películas y otra para series
 */
suspend fun WasABI.getExploredContentList(
    externalId: String?,
    services: String?,
    maxPrLevel: Int?
): WasABIResponse<WAMSearchResult, CMSearchStatusCode> {
    // Items whose contentType contains "Season" become series folders, and all others become VOD
    // service items. Each list becomes a row only when non-empty, with movies before series.
    val compassBisInstance: CompassBis = get()
    val exploredList = compassBisInstance.getExploredContentList(
        externalId,
        false,
        services,
        maxPrLevel
    )
    val returnResponse = WasABIResponse.onError(
        model = WAMSearchResult(),
        requestStatus = CMSearchStatusCode.STATUS_UNDEFINED,
        basicResponse = WasABIBasicResponse(true)
    )

    when (exploredList) {
        is Result.Success -> {
            val moviesList = mutableListOf<WAMSearchRowItem>()
            val seriesList = mutableListOf<WAMSearchRowItem>()
            exploredList.data.videoRecommendationList.forEach {
                if (it.contentType.contains("Season")) {
                    seriesList.add(
                        it.recommendationMap(
                            dcsInstance.serviceColors,
                            WAMElementTemplate.SeriesFolder
                        )
                    )
                } else {
                    moviesList.add(
                        it.recommendationMap(
                            dcsInstance.serviceColors, WAMElementTemplate.VOD_SERVICE
                        )
                    )
                }
            }
            val resultRows = mutableListOf<WAMSearchRow>()
            if (moviesList.isNotEmpty()) {
                resultRows.add(
                    WAMSearchRow(
                        getWordingString("modalCategory.searchMovies.title"),
                        Color.parseColor("#CACACA"),
                        "https://cdn.example/dcs/resources/android-anh/icons/default/search_def.png",
                        true,
                        moviesList
                    )
                )
            }
            if (seriesList.isNotEmpty()) {
                resultRows.add(
                    WAMSearchRow(
                        getWordingString("modalCategory.searchSeries.title"),
                        Color.parseColor("#CACACA"),
                        "https://cdn.example/dcs/resources/android-anh/icons/default/search_def.png",
                        false,
                        seriesList
                    )
                )
            }
            returnResponse.model = WAMSearchResult(resultRows)
            // A success with no items reports EMPTY_LIST, still with hasError false.
            returnResponse.requestStatus =
                if (resultRows.isEmpty()) CMSearchStatusCode.EMPTY_LIST else CMSearchStatusCode.STATUS_SUCCESS
            returnResponse.hasError = false
        }
        is Result.Error -> {
            val errorMessage = exploredList.toBasicResponse()
            // A null or unknown error code falls back to STATUS_FAILURE, with hasError left true.
            val returnCode = try {
                CMSearchStatusCode.valueOf(errorMessage.code!!)
            } catch (e: Exception) {
                CMSearchStatusCode.STATUS_FAILURE
            }
            returnResponse.requestStatus = returnCode
        }
    }
    return returnResponse
}

/**
 * Runs the content searches as child coroutines inside coroutineScope, so the function returns
 * only after every started job ends. A failure in one job cancels the others and propagates to the
 * caller.
 */
suspend fun WasABI.searchContents(
    textToFind: String,
    modelExternalID: String?,
    subscribedChannels: List<String>,
    download: Boolean,
    availableServices: String?,
    maxPrLevel: Int?,
    genres: String?,
    searchCast: Boolean
): WasABIResponse<WAMSearchResult, WAMSearchStatusCode> = coroutineScope {
    val compass = this@searchContents.accessField("compassInstance") as Compass
    val dcs = this@searchContents.accessField("dcsInstance") as DCS
    val rows: MutableList<WAMSearchRow> = mutableListOf()

    //Our 3 subjobs
    val moviesJob: Deferred<WAMSearchRow?> =
        async(block = SearchMoviesJob(compass, textToFind, download, availableServices, maxPrLevel, genres, this@searchContents, "https://cdn.example/dcs/resources/android-anh/icons/default/search_def.png", dcs))
    val seriesJob: Deferred<List<WAMSearchRowItem>> =
        async(block = SearchSeriesJob(compass, textToFind, download, availableServices, maxPrLevel, genres, dcs, this@searchContents))
    val episodesJob: Deferred<List<WAMSearchRowItem>> =
        async(block = SearchEpisodesJob(compass, textToFind, download, availableServices, maxPrLevel, genres, dcs))

    //We need to simplify episodes and series so this is out of our subjobs
    val seriesAndEpisodes: WAMSearchRow? = simplifySeriesAndEpisodes("https://cdn.example/dcs/resources/android-anh/icons/default/search_def.png",seriesJob.await(), episodesJob.await())
    // Row order is fixed: movies, then the merged series/episodes row, then programs and cast when
    // they are searched.
    moviesJob.await()?.let { rows.add(it) }
    seriesAndEpisodes.notNull { rows.add(it) }


    //Programs and cast are only searched when download is false
    if (!download) {
        // The programs and cast jobs start only after the first three have been awaited, so the
        // two phases run one after the other.
        val programsJob: Deferred<List<WAMSearchRowItem>> =
            async(block = SearchLiveProgramsJob(compass, textToFind, modelExternalID.orEmpty(), subscribedChannels, maxPrLevel, dcs))
        // castJob is null when searchCast is false, and the safe call below then skips the cast
        // row.
        val castJob: Deferred<WAMSearchRow?>? = if (searchCast) {
            async(block = SearchCastJob(compass, textToFind, this@searchContents, "https://cdn.example/dcs/resources/android-anh/icons/default/search_def.png", dcs))
        } else null

        simplifyPrograms("https://cdn.example/dcs/resources/android-anh/icons/default/search_def.png",programsJob.await()).notNull { rows.add(it) }//This one needs simplification

        castJob?.await()?.let { rows.add(it) }


    }

    // The result always carries hasError false and STATUS_UNDEFINED, whatever the rows hold; the
    // rows list may be empty.
    WasABIResponse(
        WAMSearchResult(rows), false, WAMSearchStatusCode.STATUS_UNDEFINED
    )
}


/**
 * Searches cast for each contributor one after another and keeps the first match. Names with an
 * error or no match are skipped, so the output can be shorter than the input and need not line up
 * with it index by index.
 */
fun WasABI.getContributorsDetails(contributors: List<String>): WasABIResponse<List<WAMContributorDetails>, WAMContributorDetailsStatusCode> {
    val compassInstance = accessField("compassInstance") as Compass
    val rawContributors = mutableListOf<WAMContributorDetails>()
    contributors.forEach { contributor ->
        val result = compassInstance.searchCast(contributor)
        if (!result.hasError) {
            if (result.model.casts.isNotEmpty()) {
                val rawContributor = result.model.casts.first()
                rawContributors.add(rawContributor.toWamContributorDetails())
            }
        }
    }

    // The status is STATUS_SUCCESS with hasError false even when every lookup failed.
    return WasABIResponse(rawContributors, false, WAMContributorDetailsStatusCode.STATUS_SUCCESS)
}
