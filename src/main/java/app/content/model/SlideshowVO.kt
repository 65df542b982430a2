package app.content.model

import app.vo.ParentalVO
import navigation2.NavAction

/**
 * A slide of a slideshow row: the content's art, labels and what a click opens. type is the
 * content kind ("series", "movie" or "program") that decides how the click is handled.
 */
data class SlideshowVO(
    override val name: String?,
    override val imageUrl: String?,
    override val action: NavAction,
    val type: String?,
    val imageTitleTreatment: String?,
    val providerLogoUrl: String?,
    val service: String?,
    val rating: String?,
    val year: Int?,
    val duration: Long?,
    val parental: ParentalVO?,
    val seasonsCount: Int?,
    val description: String?,
) : ActionItem
