/*
 * Name and value pair that kotlinx.serialization can decode and Android can pass between
 * components as a Parcelable.
 */
package com.orange.es.wasabi.rtv.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Extrafield(val name: String? = "", val responseElementType: String? = "Extrafield", val value: String? = ""): Parcelable
