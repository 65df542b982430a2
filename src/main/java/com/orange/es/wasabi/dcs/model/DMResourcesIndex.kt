/*
 * Defines a serializable index made of an optional version, validTime and compatibility message,
 * plus five resource entries that each hold a url and an integer version.
 */
package com.orange.es.wasabi.dcs.model

import kotlinx.serialization.Serializable

/**
 * Every top-level property defaults to null, so callers must null-check each part before use.
 */
@Serializable
data class DMResourcesIndex(
    val version: Int? = null,
    val validTime: Long? = null,
    val compatibility: Compatibility? = null,
    val resources: Resources? = null
) {
    /**
     * Absent keys decode as empty strings and a messageType of 0, rather than causing a decoding
     * error.
     */
    @Serializable
    data class Compatibility(
        val continueButtonText: String = "",
        val linkButtonText: String = "",
        val linkButtonUrl: String = "",
        val messageBody: String = "",
        val messageTitle: String = "",
        val messageType: Int = 0,
    )
    /**
     * Unlike the top-level fields, each entry here is non-null; a missing entry decodes with an
     * empty url and version 0.
     */
    @Serializable
    data class Resources(
        val basic: Basic = Basic(),
        val crmlinks: Crmlinks = Crmlinks(),
        val recorules: Recorules = Recorules(),
        val netflixDETRules: NetflixDetRules = NetflixDetRules(),
        val wording: Wording = Wording(),
    ) {
        /**
         * The five entry classes share one shape but are separate types, so a change to one does
         * not carry over to the others.
         */
        @Serializable
        data class Basic(
            val url: String = "",
            val version: Int = 0
        )

        @Serializable
        data class Crmlinks(
            val url: String = "",
            val version: Int = 0
        )

        @Serializable
        data class NetflixDetRules(
            val url: String = "",
            val version: Int = 0
        )

        @Serializable
        data class Recorules(
            val url: String = "",
            val version: Int = 0
        )

        @Serializable
        data class Wording(
            val url: String = "",
            val version: Int = 0
        )
    }
}
