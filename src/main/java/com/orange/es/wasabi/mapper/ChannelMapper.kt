/*
 * Converts channel, line-up and programme models between the remote, database and app layers, and
 * expands URL templates. The RMChannel to WAMChannel mapping decodes the flags bitmask and reads
 * extra fields by name. WAMChannel to ChannelEntity flattens the technical format into four
 * columns and stores the DAS context parameters as Gson JSON. ChannelEntity to WAMChannel rebuilds
 * both, so these two mappings must keep the same field set.
 */
package com.orange.es.wasabi.mapper

import com.google.gson.Gson
import com.orange.es.wasabi.compass.model.ProfileChannel
import com.orange.es.wasabi.database.model.ChannelEntity
import com.orange.es.wasabi.database.model.LineUpItemEntity
import com.orange.es.wasabi.model.ChannelDASContextParameters
import com.orange.es.wasabi.model.TechnicalFormat
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMEpgProgram
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.wasabi.model.WAMLiveChannelItem
import com.orange.es.wasabi.model.WAMProfileChannel
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.rtv.model.RMChannel
import kotlin.text.MatchResult
import kotlin.text.Regex

/**
 * Copies each programme field one to one; only the image property's name differs between the two
 * models.
 */
fun WAMProgram2.map(): WAMEpgProgram {
    return WAMEpgProgram(
        programId = this.id,
        name = this.name,
        description = this.description,
        endDate = this.endDate,
        startDate = this.startDate,
        imageURL = this.imageUrl
    )
}

/**
 * Only the TDT id, flags and parental rating are carried over to the RMChannel.
 */
internal fun ChannelEntity.mapToRMChannel(): RMChannel = RMChannel(
    idTDT = this.tdt_id,
    flags = this.flags,
    prLevel = this.parentalRating
)

/**
 * The !! on rcNumber and isFingerprint throws NullPointerException when either is null. A null
 * technicalFormat stays null; otherwise a new TechnicalFormat is built from its four values.
 * aspectRatio is set to 1.77 after construction, through apply.
 */
fun WAMLineUpItem.temporalTransf() = WAMLiveChannelItem(
        channelName = this.channelName,
        externalChannelId = this.externalChannelId,
        tdt_id = this.tdt_id,
        subscribed = this.subscribed,
        category = this.category,
        rcNumber = this.rcNumber!!,
        channelPRL = this.channelPRL,
        channelLogo = this.channelLogo,
        isFav = this.isFav,
        isBlocked = this.isBlocked,
        NRS_External_ID = this.NRS_External_ID,
        flags = this.flags,
        isFromPlatform = this.isFromPlatform,
        isFingerprint = this.isFingerprint!!,
        programName = this.programName,
        programPRL = this.programPRL,
        startDate = this.startDate,
        endDate = this.endDate,
        technicalFormat = this.technicalFormat?.let { TechnicalFormat(it.originalNetworkId, it.serviceId, it.transportStreamId,it.sourceType) }
).apply { aspectRatio = 1.77f }

/**
 * The technical format is split into four nullable columns, and the DAS context parameters become
 * a Gson JSON string that toWamChannel parses back.
 */
internal fun WAMChannel.toChannelEntity() =
        ChannelEntity(
            id = this.id,
            tdt_id = this.tdtId,
            name = this.name,
            shortName = this.shortName,
            number = this.number,
            category = this.category,
            parentalRating = this.parentalRating,
            logo = this.logo,
            flags = this.flags,
            SLG = this.SLG,
            LCN = this.LCN,
            NRS_External_ID = this.NRS_External_ID,
            isFav = this.isFav,
            isSubscribed = this.isSubscribed,
            isLocked = this.isLocked,
            isFromPlatform = this.isFromPlatform,
            isEnabled = this.isEnabled,
            originalNetworkId = this.technicalFormat?.originalNetworkId,
            serviceId = this.technicalFormat?.serviceId,
            transportStreamId = this.technicalFormat?.transportStreamId,
            sourceType = this.technicalFormat?.sourceType,
            isRecordable = this.isRecordable,
            isCatchupEnabled = this.isCatchUpEnabled,
            isStartOverEnabled = this.isStartOverEnabled,
            isFingerPrint = this.isFingerPrintEnabled,
            isInteractive = this.isInteractive,
            interactiveUrl = this.interactiveUrl,
            encoding = this.encoding,
            channelDAS = this.channelDAS,
            channelDASContextParameters = Gson().toJson(this.channelDASContextParameters)
        )

/**
 * The id prefers a non-empty externalID over the numeric id. name prefers longName and shortName
 * prefers name. Missing TDT id and number become 0 and -1.
 */
internal fun RMChannel.toWAMChannel(wamConfig: WAMConfig, logo:String) = WAMChannel(
        id = if (this.externalID.isNullOrEmpty()) this.id.toString() else this.externalID?:"-1",
        tdtId = this.idTDT ?: 0,
        name = if (this.longName.isNullOrEmpty()) this.name.toString() else this.longName.toString(),
        shortName = if (this.name.isNullOrEmpty()) this.longName.toString() else this.name.toString(),
        number = this.number ?: -1,
        category = this.category ?: "UNDEFINED_CATEGORY", //FIXME review if this category is correct
        parentalRating = this.prLevel,
        logo = this.attachments.find { it.name == wamConfig.channelLogoAttch }?.value ?: logo,
        flags = this.flags,
        SLG = this.extrafields.find { it.name == "Slg" }?.value,
        LCN = this.extrafields.find { it.name == "LCN" }?.value,
        interactiveUrl = this.extrafields.filter { it.name == "externalStreamingUrl" }.singleOrNull()?.value?:"",
        NRS_External_ID = this.extrafields.find { it.name == "NRS_External_ID" }?.value,
        isEnabled = this.enabled,
        isSubscribed = subscribed,
        isLocked = isBlocked,
        isFromPlatform = fromRTV,
        technicalFormat = TechnicalFormat(originalNetworkId, serviceId, transportStreamId,sourceType),
        isVSChannel = flags?.and(1) == 1,
        isPaymentBased = flags?.and(2) == 2,
        isAudioEnabled = flags?.and(4) == 4,
        isVideoEnabled = flags?.and(8) == 8,
        isRecordable = wamConfig.npvr and (flags?.and(16) == 16),
        isClientRecordable = flags?.and(32) == 32,
        isEncrypted = flags?.and(64) == 64,
        isCatchUpEnabled = wamConfig.channelcatchup and (flags?.and(128) == 128),
        isStartOverEnabled = wamConfig.stov and (flags?.and(256) == 256),
        isInteractive = flags?.and(1024) == 1024,
        isFingerPrintEnabled = this.isFingerprint ?: false,
        encoding = this.encoding,
        channelDAS = this.extrafields.find{it.name == "channelDAS"}?.value.toBoolean(),
        channelDASContextParameters = this.extrafields.find { it.name == "channelDASContextParameters" }?.value?.let {Gson().fromJson(it, ChannelDASContextParameters::class.java)}
)

/**
 * Reverses toChannelEntity. technicalFormat is always a new object even when all four columns are
 * null. Flag-derived booleans such as isPaymentBased are not recomputed here.
 */
fun ChannelEntity.toWamChannel(): WAMChannel = WAMChannel(
    id = id,
    tdtId = tdt_id,
    name = name,
    shortName = shortName,
    number = number,
    category = category,
    parentalRating = parentalRating,
    logo = logo,
    flags = flags,
    SLG = SLG,
    LCN = LCN,
    interactiveUrl = interactiveUrl,
    NRS_External_ID = NRS_External_ID,
    isFav = isFav,
    isEnabled = isEnabled,
    isSubscribed = isSubscribed,
    isLocked = isLocked,
    isFromPlatform = isFromPlatform,
    technicalFormat = TechnicalFormat(originalNetworkId, serviceId, transportStreamId, sourceType),
    isCatchUpEnabled = isCatchupEnabled,
    isStartOverEnabled = isStartOverEnabled,
    isRecordable = isRecordable,
    isFingerPrintEnabled = isFingerPrint,
    isInteractive = isInteractive,
    encoding = encoding,
    channelDAS = channelDAS,
    channelDASContextParameters = Gson().fromJson(channelDASContextParameters, ChannelDASContextParameters::class.java)
)

/**
 * Fills gaps with fixed defaults: false for isFav and isFingerprint, an empty string for
 * NRS_External_ID and programImage, and -1 for channelPRL.
 */
fun LineUpItemEntity.toWamLineUpItem(): WAMLineUpItem = WAMLineUpItem(
    channelName = channelName,
    channelShortName = shortName,
    externalChannelId = externalChannelId,
    tdt_id = tdt_id,
    subscribed = subscribed,
    category = category,
    rcNumber = rcNumber,
    isFav = isFav ?: false,
    isBlocked = isLocked,
    NRS_External_ID = NRS_External_ID ?: "",
    flags = flags,
    channelPRL = channelPRL ?: -1,
    channelLogo = channelLogo,
    programId = programId,
    programName = programName,
    programImage = programImage ?: "",
    startDate = startDate,
    endDate = endDate,
    programPRL = programPRL,
    nextProgram = nextProgram,
    nextStartDate = nextStartDate,
    nextEndDate = nextEndDate,
    technicalFormat = TechnicalFormat(originalNetworkId, serviceId, transportStreamId,sourceType),
    isFingerprint = isFingerPrint ?: false,
    isFromPlatform = isFromPlatform
)

internal fun ProfileChannel.toWamProfileChannel() = WAMProfileChannel(name = name, externalId = externalId, id = id)

/**
 * Each ${...} placeholder is replaced by its value from map, and an unknown key gives an empty
 * string. A leftover "?&" is then collapsed. For example, "p?${a}&b=1" with an empty map becomes
 * "p?&b=1" and then "p?b=1".
 */
fun String.createDynamicUrl(map: Map<String, String>): String {
    // [^}]+ needs at least one character, so "${}" is not matched and stays in the URL.
    val regex = """\$\{([^}]+)\}""".toRegex()
    return regex.replace(this) { matchResult -> replaceDynamicPlaceholder(map, matchResult) }
        .replace("?&", "?")
}

/**
 * The lookup key is the whole match, including "${" and "}", so map keys must be written as
 * "${name}" and not as bare names.
 */
private fun replaceDynamicPlaceholder(
    placeholderValues: Map<String, String>,
    matchResult: MatchResult
) = placeholderValues[matchResult.value] ?: ""
