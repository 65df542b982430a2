/*
 * Models one navigation tile that is at once Playable, ContentItem, ActionItem and Parcelable;
 * only eight fields lack defaults.
 */
package com.orange.es.orangetv.presentation.view.feature.navigation.model

import android.os.Parcelable
import app.channels.ContentType
import app.content.model.ActionItem
import app.content.model.Playable
import app.navigation2.ContentItem
import kotlinx.android.parcel.Parcelize
import navigation2.Destination
import navigation2.NavAction

/**
 * name defaults to title, and action defaults to a NavAction leading to BackDestination.
 */
@Parcelize
data class NavigationContentVO(
        override val entryPoint: String,
        override val title: String,
        override val imageUrl: String,
        val aspectRatio: Float,
        val color: Int,
        override val deepLinkType: ContentType,
        val securityGroups: List<String>?,
        val extraInfo: String? = null,
        override val progress: Int? = null,
        val channelId: String? = null,
        val prLevel: Int? = null,
        val recommendationType: String? = null,
        val showCurrency: Boolean,
        val service: String? = null,
        override val name: String? = title,
        val hasPrice: Boolean = false,
        val isSubscribed: Boolean = true,
        override val description: String? = null,
        val editingMode: Boolean = false,
        override val action: NavAction = NavAction(null, null, Destination.BackDestination()),
        override val source: String? = null
): Playable, ContentItem, Parcelable, ActionItem {
    /**
     * The status checks return stored flags: isWatched gives hasPrice, isAvailable gives
     * editingMode, isNew gives isSubscribed, so with defaults a tile is unwatched, unavailable and
     * new.
     */
    override fun isWatched() = hasPrice
    override fun isAvailable() = editingMode
    override fun isNew() = isSubscribed
}
