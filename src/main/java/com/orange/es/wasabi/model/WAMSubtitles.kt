/*
 * Describes a subtitle track by URL, format and forced flag, parcelable between Android
 * components.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so WAMSubtitles() gives empty strings and forced false.
 */
@Parcelize
data class WAMSubtitles(val url: String = "",
                        val format: String = "",
                        val forced: Boolean = false) : Parcelable
