/*
 * Describes one lineup entry whose images, ott, parental rating, genres and products are built
 * from the other data classes in this package.
 */
package app.analytics.wam2

import content.ContentId

/**
 * customProperties and the four ContentId fields are required, and every other field is nullable.
 */
data class WamLineupsElement(
    val id: ContentId,
    val name: String?,
    val universalId: ContentId,
    val contentType: String?,
    val resolution: String?,
    val shortDescription: String?,
    val relatedImages: ArrayList<WamRelatedImage>?,
    val ott: WamOtt?,
    val customProperties: ArrayList<WamCustomProperty>,
    val parentalRating: WamParentalRating?,
    val genres: ArrayList<WamLineupsGenre>?,
    val displayOrder: Int?,
    val products: ArrayList<WamProduct>?,
    val vodContentId: ContentId,
    val tvSeriesId: ContentId,
    val numberOfSeasons: Int?
)
