/*
 * Describes one technical format entry as a plain serializable value: its stream address (ip,
 * port, url), broadcast identifiers and encoding details.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so a field missing from the serialized input takes
 * its empty string, zero or "ChannelTechnicalFormat" value, while an explicit null stays null.
 */
@Serializable
data class TechnicalFormat (
        val bitrate: String? = "",

        val contentDefinition: String? = "",

        val encoding: String? = "",

        val externalId: String? = "",

        val flags: Int? = 0,

        val id: Int? = 0,

        val ip: String? = "",

        val originalNetworkId: String? = "",

        val port: String? = "",

        val responseElementType: String? = "ChannelTechnicalFormat",

        val serviceId: String? = "",

        val sourceType: String? = "",

        val transportStreamId: String? = "",

        val url: String? = ""
)
