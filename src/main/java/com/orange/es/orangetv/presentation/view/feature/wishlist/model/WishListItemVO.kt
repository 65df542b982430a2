package com.orange.es.orangetv.presentation.view.feature.wishlist.model

import android.os.Parcelable
import content.ContentType
import item.ContentItem
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so any property added here must be a type Parcelize
 * can write, including nullable ones.
 */
@Parcelize
data class WishListItemVO(
    override val entryPoint: String,
    override val title: String,
    override val imageUrl: String,
    override val aspectRatio: Float,
    override val deepLinkType: ContentType,
    override val extraInfo: String?,
    override val progress: Int?
) : ContentItem, Parcelable
