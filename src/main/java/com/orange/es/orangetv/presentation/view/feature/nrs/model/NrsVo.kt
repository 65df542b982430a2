/*
 * Parcelable pair of an image URL and an external id.
 */
package com.orange.es.orangetv.presentation.view.feature.nrs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NrsVo(
    val imageUrl: String,
    val externalId: String,
) : Parcelable
