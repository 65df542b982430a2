/*
 * Holds an external id, four foreground/background strings (landscape and portrait) and four
 * mutable text and offer fields. The companion factory builds an instance from an RMNRS.
 * @Parcelize generates the Parcelable code, so an instance can travel in a Bundle or Intent.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import com.orange.es.wasabi.rtv.model.RMNRS
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WAMNRS(
        val externalId: String,

        val foreground: String? = "",
        val background: String? = "",
        val foreground_portrait: String? = "",
        val background_portrait: String? = "",

        // Left null by fromRMNRS; set later through the setters
        var infoText: String? = null,
        var buttonText: String? = null,
        var offerId: String? = null,
        var ibyUrl: String? = null
) : Parcelable {
    companion object {
        /**
         * Copies externalId, the four foreground/background fields and offerId straight from
         * RMNRS. A null there passes through instead of falling back to the "" default, and
         * offerId is the only mutable field this factory fills.
         */
        fun fromRMNRS(rmnrs: RMNRS) = WAMNRS(
                externalId = rmnrs.externalId,

                foreground = rmnrs.foreground,
                background = rmnrs.background,
                foreground_portrait = rmnrs.foreground_portrait,
                background_portrait = rmnrs.background_portrait,

                offerId = rmnrs.offerId
        )
    }
}
