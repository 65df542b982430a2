/*
 * Holds one lineup entry that joins a channel's data with its current program's data, serving as
 * both an EPG program and a live channel. It is built either directly or from a WAMChannel plus an
 * optional WAMProgram2. Its derived properties are computed once, when the object is created.
 */
package com.orange.es.wasabi.model

import androidx.room.Ignore

data class WAMLineUpItem(
        override val channelName: String = "",
        val channelShortName: String = "",
        override var externalChannelId: String,
        override val tdt_id: Long,
        override val subscribed: Boolean = false,
        override val category: String,
        override val rcNumber: Int,
        override var isFav: Boolean = false,
        override var isBlocked: Boolean = false,
        override val NRS_External_ID :String = "",
        override val flags: Int? = 0,

        override val channelPRL: Int = 0,
        override val channelLogo: String = "",
        override val programId: String? = "",
        override val programName: String? = "",
        override val programImage: String = "",
        override val startDate: Long? = 0,
        override val endDate: Long? = 0,
        override val programPRL: Int? = 0,
        val nextProgram: String? = null,
        val nextStartDate: Long? = null,
        val nextEndDate: Long? = null,
        override val technicalFormat: TechnicalFormat? = null,
        override val isFromPlatform: Boolean = false,
        override val isFingerprint :Boolean = false
        ) : BaseEpgProgram(), ILiveChannel {

    /**
     * Comes from programPRL, not channelPRL, so a null program level gives 0.
     */
    override val channelPrLevel = programPRL ?: 0

    /**
     * Room skips this field when persisting, so it always starts at its default.
     */
    @Ignore
    var aspectRatio: Float = 1.7768f

    /**
     * Kotlin's nullable equals returns false when technicalFormat or its sourceType is null,
     * because the compared literal is non-null.
     */
    val isDttChannel = technicalFormat?.sourceType.equals("DVB-SI", ignoreCase = true)

    val isIptvChannel = technicalFormat?.sourceType.equals("IP", ignoreCase = true)

    /**
     * A null program gives null program fields and an empty image. The next-program fields and
     * isFromPlatform keep their defaults.
     */
    constructor(
            channel: WAMChannel,
            program: WAMProgram2?
    ) : this(
            channel.name,
            channel.shortName,
            channel.id,
            channel.tdtId,
            channel.isSubscribed,
            channel.category,
            channel.number,
            channel.isFav,
            channel.isLocked,
            channel.NRS_External_ID ?: "",
            channel.flags,
            channel.parentalRating ?: 0,
            channel.logo,
            program?.id,
            program?.name,
            program?.imageUrl ?: "",
            program?.startDate,
            program?.endDate,
            program?.parentalLevel,
            technicalFormat = channel.technicalFormat,
            isFingerprint = channel.isFingerPrintEnabled
    )
}
