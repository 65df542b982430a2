/*
 * Gson-mapped model of a filter action's JSON: top-level api, method and version strings, one flat
 * Parameters object, and two labelled option lists for ordering and filtering. Every property is
 * nullable, so a missing key is left null rather than failing, and callers must null-check each
 * value. @SerializedName binds snake_case keys to camelCase properties, and unannotated properties
 * use their own name as the key under Gson's default naming.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * The orderBy and filterBy here hold labelled option lists, which differs from the plain order_by
 * string inside Parameters.
 */
data class FilterActionParametersDto(
    val api: String?,
    val method: String?,
    val version: String?,
    val parameters: Parameters?,
    @SerializedName("order_by")
    val orderBy: OrderBy?,
    @SerializedName("filter_by")
    val filterBy: FilterBy?
) {

    /**
     * Values arrive as strings, except subscriptionGrouping, which is a Boolean. Numeric-looking
     * keys such as count, from or max_results must be parsed by the caller. pricingOption and
     * pricingOptionCompass have no annotation, so their JSON keys are those exact camelCase names.
     */
    data class Parameters(
        val client: String?,
        @SerializedName("content_type")
        val contentType: String?,
        val content: String?,
        val genres: String?,
        val count: String?,
        val from: String?,
        @SerializedName("image_name")
        val imageName: String?,
        @SerializedName("max_pr_level")
        val maxPrLevel: String?,
        @SerializedName("max_results")
        val maxResults: String?,
        @SerializedName("order_by")
        val orderBy: String?,
        val quality: String?,
        @SerializedName("search_by")
        val searchBy: String?,
        @SerializedName("services")
        val services: String?,
        val text: String?,
        @SerializedName("external_id")
        val externalId: String?,
        @SerializedName("device_type")
        val deviceType: String?,
        @SerializedName("tvpacks")
        val tvPacks: String?,
        @SerializedName("resolution")
        val resolution: String?,
        @SerializedName("order")
        val order: String?,
        @SerializedName("subscriptionGrouping")
        val subscriptionGrouping: Boolean?,
        @SerializedName("view")
        val view: String?,
        @SerializedName("extended")
        val extended: String?,
        @SerializedName("channel_ids")
        val channelIds: String?,
        @SerializedName("subscription")
        val subscription: String?,
        val pricingOption: String?,
        val pricingOptionCompass: String?
    )

    /**
     * Each option pairs a display label with an order_by value and a profile_id.
     */
    data class OrderBy(
        @SerializedName("label")
        val label: String?,
        @SerializedName("options")
        val options: List<Options>?
    ) {

        data class Options(
            @SerializedName("label")
            val label: String?,
            @SerializedName("order_by")
            val orderBy: String?,
            @SerializedName("profile_id")
            val profileId: String?
        )
    }

    data class FilterBy(
        @SerializedName("label")
        val label: String?,
        @SerializedName("options")
        val options: List<Options>?
    ) {

        /**
         * This is a separate type from OrderBy.Options despite the shared name. Its services,
         * subscription and pricing keys match keys also found in Parameters.
         */
        data class Options(
            @SerializedName("label")
            val label: String?,
            @SerializedName("services")
            val services: String?,
            @SerializedName("subscription")
            val subscription: String?,
            @SerializedName("pricingOption")
            val pricingOption: String?,
            @SerializedName("pricingOptionCompass")
            val pricingOptionCompass: String?
        )
    }
}
