/*
 * Parcelable set of four nullable string identifiers; each defaults to an empty string, not null.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TechnicalFormat(
        val originalNetworkId: String? = "",
        val serviceId: String? = "",
        val transportStreamId: String? = "",
        val sourceType: String? = "") : Parcelable {
}
