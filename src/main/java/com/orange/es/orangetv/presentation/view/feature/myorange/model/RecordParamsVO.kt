/*
 * Parcelable record parameters: series id and season number may be null, and status defaults to 0.
 */
package com.orange.es.orangetv.presentation.view.feature.myorange.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecordParamsVO(
    val seriesId: Long? = null,
    val status: Int = 0,
    val seasonNumber: Int? = null
): Parcelable
