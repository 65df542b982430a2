/*
 * Image attachment that kotlinx serialization, Android parcels and Java serialization can all
 * carry.
 */
package com.orange.es.wasabi.compass.model

import android.os.Parcelable
import com.orange.es.wasabi.rtv.model.CommonAttachment
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only url is non-nullable; each field defaults to an empty string.
 */
@Serializable
@Parcelize
data class Image(override val name: String? = "", override val url: String = "", override val value: String? = "") : Parcelable, java.io.Serializable, CommonAttachment
