/*
 * Wraps the compass and search endpoints and turns each HTTP response into a Result2. A response
 * counts as success only if it succeeded and has a body; otherwise the result is a failure holding
 * an HttpException, or holding whatever exception was thrown. The recommendation call first looks
 * up a rule set in the app configuration by key, falling back to "DEFAULT". It then builds the
 * query from that rule set and the caller's arguments. The query includes a time window worked out
 * against a server timestamp that is cached in preferences.
 */
package com.orange.es.wasabi.refactor.compass.common.datasource.presentationscreen

import app.result2.Result2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.refactor.compass.common.api.CompassEndPoint
import com.orange.es.wasabi.refactor.compass.common.model.ContentListDto
import com.orange.es.wasabi.refactor.compass.common.model.ContributorsResponseDto
import com.orange.es.wasabi.refactor.compass.common.model.RecommendationsResponseDto
import com.orange.es.wasabi.refactor.compass.common.model.WishLisVideoResponseDto
import com.orange.es.wasabi.refactor.compass.search.api.SearchCompassEndPoint
import com.orange.es.wasabi.util.removeSpaces
import retrofit2.HttpException
import kotlin.math.abs

class PSCompassDataSource(
    private val compassApi: CompassEndPoint,
    private val searchApi: SearchCompassEndPoint,
) : IPSCompassDataSource {

    /**
     * The ids are sent as one comma-joined string, with their number as the count, so ["a","b"]
     * becomes count 2 and "a,b".
     */
    override suspend fun getContentList(idList: List<String>): Result2<ContentListDto> {
        return try {
            val response = compassApi.getContentList(count = idList.size, idList = idList.joinToString(","))
            // A successful response with no body is treated as a failure, so the non-null
            // assertion on the next line holds.
            if (response.isSuccessful && response.body() != null) {
                Result2.Success(response.body()!!)
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Null count or model id is passed to the endpoint unchanged.
     */
    override suspend fun getProfileWishList(count: Int?, modelExternalId: String?): Result2<WishLisVideoResponseDto> {
        return try {
            val response = compassApi.getProfileWishList(count = count, modelExternalId = modelExternalId)
            if (response.isSuccessful && response.body() != null) {
                Result2.Success(response.body()!!)
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getVideoRecommendationList(
        config: String,
        externalId: String?,
        prLevel: Int?,
        genres: String?,
        filterObviZa: Boolean?,
        services: String?,
    ): Result2<RecommendationsResponseDto> {

        val defaultRules = WasABI.wamConfig.recorules?.recorules?.get(config)

        val currentConfig = defaultRules
            ?: WasABI.wamConfig.recorules?.recorules?.get("DEFAULT") // fall back to the DEFAULT rule

        if (currentConfig == null)
            // When neither the requested key nor "DEFAULT" has a rule, this returns a failure with
            // no exception and makes no network call.
            return Result2.Failure()

        return try {
            val request = currentConfig.parameters
            val startEndTimeValues = getRecommendationsTimeWindow(request.startTime, request.endTime)
            val subscription = request.subscription
            val recommendationType = request.type
            val filterViewedContent = request.filter_viewed_content
            val count = request.max_results
            // When the 4K flag is on, every configured definition is sent, comma-joined, in place
            // of the rule's own quality.
            val qualityToUse = if (WasABI.wamConfig.flag4k) WasABI.wamConfig.definitions.joinToString(",") else request.quality
            // A '$' in services sends the config key instead; null stays null. Otherwise spaces
            // are removed, and when filterObviZa is true the "2424VIDEO" entry is dropped, so "X,
            // 2424VIDEO" becomes "X".
            val filterService = if (services?.contains('$') == true) config else {
                if (services == null) null else {
                    if (filterObviZa == true) services.removeSpaces()?.removeService("2424VIDEO") else services.removeSpaces()
                }
            }
            // A '$' in the rule's params keeps the text before the first '$' and appends the
            // external id, so "id=$" with "42" gives "id=42".
            val recommendationParam = if (request.params?.contains("$") == true) {
                request.params?.substring(0, request.params!!.indexOf('$')) + externalId
            } else request.params
            val blend = request.blend
            // A '$' in the maximum rating means the caller's prLevel is sent as text instead.
            val contentRating = if (request.max_pr_level.contains('$')) prLevel.toString() else request.max_pr_level
            val startTime = startEndTimeValues?.first
            val endTime = startEndTimeValues?.second
            val random = request.random
            // Empty genres are sent as null rather than as an empty value.
            val genreList = if (genres.isNullOrEmpty()) null else genres
            val contentType = request.contentType

            val response = compassApi.getVideoRecommendationList(
                type = recommendationType,
                subscription = subscription,
                filterViewedContent = filterViewedContent,
                maxResults = count,
                blend = blend,
                params = recommendationParam,
                prLevel = contentRating,
                quality = qualityToUse,
                services = filterService,
                startTime = startTime,
                endTime = endTime,
                random = random,
                genres = genreList,
                contentType = contentType
            )

            if (response.isSuccessful && (response.body() != null)) {
                Result2.Success(response.body()!!)
            } else {
                Result2.Failure(HttpException(response))
            }

        } catch (e: Exception) {
            // This also catches parse errors from the time window, such as a non-numeric time.
            Result2.Failure(e)
        }
    }

    /**
     * Searches contributors by name through the search endpoint, not the compass one.
     */
    override suspend fun searchCast(name: String): Result2<ContributorsResponseDto> {
        return try {
            val response = searchApi.searchCast(name = name)
            if (response.isSuccessful && response.body() != null) {
                Result2.Success(response.body()!!)
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    private suspend fun getRecommendationsTimeWindow(startTimeDto: String?, endTimeDto: String?): Pair<Long, Long>? {
        // If either bound is null or empty, no time window is sent.
        if (startTimeDto == null || endTimeDto.isNullOrEmpty() || startTimeDto.isEmpty() || endTimeDto.isNullOrEmpty())
            return null

        var timestampValue = Persistence.getLong("general_prefs", "Timestamp live", 0L)

        // Zero is the default, meaning no timestamp has been stored. Server time is fetched then,
        // and also whenever the start time is relative, so the skew against the device clock is
        // current. It is cached under the same key.
        if (timestampValue.toInt() == 0 || startTimeDto.contains('$')) {
            // An exception from the server-time call is not caught here; it reaches the caller's
            // catch and becomes a failure.
            val response = WasABI.getSeverTime()
            timestampValue = response.model.timestamp
            Persistence.putLong("general_prefs", "Timestamp live", timestampValue)
        }

        val startTimeNoSpaces = startTimeDto.removeSpaces()
        val endTimeNoSpaces = endTimeDto.removeSpaces()

        // '$' means relative to the current time; a '+' part adds an offset
        val startTime = when {
            // A relative start is the device's current time. With "$+N" it also adds N and the
            // absolute gap between the cached server timestamp and the device clock. For example,
            // server 1000, device 1200 and "$+500" give 1200+500+200 = 1900.
            startTimeNoSpaces.contains('$') -> {
                var startTimeReformat = System.currentTimeMillis()
                val value = (timestampValue - startTimeReformat)

                if (startTimeNoSpaces.contains('+')) {
                    val v = startTimeNoSpaces.substring(startTimeNoSpaces.indexOf('+') + 1, startTimeNoSpaces.length)
                    startTimeReformat += (v.toLong() + abs(value))
                }
                startTimeReformat
            }
            else -> {
                // An absolute start must parse as a Long; any other text throws.
                startTimeNoSpaces.toLong()
            }
        }
        // A relative end time is offset from the start time
        val endTime = if (endTimeNoSpaces.contains('$') && endTimeNoSpaces.contains('+')) {
            val v = endTimeNoSpaces.substring(endTimeNoSpaces.indexOf('+') + 1, endTimeNoSpaces.length)
            v.toLong() + startTime
        } else {
            endTimeNoSpaces.toLong()
        }
        return Pair(startTime, endTime)
    }

    /**
     * Splits on commas, trims each entry, drops exact matches and rejoins, so removing "A" from
     * "A, B,A" gives "B".
     */
    private fun String.removeService(service: String) = this.split(",").map { it.trim() }.filter {
        it != service
    }.joinToString(",")
}
