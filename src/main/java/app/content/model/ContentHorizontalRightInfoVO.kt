package app.content.model

import navigation2.NavAction

/**
 * A horizontal tile with its details on the right: channel icon, title, subtitle, watched
 * progress (percent), series flag or availability end date; clicks are ignored while editing.
 */
data class ContentHorizontalRightInfoVO(
    override val imageUrl: String?,
    override val action: NavAction,
    override val name: String?,
    val iconUrl: String?,
    val description: String?,
    val progress: Float?,
    val endDate: Long?,
    val editingMode: Boolean,
    val isSeries: Boolean?
) : ActionItem
