/*
 * Describes one selectable choice of a setting, parcelable for passing between screens.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality covers isSelected, so toggling it changes equality.
 */
@Parcelize
data class OptionVO(val id: String,
                    val title: String,
                    val subTitle: String?,
                    val isSelected: Boolean): Parcelable
