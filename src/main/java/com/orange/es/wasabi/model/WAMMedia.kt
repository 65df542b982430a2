/*
 * Parcelable holder of dubbing and subtitle string lists, both empty by default.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WAMMedia (val dubbing: List<String> = emptyList(), val subtitles: List<String> = emptyList()) :
    Parcelable
