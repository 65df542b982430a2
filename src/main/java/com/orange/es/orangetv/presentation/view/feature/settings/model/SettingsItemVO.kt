/*
 * Holds one settings entry as a parcelable value; the description defaults to empty and the
 * custom-description flag to false.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsItemVO(
    val id: String,
    val icon: Int,
    val title: String,
    val description: String = "",
    val hasCustomDescription: Boolean = false
) : Parcelable
