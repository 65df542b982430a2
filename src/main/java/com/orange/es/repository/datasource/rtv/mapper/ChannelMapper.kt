package com.orange.es.repository.datasource.rtv.mapper

import com.google.gson.Gson
import com.orange.es.repository.datasource.rtv.model.channels.ChannelDto
import com.orange.es.wasabi.model.ChannelDASContextParameters
import com.orange.es.wasabi.model.TechnicalFormat
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMConfig

/**
 * Missing or blank fields fall back to fixed placeholders ("-1", "UNDEFINED_CATEGORY", empty logo)
 * so the channel is always built.
 */
fun ChannelDto.toWAMChannel(
    wamConfig: WAMConfig,
    externalIdChannels: List<String>,
    fingerPrintChannelList: List<Int>?
): WAMChannel {
    val wamChannel = WAMChannel(
        id = this.externalChannelId.takeUnless { it.isNullOrBlank() } ?: "-1",
        lastUpdate = 0L,
        longName = this.longName.takeUnless { it.isNullOrEmpty() } ?: this.name.toString(),
        name = this.name.takeUnless { it.isNullOrEmpty() } ?: this.longName.toString(),
        number = this.number ?: -1,
        category = this.category ?: "UNDEFINED_CATEGORY",
        prLevel = this.prLevel,
        logoId = this.attachments?.firstOrNull { it?.name == wamConfig.channelLogoAttch }?.value ?: "",
        flags = this.flags,
        packageId = this.extraFields?.firstOrNull { it?.name == "Slg" }?.value,
        sequenceNumber = this.extraFields?.firstOrNull { it?.name == "LCN" }?.value,
        streamingUrl = this.extraFields?.singleOrNull { it?.name == "externalStreamingUrl" }?.value ?: "",
        newRecordingId = this.extraFields?.firstOrNull { it?.name == "NRS_External_ID" }?.value,
        isBlackout = externalIdChannels.contains(this.externalChannelId),
        isFavorite = false,
        isSubscribed = true,
        isVisible = true,
        technicalFormat = TechnicalFormat(
            networkId = this.originalNetworkId,
            serviceId = this.serviceId,
            tsId = this.transportStreamId,
            formatType = this.sourceType
        ),
        // Flag bits
        isTvChannel = (flags?.or(0x01)) == this.flags,
        isEncrypted = (flags?.or(0x02)) == this.flags,
        permissionDenied = (flags?.or(0x04)) == this.flags,
        isLocatingEnabled = (flags?.or(0x08)) == this.flags,
        isNpvr = wamConfig.npvr && (flags?.or(0x10)) == this.flags,
        isNpvrType = (flags?.or(0x20)) == this.flags,
        isipCatchUp = (flags?.or(0x40)) == this.flags,
        isChannelCatchup = wamConfig.channelcatchup && (flags?.or(0x80)) == this.flags,
        isSTOVAvailable = wamConfig.stov && (flags?.or(0x100)) == this.flags,
        isHUnnyAllowed = (flags?.or(0x400)) == this.flags,
        // Fingerprint
        isFingerprint = fingerPrintChannelList?.firstOrNull { it == externalChannelId?.toInt() } != null,
        encryptedWhenIdle = encoding,
        istnb2 = this.extraFields?.firstOrNull { it?.name == "channelDAS" }?.value.toBoolean(),
        channelDASContextParameters = this.extraFields
            ?.firstOrNull { it?.name == "channelDASContextParameters" }
            ?.value
            ?.let { Gson().fromJson(it, ChannelDASContextParameters::class.java) }
    )

    return wamChannel
}
