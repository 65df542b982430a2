/*
 * Decodes extended program details on top of BaseProgram; every property has a default, so absent
 * JSON keys become empty lists, zero or an empty string, while nullable fields still accept an
 * explicit null.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMExtendedProgram(
    val awards: List<Award> = emptyList(),
    val contentId: String? = "",
    val contentProvider: Int? = 0,
    val contributors: List<Contributor> = emptyList(),
    val countries: List<Country> = emptyList(),
    val definition: String? = "",
    val dubbing: List<Dubbing> = emptyList(),
    val extrafields: List<Extrafield> = emptyList(),
    val genre: Long? = 0L,
    val genres: List<Long> = emptyList(),
    val reviews: List<Review> = emptyList(),
    val series: Series? = Series(),
    val seriesId: String? = "",
    val shortDescription: String? = "",
    val subtitles: List<Subtitle> = emptyList(),
    val year: Int? = 0
) : BaseProgram() {
    /**
     * The empty companion object gives a receiver for companion extension functions declared
     * elsewhere.
     */
    companion object
}
