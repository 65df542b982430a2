/*
 * Describes one recording as a Parcelable ContentItem so it can be passed between screens, adding
 * aspect ratio, channel and program ids, series details and a start date to the shared content
 * fields.
 */
package com.orange.es.orangetv.presentation.view.feature.myrecordings.model

import android.os.Parcelable
import app.channels.ContentType
import kotlinx.android.parcel.Parcelize
import app.navigation2.ContentItem

@Parcelize
data class RecordingItemVO(
    override val entryPoint: String,
    override val title: String,
    override val imageUrl: String,
    val aspectRatio: Float,
    override val deepLinkType: ContentType,
    val extraInfo: String?,
    override val progress: Int?,
    val externalProgramId: String,
    val externalChannelId: String,
    val programId: Long?,
    val seriesTicketId: Long?,
    val seriesName: String?,
    val startDate: Long?
) : ContentItem, Parcelable
