/*
 * Immutable slideshow tile with name, year, rating level and colour, duration, image and
 * navigation action.
 */
package app.content.model

import navigation2.NavAction

data class SmallSlideshowVO(
    override val name: String?,
    val year: Int?,
    val prLevel: String?,
    val prLevelColor: Int?,
    val duration: Long?,
    override val imageUrl: String?,
    override val action: NavAction
) : ActionItem
