package com.orange.es.wasabi.dcs.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

/**
 * Recorules download entity.
 */
data class DMRecorules(
    val recorules: Map<String, Recorule>? = null
) {

    companion object {

        /**
         * T can be any type, not only DMRecorules. Being reified, T reaches the TypeToken with its
         * generic arguments intact, such as Map<String, Recorule>, so Gson builds the nested
         * objects rather than plain maps.
         */
        inline fun <reified T> fromJson(json: String): T? {
            val gson = Gson()
            // The anonymous TypeToken subclass captures T at each call site. Gson returns null for
            // empty input and throws JsonSyntaxException for malformed JSON, so callers must
            // handle both outcomes.
            return gson.fromJson(json, object : TypeToken<T>() {}.type)
        }
    }

    /**
     * Recorule entity.
     * @property api API that can be accessed for the recommendation type.
     * @property method HTTP method that can be used to get the recommendations.
     * @property parameters Parameters to be appended during the call to the API's recommendation.
     */
    data class Recorule(
        @SerializedName("api") val api: String,
        @SerializedName("method") val method: String,
        @SerializedName("parameters") val parameters: Parameters
    )

    /**
     * Recorule parameters.
     * @property params Parameters to use to get a recommendation.
     * @property type Recommendation type.
     * @property blend Parameters to be used to perform a recommendation blend.
     * @property client Recommendation client.
     * @property filter_viewed_content Whether content previously viewed should be filtered from the recommendations.
     * @property max_pr_level Age restriction for the recommended contents
     * @property max_results Maximum amount of recommendations to be returned.
     * @property quality Quality of the content to recommend.
     * @property random Whether the recommendation is randomized.
     * @property genres Genres to be used as recommendation filter.
     * @property services Services to be used as recommendation filter.
     * @property subscription Whether to exclude currently subscribed content or not.
     * @property startTime Recommendation start time requirement.
     * @property endTime Recommendation end time requirement.
     * @property contentType Recommendation content type.
     */
    data class Parameters(
        @SerializedName("params") val params: String?,
        @SerializedName("type") val type: String,
        @SerializedName("blend") val blend: String,
        @SerializedName("client") val client: String,

        @SerializedName("filter_viewed_content") val filter_viewed_content: Boolean?,
        @SerializedName("max_pr_level") val max_pr_level: String,

        @SerializedName("max_results") val max_results: String,
        @SerializedName("quality") val quality: String?,
        @SerializedName("random") val random: Boolean?,

        @SerializedName("genres") val genres: String?,
        @SerializedName("services") val services: String?,

        @SerializedName("subscription") val subscription: Boolean,
        @SerializedName("start_time") val startTime: String?,
        @SerializedName("end_time") val endTime: String?,

        @SerializedName("content_type") val contentType: String?
    )
}
