package app.content.model

import navigation2.NavAction

/**
 * A live programme tile of a row: the channel logo (imageUrl) over the programme's image, title
 * and time slot (epoch millis), from which the card works out its progress.
 */
data class SmallHorizontalVO(
    override val name: String?,
    override val imageUrl: String?,
    override val action: NavAction,
    val programTitle: String?,
    val programImage: String?,
    val programStartTime: Long?,
    val programEndTime: Long?
) : ActionItem
