/*
 * Holds the display details of one device as a Parcelable value that can be passed inside a Bundle
 * or Intent.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize
import ui.DeviceType

/**
 * As a plain class, two instances with equal fields are not equal.
 */
@Parcelize
class DeviceVO(val deviceId: Long,
               val name: String,
               val serialNumber: String,
               val type: DeviceType?,
               val isOnline: Boolean,
               val isPaired: Boolean,
               @DrawableRes val iconRes: Int) : Parcelable
