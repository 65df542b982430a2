/*
 * Holds one rental entry as a ContentItem that Android can pass between components, adding aspect
 * ratio, extra info, channel and recommendation type.
 */
package com.orange.es.orangetv.presentation.view.feature.myrentals.model

import android.os.Parcelable
import app.channels.ContentType
import app.navigation2.ContentItem
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates parceling from the constructor, so all nine properties are written and
 * restored.
 */
@Parcelize
class RentalItemVO(
        override val entryPoint: String,
        override val title: String,
        override val imageUrl: String,
        val aspectRatio: Float,
        override val deepLinkType: ContentType,
        val extraInfo: String,
        override val progress: Int?,
        val channelId: String?,
        val recommendationType: String?
) : ContentItem, Parcelable
