/*
 * A wish list entry that implements ContentItem and adds an aspect ratio and optional extra info;
 * @Parcelize generates its Parcel writing from the constructor properties.
 */
package com.orange.es.orangetv.presentation.view.feature.wishlist.model

import android.os.Parcelable
import app.channels.ContentType
import app.navigation2.ContentItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WishListItemVO(
    override val entryPoint: String,
    override val title: String,
    override val imageUrl: String,
    val aspectRatio: Float,
    override val deepLinkType: ContentType,
    val extraInfo: String?,
    override val progress: Int?
) : ContentItem, Parcelable
