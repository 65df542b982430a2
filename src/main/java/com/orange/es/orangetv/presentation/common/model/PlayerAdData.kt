/*
 * Holds pre-roll ad settings and their identifiers as a Parcelable value that can be passed
 * between Android components.
 */
package com.orange.es.orangetv.presentation.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlayerAdData(
        var hasPreRoll: Boolean = false,
        val promoId: String = "",
        val warningId: String = "",
        val preRollAdName: String = ""
) : Parcelable
