package com.orange.es.wasabi.dcs

import com.google.gson.annotations.SerializedName

/**
 * Each field carries its own SerializedName key, so Kotlin property names can differ from the keys; partnerId
 * maps to "partnerID", and renaming a property leaves the key unchanged.
 */
data class NetflixRecorule(
    @field:SerializedName("api")
    val api: String,
    @field:SerializedName("partnerID")
    val partnerId: String,
    @field:SerializedName("query")
    val query: String,
    @field:SerializedName("variables")
    val variables: Variables,
    @field:SerializedName("graphQLPayload")
    val graphQLPayload: GraphQLPayload,
    @field:SerializedName("queryCommand")
    val queryCommand: String
) {
    /**
     * Both values are nullable, and variables is held as a String here, unlike the structured
     * Variables type.
     */
    data class GraphQLPayload(
        @field:SerializedName("query")
        val query: String?,
        @field:SerializedName("variables")
        val variables: String?
    )

    /**
     * tileLimit and limit are Strings while groupLimit is an Int.
     */
    data class Variables(
        @field:SerializedName("groupLimit")
        val groupLimit: Int?,
        @field:SerializedName("tileLimit")
        val tileLimit: String?,
        @field:SerializedName("query")
        val query: String?,
        @field:SerializedName("limit")
        val limit: String?,
        @field:SerializedName("voice")
        val voice: Boolean?,
        @field:SerializedName("deepLinks")
        val deepLinks: List<String>?
    )
}
