/*
 * Holds the display data for one live program as a content item. It carries its start and end
 * times, channel names, favorite, subscription and parental-level fields, and the selection and
 * focus state used by the channel list.
 */
package navigation

import app.channels.ContentType
import app.navigation2.ContentItem

/**
 * deepLinkType defaults to LIVE_PROGRAM, so callers building these entries need not pass it.
 */
data class NavigationLiveProgramVO(
    override val title: String,
    override val imageUrl: String,
    override val deepLinkType: ContentType = ContentType.LIVE_PROGRAM,
    override val entryPoint: String,
    val startDate: Long,
    val endDate: Long,
    override val progress: Int,
    val extendedInfo: String?,
    val category: String,
    val isFavorite: Boolean,
    val programId: String,
    val programImage: String,
    val aspectRatio: Float = 1.0f,
    val extraInfo: String? = null,
    val isSubscribed: Boolean,
    val idNRS: String?,
    val isFingerPrint: Boolean,
    val prLevel: Int,
    val channelName: String,
    val channelShortName: String = "",
    val rcNumber: String = "",
    val isSelected: Boolean,
    /** The channel list's focus rests on this entry. */
    val isFocused: Boolean = false,
) : ContentItem
