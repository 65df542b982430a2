/*
 * Pairs a content id with its deep-link ContentType as a Parcelable value for passing between
 * components.
 */
package com.orange.es.orangetv.presentation.common.model

import android.os.Parcelable
import app.channels.ContentType
import kotlinx.android.parcel.Parcelize

@Parcelize
class PreviewVO(val id: String, val deepLinkType: ContentType) : Parcelable
