/*
 * Parcelable holder for a coloured, labelled list of live channel items, empty by default.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WAMLiveChannels(
    var color: Int? = null,
    var label: String = "Canales de TV",
    val channels: MutableList<WAMLiveChannelItem> = mutableListOf()
) : Parcelable
