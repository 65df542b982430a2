/*
 * Wraps each call on the injected CompassAPI in ApiResponse.create, typed with the model class the
 * response is read as. Every method is a suspending one-step pass-through that holds no state
 * beyond the API reference and needs no particular call order. Most methods forward their
 * arguments unchanged, while getContentList and getExploredContentList work out some request
 * values themselves before the call.
 */
package com.orange.es.wasabi.compass

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMBasicResult
import com.orange.es.wasabi.compass.model.CMGetContentList
import com.orange.es.wasabi.compass.model.CMGetProfile
import com.orange.es.wasabi.compass.model.CMProfileChannelList
import com.orange.es.wasabi.compass.model.CMRegisterEvent
import com.orange.es.wasabi.compass.model.CMVideoRecommendationList
import com.orange.es.wasabi.util.ApiResponse
import com.orange.es.wasabi.util.Result

/**
 * Data source class
 */
class CompassBis(private val compassAPI: CompassAPI) {

    /**
     * blend defaults to null, so callers that only know the content id can pass just externalId.
     */
    suspend fun addToWishList(externalId: String?, blend: String? = null) =
        ApiResponse.create<CMBasicResult>(
            compassAPI.addToWishList(externalId = externalId, blend = blend)
        )

    /**
     * maxResults is always the number of requested ids and contentIds is the comma-joined list, so
     * ["a","b","c"] becomes maxResults 3 and contentIds "a,b,c"; an empty list sends maxResults 0.
     */
    suspend fun getContentList(contentIdList: List<String>) =
        ApiResponse.create<CMGetContentList>(
            compassAPI.getContentList(
                maxResults = contentIdList.size,
                contentIds = contentIdList.joinToString(",")
            )
        )

    /**
     * quality is not a parameter here: it is "sd,hd" when WasABI.wamConfig.flag4k is false and
     * null when it is true. The flag is read on each call, so a config change applies to the next
     * request.
     */
    suspend fun getExploredContentList(
        externalId: String?,
        subscription: Boolean,
        services: String?,
        maxPrLevel: Int?
    ): Result<CMVideoRecommendationList> =
        ApiResponse.create<CMVideoRecommendationList>(
            compassAPI.getExploredContentList(
                externalId = externalId,
                maxPrLevel = maxPrLevel,
                subscription = subscription,
                quality = if (!WasABI.wamConfig.flag4k) "sd,hd" else null,
                services = services
            )
        )

    suspend fun getProfileChannelList() =
        ApiResponse.create<CMProfileChannelList>(
            compassAPI.getProfileChannelList()
        )

    suspend fun getUserProfile() =
        ApiResponse.create<CMGetProfile>(
            compassAPI.getProfile()
        )

    /**
     * Arguments are passed by position, so their order must match the parameter order of
     * CompassAPI.getVideoRecommendationList. Many of them are nullable strings, so a reordering on
     * either side would still compile but send values in the wrong fields. Unlike
     * getExploredContentList, quality is forwarded as given.
     */
    suspend fun getVideoRecommendationList(
        url: String?,
        json: String?,
        type: String?,
        subscription: Boolean,
        filter_viewed_content: Boolean?,
        max_results: String?,
        blend: String?,
        params: String?,
        prLevel: String?,
        quality: String?,
        services: String?,
        channelsId: String?,
        startTime: Long?,
        endTime: Long?,
        deviceModels: String?,
        random: Boolean?,
        genres: String?,
        contentType: String?
    ) =
        ApiResponse.create<CMVideoRecommendationList>(
            compassAPI.getVideoRecommendationList(
                url, json, type, subscription, filter_viewed_content, max_results, blend,
                params, prLevel, quality, services, channelsId, startTime, endTime, deviceModels, random, genres, contentType
            )
        )

    /**
     * Takes no arguments and reads the reply as CMBasicResult, as does optOutProfile below.
     */
    suspend fun optInProfile() =
        ApiResponse.create<CMBasicResult>(
            compassAPI.optInProfile()
        )

    suspend fun optOutProfile() =
        ApiResponse.create<CMBasicResult>(
            compassAPI.optOutProfile()
        )

    /**
     * Every parameter but type defaults to null, so callers pass only the fields that apply to the
     * event; type defaults to the API's "rate".
     */
    suspend fun registerEvent(
        rating: Int? = null,
        type: String? = "rate",
        externalContentId: String? = null,
        programId: Long? = null,
        recommended: Boolean? = null,
        deviceModel: String? = null,
        isPaid: Boolean? = null,
        engine: String? = null,
        blend: String? = null,
        addSeries: Boolean? = null,
        addToList: Boolean? = null
    ) =
        ApiResponse.create<CMRegisterEvent>(
            compassAPI.registerEvent(
            type = type,
            rating = rating,
            programId = programId,
            recommended = recommended,
            deviceModel = deviceModel,
            externalContentId = externalContentId,
            isPaid = isPaid,
            engine = engine,
            blend = blend,
            addSeries = addSeries,
            addToList = addToList)
        )

    /**
     * Unlike addToWishList, this method has no blend argument; only externalId is sent.
     */
    suspend fun removeFromWishList(externalId: String?) =
        ApiResponse.create<CMBasicResult>(
            compassAPI.removeFromWishList(externalId = externalId)
        )

    /**
     * name and properties are forwarded as-is, nulls included, and the list is not joined here.
     */
    suspend fun updateProfile(
        name: String?,
        properties: List<String>?
    ) =
        ApiResponse.create<CMBasicResult>(
            compassAPI.updateProfile(name = name, properties = properties)
        )

    /**
     * channels is sent as a single string that the caller has already built.
     */
    suspend fun updateProfileChannelList(channels: String?) =
        ApiResponse.create<CMBasicResult>(
            compassAPI.updateProfileChannelList(channels = channels)
        )

}
