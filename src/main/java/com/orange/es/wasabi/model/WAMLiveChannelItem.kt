/*
 * Flattens one live channel and the program airing on it into a single parcelable item. All
 * channel and program fields sit in the primary constructor with defaults, so an item can be built
 * empty, field by field, or from an RMChannel and RMProgram pair. Its overrides serve both
 * BaseEpgProgram and ILiveChannel.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import androidx.room.Ignore

import com.orange.es.wasabi.rtv.model.RMChannel
import com.orange.es.wasabi.rtv.model.RMProgram

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the primary constructor properties, so body properties are reset to their
 * initializers after unparceling.
 */
@Parcelize
data class WAMLiveChannelItem(
    override val channelName: String = "",
    override var externalChannelId: String = "",
    override val tdt_id: Long = 0,
    override val subscribed: Boolean = false,
    override val category: String = "",
    override val rcNumber: Int? = 0,
    override val channelPRL: Int = 0,
    override val channelLogo: String = "",
    override var isFav: Boolean = false,
    override var isBlocked: Boolean = false,
    override val NRS_External_ID: String = "",
    override val flags: Int? = 0,
    override val isFromPlatform: Boolean = false,
    override val isFingerprint: Boolean? = false,

    // program
    override val programId: String? = "",
    override val programName: String? = "",
    override val programImage: String? = "",
    override val startDate: Long? = 0,
    override val endDate: Long? = 0,
    override val programPRL: Int? = 0,
    override val technicalFormat: TechnicalFormat? = null
) : BaseEpgProgram(), Parcelable, ILiveChannel {

    /**
     * Taken from programPRL, not channelPRL, with null read as 0; it is recomputed on construction
     * instead of being parceled.
     */
    @IgnoredOnParcel
    override val channelPrLevel: Int = programPRL ?: 0

    /**
     * Null channel strings become "" and null idTDT or prLevel become 0. NRS_External_ID takes the
     * first extra field with that exact name, or "" if none exists. technicalFormat is always null
     * here.
     */
    constructor(channel: RMChannel, program: RMProgram) : this(
        // channel
        channelName = channel.name ?: "",
        externalChannelId = channel.externalID ?: "",
        tdt_id = channel.idTDT ?: 0,
        subscribed = channel.subscribed,
        category = channel.category ?: "",
        rcNumber = channel.number,
        channelPRL = channel.prLevel ?: 0,
        channelLogo = channel.logo,
        isFav = channel.isFav,
        isBlocked = channel.isBlocked,
        NRS_External_ID = channel.extrafields.find { it.name == "NRS_External_ID" }?.value ?: "",
        flags = channel.flags,
        isFromPlatform = channel.fromRTV,
        isFingerprint = channel.isFingerprint,

        // program
        programId = program.referenceProgramId,
        programName = program.name,
        programImage = program.cover,
        startDate = program.startDate,
        endDate = program.endDate,
        programPRL = program.prLevel ?: 0,
        technicalFormat = null
    )

    /**
     * Room ignores this field, and it is kept out of equals, hashCode and copy, so every instance
     * starts at 1.7768f.
     */
    @Ignore
    var aspectRatio = 1.7768f
}
