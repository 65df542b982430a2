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
        tdtId = 0L,
        name = this.longName.takeUnless { it.isNullOrEmpty() } ?: this.name.toString(),
        shortName = this.name.takeUnless { it.isNullOrEmpty() } ?: this.longName.toString(),
        number = this.number ?: -1,
        category = this.category ?: "UNDEFINED_CATEGORY",
        parentalRating = this.prLevel,
        logo = this.attachments?.firstOrNull { it?.name == wamConfig.channelLogoAttch }?.value ?: "",
        flags = this.flags,
        SLG = this.extraFields?.firstOrNull { it?.name == "Slg" }?.value,
        LCN = this.extraFields?.firstOrNull { it?.name == "LCN" }?.value,
        interactiveUrl = this.extraFields?.singleOrNull { it?.name == "externalStreamingUrl" }?.value ?: "",
        NRS_External_ID = this.extraFields?.firstOrNull { it?.name == "NRS_External_ID" }?.value,
        isSubscribed = externalIdChannels.contains(this.externalChannelId),
        isFav = false,
        isFromPlatform = true,
        isEnabled = true,
        technicalFormat = TechnicalFormat(
            originalNetworkId = this.originalNetworkId,
            serviceId = this.serviceId,
            transportStreamId = this.transportStreamId,
            sourceType = this.sourceType
        ),
        // Flag bits
        isVSChannel = this.flags != null && (flags?.or(0x01)) == this.flags,
        isPaymentBased = this.flags != null && (flags?.or(0x02)) == this.flags,
        isAudioEnabled = this.flags != null && (flags?.or(0x04)) == this.flags,
        isVideoEnabled = this.flags != null && (flags?.or(0x08)) == this.flags,
        isRecordable = wamConfig.npvr && this.flags != null && (flags?.or(0x10)) == this.flags,
        isClientRecordable = this.flags != null && (flags?.or(0x20)) == this.flags,
        isEncrypted = this.flags != null && (flags?.or(0x40)) == this.flags,
        isCatchUpEnabled = wamConfig.channelcatchup && this.flags != null && (flags?.or(0x80)) == this.flags,
        isStartOverEnabled = wamConfig.stov && this.flags != null && (flags?.or(0x100)) == this.flags,
        isInteractive = this.flags != null && (flags?.or(0x400)) == this.flags,
        // Fingerprint
        isFingerPrintEnabled = fingerPrintChannelList?.firstOrNull { it == externalChannelId?.toIntOrNull() } != null,
        encoding = encoding,
        channelDAS = this.extraFields?.firstOrNull { it?.name == "channelDAS" }?.value.toBoolean(),
        channelDASContextParameters = this.extraFields
            ?.firstOrNull { it?.name == "channelDASContextParameters" }
            ?.value
            ?.let { Gson().fromJson(it, ChannelDASContextParameters::class.java) }
    )

    return wamChannel
}
