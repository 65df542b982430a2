package com.orange.es.wasabi.dcs

import p6.b_2

/**
 * Each field carries its own b_2 key, so Kotlin property names can differ from the keys; partnerId
 * maps to "partnerID", and renaming a property leaves the key unchanged.
 */
data class NetflixRecorule(
    @field:b_2("api")
    val api: String,
    @field:b_2("partnerID")
    val partnerId: String,
    @field:b_2("query")
    val query: String,
    @field:b_2("variables")
    val variables: Variables,
    @field:b_2("graphQLPayload")
    val graphQLPayload: GraphQLPayload,
    @field:b_2("queryCommand")
    val queryCommand: String
) {
    /**
     * Both values are nullable, and variables is held as a String here, unlike the structured
     * Variables type.
     */
    data class GraphQLPayload(
        @field:b_2("query")
        val query: String?,
        @field:b_2("variables")
        val variables: String?
    )

    /**
     * tileLimit and limit are Strings while groupLimit is an Int.
     */
    data class Variables(
        @field:b_2("groupLimit")
        val groupLimit: Int?,
        @field:b_2("tileLimit")
        val tileLimit: String?,
        @field:b_2("query")
        val query: String?,
        @field:b_2("limit")
        val limit: String?,
        @field:b_2("voice")
        val voice: Boolean?,
        @field:b_2("deepLinks")
        val deepLinks: List<String>?
    )
}
