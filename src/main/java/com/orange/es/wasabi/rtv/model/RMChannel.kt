/*
 * Serializable channel model that holds stream and transport settings alongside the rating fields
 * it overrides from BaseChannel. setTechnicalFormat copies a TechnicalFormat's values onto the
 * channel and marks it enabled again.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMChannel(
        var bitrate: String? = "",
        var contentDefinition: String? = "",
        var encoding: String? = "",
        override var extrafields: List<Extrafield> = emptyList(),
        var flags: Int? = 0,
        var identifier: String? = "",
        var ip: String? = "",
        var originalNetworkId: String? = "",
        var port: Int? = 0,
        override var prLevel: Int? = 0,
        override var prName: String? = "",
        var serviceId: String? = "",
        var sourceType: String? = "",
        var transportStreamId: String? = "",
        var url: String? = "",
        var isFingerprint:Boolean? = false,
        var idTDT:Long? = 0,
        var interactiveUrl:String? = null
) : BaseChannel() {

    /**
     * Declared in the body rather than the constructor, so the data class's equals, hashCode, copy
     * and toString ignore it.
     */
    var enabled: Boolean = true

    fun setTechnicalFormat(format: TechnicalFormat) {
        bitrate = format.bitrate
        contentDefinition = format.contentDefinition
        encoding = format.encoding
        flags = format.flags
        ip = format.ip
        originalNetworkId = format.originalNetworkId
        // A null or empty port becomes 0, "1234" becomes 1234, and non-numeric text makes parseInt
        // throw NumberFormatException.
        port = if (format.port.isNullOrEmpty())
            0
        else
            Integer.parseInt(format.port)
        serviceId = format.serviceId
        sourceType = format.sourceType
        transportStreamId = format.transportStreamId
        url = format.url
        // Applying a format always re-enables the channel, whatever its earlier state.
        enabled = true
    }

}
