/*
 * Maps one RTV channel DTO into a WAMChannel. Missing fields get fallback values, named
 * attachments and extra fields are looked up, and the flags bitmask is decoded. Config switches
 * further gate recording, catch-up and start-over.
 */
package com.orange.es.repository.datasource.rtv.mapper

import com.google.gson.Gson
import com.orange.es.repository.datasource.rtv.model.channels.ChannelDto
import com.orange.es.wasabi.model.ChannelDASContextParameters
import com.orange.es.wasabi.model.TechnicalFormat
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMConfig

/**
 * isSubscribed needs an exact external id match in externalIdChannels. A null
 * fingerPrintChannelList leaves fingerprinting off.
 */
fun ChannelDto.toWAMChannel(
    wamConfig: WAMConfig,
    externalIdChannels: List<String>,
    fingerPrintChannelList: List<Int>?
): WAMChannel {
    // A null or blank external id becomes "-1". name and shortName fall back to each other, so if
    // both are missing the result is the text "null". If flags is null, every flag bit reads as
    // false. For example, flags 0x91 sets isVSChannel, while isRecordable and isCatchUpEnabled
    // also need npvr and channelcatchup. Duplicate externalStreamingUrl entries make singleOrNull
    // yield an empty string. Fingerprinting needs the external id to parse as an Int. channelDAS
    // is true only for the text "true", ignoring case.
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
        isVSChannel = flags?.and(0x01) == 0x01,
        isPaymentBased = flags?.and(0x02) == 0x02,
        isAudioEnabled = flags?.and(0x04) == 0x04,
        isVideoEnabled = flags?.and(0x08) == 0x08,
        isRecordable = wamConfig.npvr && flags?.and(0x10) == 0x10,
        isClientRecordable = flags?.and(0x20) == 0x20,
        isEncrypted = flags?.and(0x40) == 0x40,
        isCatchUpEnabled = wamConfig.channelcatchup && flags?.and(0x80) == 0x80,
        isStartOverEnabled = wamConfig.stov && flags?.and(0x100) == 0x100,
        isInteractive = flags?.and(0x400) == 0x400,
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
