/*
 * A read-only view of a live channel and its current program, whose fields may be null;
 * externalChannelId is the only mutable property.
 */
package com.orange.es.wasabi.model

interface ILiveChannel {
    val channelName: String
    val channelPrLevel: Int
    val category: String
    val programId: String?
    val programName: String?
    val programImage: String?

    val tdt_id: Long
    val rcNumber: Int?
    val technicalFormat: TechnicalFormat?
    val flags: Int?
    var externalChannelId: String

    val isBlocked: Boolean
    val isFav: Boolean
    val NRS_External_ID: String
    val isFromPlatform: Boolean
    val isFingerprint: Boolean?

    val subscribed: Boolean
}
