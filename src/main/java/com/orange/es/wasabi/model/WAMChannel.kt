/*
 * Holds one TV channel's description in a plain class; every constructor parameter has a default,
 * so a bare WAMChannel() gives an empty channel with id "" and number 0. Only number and isFav can
 * change after construction. Both source-type flags are computed once, at construction, from
 * technicalFormat.
 */
package com.orange.es.wasabi.model

class WAMChannel(
        val id: String = "",
        val tdtId: Long = 0,
        val name: String = "",
        val shortName: String = "",
        var number: Int = 0,
        val category: String = "",
        val parentalRating: Int? = null,
        val logo: String = "",
        val flags: Int? = null,
        val SLG: String? = null,
        val LCN: String? = null,
        val interactiveUrl: String? = null,
        val NRS_External_ID: String? = null,
        val encoding: String? = null,
        var isFav: Boolean = false,
        val isSubscribed: Boolean = false,
        val isLocked: Boolean = false,
        val isFromPlatform: Boolean = false,
        val isEnabled: Boolean = false,
        val technicalFormat: TechnicalFormat? = null,
        val isVSChannel: Boolean = false,
        val isPaymentBased: Boolean = false,
        val isAudioEnabled: Boolean = false,
        val isVideoEnabled: Boolean = false,
        val isRecordable: Boolean = false,
        val isClientRecordable: Boolean = false,
        val isEncrypted: Boolean = false,
        val isCatchUpEnabled: Boolean = false,
        val isStartOverEnabled: Boolean = false,
        val isInteractive: Boolean = false,
        val isFingerPrintEnabled: Boolean = false,
        val channelDAS: Boolean = false,
        val channelDASContextParameters: ChannelDASContextParameters? = null
) {
    /**
     * True only when technicalFormat's sourceType equals DVB-SI, ignoring case. A null
     * technicalFormat makes the safe call yield null, and String?.equals then returns false.
     */
    val isDttChannel: Boolean = technicalFormat?.sourceType.equals("DVB-SI", ignoreCase = true)
    /**
     * Same check against IP, so a channel with no technicalFormat is neither DTT nor IPTV, and the
     * two flags are never both true.
     */
    val isIptvChannel: Boolean = technicalFormat?.sourceType.equals("IP", ignoreCase = true)

    /**
     * INVALID_CHANNEL_ID and INVALID_CHANNEL_NUMBER are both -1, which is distinct from the "" and
     * 0 defaults an unfilled channel gets.
     */
    companion object {
        const val AUTONOMIC_CHANNEL_LCN = 7
        const val INVALID_CHANNEL_ID = "-1"
        const val INVALID_CHANNEL_NUMBER = -1
        const val UNDEFINED_CATEGORY = "UNDEFINED_CATEGORY"
    }
}
